package com.zenvevio.lib.whiteboard.bean;

/**
 * The board loaded a slide document.
 */
public class LoadPPTEvent {
    /**
     * May be null, since the constructor accepts any value unchecked.
     */
    private String slideUid;

    public LoadPPTEvent(String slideUid) {
        this.slideUid = slideUid;
    }

    public String getSlideUid() {
        return slideUid;
    }
}
