/*
 * Holds a lesson id, a lesson uid and a role string in a mutable BaseModel subclass, all set by
 * the one constructor.
 */
package com.zenvevio.lancher.nethttp.parambody;

import com.zenvevio.common.base.BaseModel;

public class ParamGetPicturesByLessonId extends BaseModel{

    private int lessonId;
    private String lessonUid;
    private String role;

    /**
     * lessonUid and role are both Strings, so the compiler cannot catch them passed in swapped
     * order.
     */
    public ParamGetPicturesByLessonId(int lessonId, String lessonUid,String role) {
        this.lessonId = lessonId;
        this.lessonUid = lessonUid;
        this.role = role;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getLessonUid() {
        return lessonUid;
    }

    public void setLessonUid(String lessonUid) {
        this.lessonUid = lessonUid;
    }

}
