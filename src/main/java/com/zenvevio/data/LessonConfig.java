package com.zenvevio.data;

/**
 * The lesson settings the server hands out: how long (seconds) a teacher's call rings, and
 * lockTime, the seconds before a lesson's start from which its remark can no longer be changed.
 */
public class LessonConfig {

    private int lessonCallWaitTime;
    private int lockTime;

    public int getLessonCallWaitTime() {
        return lessonCallWaitTime;
    }

    /**
     * With lockTime 600, a lesson starting at 10:00 locks its remark from 9:50.
     */
    public int getLockTime() {
        return lockTime;
    }
}
