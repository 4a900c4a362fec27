package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

/**
 * One score page of a song: its picture id, the slide it is on and its index there; selected is
 * the selection screen's state.
 */
public class PictureInfo extends BaseModel {

    /** The picture's id in the lesson (what is sent to delete it or reuse it). */
    private int id;
    /**
     * This is distinct from id.
     */
    private int pianoPictureId;
    private String lesHash;
    /**
     * The position within the slide named by lesHash.
     */
    private int imageIndex;
    /**
     * This is screen state, false after parsing unless the reply carries it.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public int getPianoPictureId() {
        return pianoPictureId;
    }

    public String getLesHash() {
        return lesHash;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
