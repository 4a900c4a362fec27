/*
 * Plain mutable holder with a getter and setter per field and no checks; the distance stays a
 * string and this class never parses it, and both fields read as null and 0 until set.
 */
package com.zenvevio.lib.signal.bean.whiteboard.ppt;

/**
 * Options of "!scroll-slide": the scroll distance and the rotation.
 */
public class ScrollSlideOptionsBean {
    private String scrollDistances;
    private int rotate;

    public String getScrollDistances() {
        return scrollDistances;
    }

    public void setScrollDistances(String scrollDistances) {
        this.scrollDistances = scrollDistances;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
}
