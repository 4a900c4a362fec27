// Stand-in for SVGAPlayer (com.opensource.svgaplayer): a loaded animation. The SVGA file is read but
// not decoded; the entity stands for the square placeholder that SVGADrawable shows in its place.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private static final double PLACEHOLDER_SIZE = 100;

    /**
     * Fixed size; SVGAPlayer takes the file's.
     */
    private final SVGARect videoSize = new SVGARect(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE);

    SVGAVideoEntity() {
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }
}
