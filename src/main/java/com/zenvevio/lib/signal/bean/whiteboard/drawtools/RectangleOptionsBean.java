/*
 * Plain holder of a rectangle's line width, fill flag, shape flag and colour.
 */
package com.zenvevio.lib.signal.bean.whiteboard.drawtools;

/**
 * Options of a rectangle: line width (first), 0 hollow / 1 filled (second), 0 rectangle / 1 square
 * (third), colour.
 */
public class RectangleOptionsBean {
    private int first;
    /**
     * Unset flags stay 0, meaning hollow in second and a plain rectangle in third; a square needs
     * third set to 1.
     */
    private int second;
    private int third;
    private String color;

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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
