/*
 * Holds a text tool's size, stored in first, and its colour string.
 */
package com.zenvevio.lib.signal.bean.whiteboard.drawtools;

/**
 * Options of a text: size (first) and colour.
 */
public class TextToolOptionsBean {
    /**
     * The text size; it stays 0 until set.
     */
    private int first;
    private String color;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
