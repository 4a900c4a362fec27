package com.zenvevio.lib.signal.bean.whiteboard.drawtools;

/**
 * Options of the rectangle eraser (first).
 */
public class EraserRectangle {
    /**
     * The single option of this eraser. It stays 0 unless it is set.
     */
    private int first;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
