package com.zenvevio.lib.signal.bean.music;

/**
 * The slide document the board shows now.
 */
public class LessonStartNowPPTEvent {
    /**
     * Set once in the constructor. There is no setter.
     */
    private String hash;

    public LessonStartNowPPTEvent(String hash) {
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }
}
