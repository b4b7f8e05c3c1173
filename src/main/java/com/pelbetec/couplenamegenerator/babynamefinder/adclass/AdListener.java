package com.pelbetec.couplenamegenerator.babynamefinder.adclass;

/**
 * Callback for ad events. Implementers override only the hooks they need.
 */
public interface AdListener {
    /**
     * Called when an ad is closed. The default implementation does nothing.
     */
    public default void onClosed() {

    }
}
