/*
 * Pairs a lesson, given by id and uid, with a lastLessonId in a mutable BaseModel subclass set by
 * one constructor.
 */
package com.zenvevio.lancher.nethttp.parambody;

import com.zenvevio.common.base.BaseModel;

public class ParamUseLastLessonPicture extends BaseModel{

    private int lessonId;
    private String lessonUid;
    private int lastLessonId;

    /**
     * Both ids are plain ints stored as passed, with no check that they differ or are
     * non-negative.
     */
    public ParamUseLastLessonPicture(int lessonId, String lessonUid, int lastLessonId) {
        this.lessonId = lessonId;
        this.lessonUid = lessonUid;
        this.lastLessonId = lastLessonId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonUid() {
        return lessonUid;
    }

    public void setLessonUid(String lessonUid) {
        this.lessonUid = lessonUid;
    }

    public int getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(int lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

}
