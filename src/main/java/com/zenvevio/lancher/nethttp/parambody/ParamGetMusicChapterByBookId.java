/*
 * Holds a book id, a lesson id and a lesson uid in a mutable BaseModel subclass. All three are set
 * by the single constructor and exposed through matching getters and setters.
 */
package com.zenvevio.lancher.nethttp.parambody;

import com.zenvevio.common.base.BaseModel;

public class ParamGetMusicChapterByBookId extends BaseModel{

    private int pianoBookId;
    /**
     * Declared long while pianoBookId is an int, so an int lesson id passes in by widening with no
     * cast.
     */
    private long lessonId;
    private String lessonUid;

    public ParamGetMusicChapterByBookId(int pianoBookId, long lessonId, String lessonUid) {
        this.pianoBookId = pianoBookId;
        this.lessonId = lessonId;
        this.lessonUid = lessonUid;
    }

    public int getPianoBookId() {
        return pianoBookId;
    }

    public void setPianoBookId(int pianoBookId) {
        this.pianoBookId = pianoBookId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonUid() {
        return lessonUid;
    }

    public void setLessonUid(String lessonUid) {
        this.lessonUid = lessonUid;
    }

}
