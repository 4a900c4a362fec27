package com.zenvevio.lib.signal.bean.whiteboard.ppt;

/**
 * Options of "!switch-slide": the page, and the local file of a page the user opened.
 */
public class SwitchSlideOptionsBean {
    private int pageNum;
    /**
     * Set for a page the user opened from a local file.
     */
    private String localPath;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
