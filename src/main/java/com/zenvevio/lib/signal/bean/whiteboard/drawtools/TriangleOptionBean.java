/*
 * Holds a triangle's line width, two of its corners and its colour, all settable.
 */
package com.zenvevio.lib.signal.bean.whiteboard.drawtools;

/**
 * Options of a triangle: line width, the second and third corners, colour.
 */
public class TriangleOptionBean {
    /**
     * Width and every coordinate are doubles, so fractions are kept.
     */
    private double width;
    /**
     * Only the second and third corners are stored here; the first is not part of this class.
     */
    private double x2;
    private double y2;
    private double x3;
    private double y3;
    /**
     * Null until setColor is called.
     */
    private String color;

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getX2() {
        return x2;
    }

    public void setX2(double x2) {
        this.x2 = x2;
    }

    public double getY2() {
        return y2;
    }

    public void setY2(double y2) {
        this.y2 = y2;
    }

    public double getX3() {
        return x3;
    }

    public void setX3(double x3) {
        this.x3 = x3;
    }

    public double getY3() {
        return y3;
    }

    public void setY3(double y3) {
        this.y3 = y3;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
