/*
 * Holds an arrow's width, end point and colour; the start point is not part of this class.
 */
package com.zenvevio.lib.signal.bean.whiteboard.drawtools;

/**
 * Options of an arrow: line width, end point, colour.
 */
public class LinearrowOptionBean {
    /**
     * All numbers are doubles, so fractional widths and coordinates are kept.
     */
    private double width;
    private double x2;
    private double y2;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public String toString() {
        // Lists all four fields, the colour in quotes, for logging.
        return "LinearrowOptionBean{width=" + width + ", x2=" + x2 + ", y2=" + y2 + ", color='" + color + "'}";
    }
}
