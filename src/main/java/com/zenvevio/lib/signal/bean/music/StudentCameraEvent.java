package com.zenvevio.lib.signal.bean.music;

/**
 * The teacher opened or closed the student's camera view.
 */
public class StudentCameraEvent {
    /**
     * True when the view was opened, false when it was closed. Fixed at construction.
     */
    private boolean open;

    public StudentCameraEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
