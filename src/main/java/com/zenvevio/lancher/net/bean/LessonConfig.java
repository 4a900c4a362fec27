package com.zenvevio.lancher.net.bean;

/**
 * The lesson settings the server hands out: lockTime, the seconds before a lesson's start from
 * which its remark can no longer be changed.
 */
public class LessonConfig {

    private int lockTime;

    public int getLockTime() {
        return lockTime;
    }
}
