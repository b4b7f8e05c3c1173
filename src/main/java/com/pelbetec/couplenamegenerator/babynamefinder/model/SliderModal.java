/*
 * Holds the three values an onboarding page shows. They are set once in the constructor and only
 * read through getters afterwards. imageDrawable is a drawable resource id, not a bitmap.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.model;

/**
 * One onboarding page: its title, its text and its image.
 */
public class SliderModal {
    private String title;
    private String heading;
    private int imageDrawable;

    public SliderModal(String title, String heading, int imageDrawable) {
        this.title = title;
        this.heading = heading;
        this.imageDrawable = imageDrawable;
    }

    public String getTitle() {
        return title;
    }

    public String getHeading() {
        return heading;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }
}
