package com.zenvevio.lib.signal.bean.whiteboard.ppt;

/**
 * Options of "!load-slides": the slide document, the page shown and the page's ratio.
 */
public class LoadSlidesEventOptionsBean {
    /**
     * Identifies the slide document to load.
     */
    private String slideUid;
    /**
     * Index of the page shown. ratio belongs to that page.
     */
    private int showIndex;
    private double ratio;

    public String getSlideUid() {
        return slideUid;
    }

    public void setSlideUid(String slideUid) {
        this.slideUid = slideUid;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
}
