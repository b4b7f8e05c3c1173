package com.pelbetec.couplenamegenerator.babynamefinder.global;

/**
 * Text helpers shared by the name screens.
 */
public class XMLPull {

    /**
     * The name in capitals, as the result grid shows it.
     */
    public static String convetToUpperCase(String name) {
        return name.toUpperCase();
    }
}
