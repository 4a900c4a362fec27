/*
 * Holds a star's integer radius and its colour string, each with a getter and setter.
 */
package com.zenvevio.lib.signal.bean.whiteboard.drawtools;

/**
 * Options of a star: radius and colour.
 */
public class StarOptionsBean {
    /**
     * An integer, unlike the round eraser's double radius.
     */
    private int starRadius;
    private String starColor;

    public int getStarRadius() {
        return starRadius;
    }

    public void setStarRadius(int starRadius) {
        this.starRadius = starRadius;
    }

    public String getStarColor() {
        return starColor;
    }

    public void setStarColor(String starColor) {
        this.starColor = starColor;
    }
}
