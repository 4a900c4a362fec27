/*
 * Describes one picture by its image index, a lesson hash and a width-to-height ratio.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

public class PicBean extends BaseModel {
    private String imageIndex;
    private String lesHash;
    /**
     * Kept as a String, so callers must parse it before doing arithmetic.
     */
    private String ratio;//宽/高

    public String getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(String imageIndex) {
        this.imageIndex = imageIndex;
    }

    public String getLesHash() {
        return lesHash;
    }

    public void setLesHash(String lesHash) {
        this.lesHash = lesHash;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
