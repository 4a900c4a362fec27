package com.zenvevio.common.data;

import com.zenvevio.common.base.BaseModel;

/**
 * One score picture of a repertoire: its id and where its image lies (lesHash and index).
 */
public class ChpoModel extends BaseModel {

    private int pianoPictureId;
    private String lesHash;
    /**
     * The ints read 0 when the server leaves them out, and lesHash stays null.
     */
    private int imageIndex;

    public int getPianoPictureId() {
        return pianoPictureId;
    }

    public String getLesHash() {
        return lesHash;
    }

    public int getImageIndex() {
        return imageIndex;
    }
}
