package com.zenvevio.lancher.entities.tablature;

/**
 * One score picture of a lesson: slide hash and index name the image; select is local state.
 */
public class TablatureBean {

    private int id;
    private String lesHash;
    private int imageIndex;
    /**
     * select is local state and is never taken from the reply.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getLesHash() {
        return lesHash;
    }

    /**
     * lesHash and select are the only fields with setters. id and imageIndex are only read.
     */
    public void setLesHash(String lesHash) {
        this.lesHash = lesHash;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
