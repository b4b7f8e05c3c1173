// Stand-in for the Google Mobile Ads SDK: every ad load answers "no fill".
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Answers this load with "no fill". */
    public static void answerNoFill(AdLoadCallback<?> callback) {
        LoadAdError.postNoFill(callback::onAdFailedToLoad);
    }
}
