package com.zenvevio.lancher.net.bean;

/**
 * 课程备注, and whether the last lesson's pictures can be reused.
 */
public class Remark {

    private int lastLessonId;
    /**
     * Whether the pictures of lastLessonId may be offered for reuse.
     */
    private boolean enableUseLast;
    private String remark;

    public int getLastLessonId() {
        return lastLessonId;
    }

    public boolean isEnableUseLast() {
        return enableUseLast;
    }

    public String getRemark() {
        return remark;
    }
}
