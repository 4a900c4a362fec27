/*
 * Mutable holder for the selection blob that IndicatorView draws: the centers of its left and
 * right end circles, their shared radius, and the three numbers that shape the two quadratic
 * curves between them. The view recomputes every field in layoutIndicators and reads them in
 * onDraw.
 */
package com.zenvevio.lancher.widgets.indicator;

public class IndicatorCurve {
    private int leftX;
    private int leftY;
    private int rightX;
    private int rightY;
    private int radius;
    /**
     * IndicatorView uses this as the x of both curve control points, set midway between leftX and
     * rightX.
     */
    private int controlTop;
    private int controlBottom;
    /**
     * Used as the y of the top curve's control point; controlBottom is the y of the bottom curve's
     * control point.
     */
    private int controlX;

    public int getLeftX() {
        return leftX;
    }

    public void setLeftX(int leftX) {
        this.leftX = leftX;
    }

    public int getLeftY() {
        return leftY;
    }

    public void setLeftY(int leftY) {
        this.leftY = leftY;
    }

    public int getRightX() {
        return rightX;
    }

    public void setRightX(int rightX) {
        this.rightX = rightX;
    }

    public int getRightY() {
        return rightY;
    }

    public void setRightY(int rightY) {
        this.rightY = rightY;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getControlX() {
        return controlX;
    }

    public void setControlX(int controlX) {
        this.controlX = controlX;
    }

    public int getControlTop() {
        return controlTop;
    }

    public void setControlTop(int controlTop) {
        this.controlTop = controlTop;
    }

    public int getControlBottom() {
        return controlBottom;
    }

    public void setControlBottom(int controlBottom) {
        this.controlBottom = controlBottom;
    }
}
