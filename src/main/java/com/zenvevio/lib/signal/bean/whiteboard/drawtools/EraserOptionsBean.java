package com.zenvevio.lib.signal.bean.whiteboard.drawtools;

/**
 * Options of the round eraser: its radius.
 */
public class EraserOptionsBean {
    /**
     * A double, unlike the int radius of the brush and the star.
     */
    private double eraserRadius;

    public double getEraserRadius() {
        return eraserRadius;
    }

    public void setEraserRadius(double eraserRadius) {
        this.eraserRadius = eraserRadius;
    }
}
