package com.zenvevio.lancher.modules.currentlesson.event;

import java.io.Serializable;

/**
 * A teacher's call into a lesson, handed to the call screen in the extra "callevent": who calls
 * and for which lesson.
 */
public class LessonCallEvent implements Serializable {

    /**
     * The event travels as a Serializable extra, so every field must stay serializable, as String
     * and int are.
     */
    private String name;
    private int lessonId;

    public LessonCallEvent(String name, int lessonId) {
        this.name = name;
        this.lessonId = lessonId;
    }

    public String getName() {
        return name;
    }

    public int getLessonId() {
        return lessonId;
    }

    @Override
    public String toString() {
        return "LessonCallEvent{name=" + name + ", lessonId=" + lessonId + '}';
    }
}
