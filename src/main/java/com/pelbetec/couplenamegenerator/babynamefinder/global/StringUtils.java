package com.pelbetec.couplenamegenerator.babynamefinder.global;

/**
 * Text helpers shared by the name screens.
 */
public class StringUtils {

    /**
     * The name in capitals, as the result grid shows it.
     */
    public static String convertToUpperCase(String name) {
        return name.toUpperCase();
    }
}
