/*
 * Holds one int lesson id and three strings in a mutable BaseModel subclass. The constructor sets
 * all four fields, and each getter or setter reads or replaces exactly one field with no checks.
 */
package com.zenvevio.lancher.nethttp.parambody;

import com.zenvevio.common.base.BaseModel;

public class ParamAdd extends BaseModel {

    private int lessonId;
    private String starLesson;
    private String labelLesson;
    private String textLesson;

    /**
     * This is the only constructor, so Java supplies no no-arg form. Every instance starts with
     * all four values as passed, nulls included.
     */
    public ParamAdd(int lessonId, String starLesson, String labelLesson, String textLesson) {
        this.lessonId = lessonId;
        this.starLesson = starLesson;
        this.labelLesson = labelLesson;
        this.textLesson = textLesson;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getStarLesson() {
        return starLesson;
    }

    public void setStarLesson(String starLesson) {
        this.starLesson = starLesson;
    }

    public String getLabelLesson() {
        return labelLesson;
    }

    public void setLabelLesson(String labelLesson) {
        this.labelLesson = labelLesson;
    }

    public String getTextLesson() {
        return textLesson;
    }

    public void setTextLesson(String textLesson) {
        this.textLesson = textLesson;
    }
}
