/*
 * Holds a brush's integer radius and its colour string; the radius is 0 and the colour null until
 * set.
 */
package com.zenvevio.lib.signal.bean.whiteboard.drawtools;

/**
 * Options of a brush stroke: radius and colour.
 */
public class BrushOptionsBean {
    private int brushRadius;
    private String brushColor;

    public int getBrushRadius() {
        return brushRadius;
    }

    public void setBrushRadius(int brushRadius) {
        this.brushRadius = brushRadius;
    }

    public String getBrushColor() {
        return brushColor;
    }

    public void setBrushColor(String brushColor) {
        this.brushColor = brushColor;
    }
}
