// Stand-in for SVGAPlayer (com.opensource.svgaplayer): the size of an animation's frame.
package com.opensource.svgaplayer;

public class SVGARect {
    private final double width;
    private final double height;

    public SVGARect(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
