package com.zenvevio.lib.signal.bean.music;

/**
 * The teacher opened or closed their camera.
 */
public class TeacherCameraEvent {
    /**
     * True when the camera was opened, false when it was closed. Fixed at construction.
     */
    private boolean open;

    public TeacherCameraEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
