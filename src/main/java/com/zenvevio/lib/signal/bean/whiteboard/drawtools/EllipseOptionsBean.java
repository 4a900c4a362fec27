/*
 * Plain holder of an ellipse's four option values, with a getter and setter each.
 */
package com.zenvevio.lib.signal.bean.whiteboard.drawtools;

/**
 * Options of an ellipse: line width (first), 0 hollow / 1 filled (second), 0 ellipse / 1 circle
 * (third), colour (three).
 */
public class EllipseOptionsBean {
    private int first;
    /**
     * An unset int stays 0, which reads as hollow here and as a plain ellipse in third; a circle
     * needs third set to 1.
     */
    private int second;
    private int third;
    /**
     * The colour is in three, not in third.
     */
    private String three;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getThird() {
        return third;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }
}
