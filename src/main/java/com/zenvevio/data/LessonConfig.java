package com.zenvevio.data;

/**
 * The lesson settings the server hands out: how long (seconds) a teacher's call rings.
 */
public class LessonConfig {

    private int lessonCallWaitTime;

    public int getLessonCallWaitTime() {
        return lessonCallWaitTime;
    }
}
