/*
 * Holds a lesson id and uid plus three separate integer-id lists for seller, student and teacher,
 * in a mutable BaseModel subclass. The constructor takes all five values, and the getters and
 * setters pass each through unchanged.
 */
package com.zenvevio.lancher.nethttp.parambody;

import com.zenvevio.common.base.BaseModel;

import java.util.List;

public class ParamUsePartOfLastUsedSong extends BaseModel{

    private int lessonId;
    private String lessonUid;
    /**
     * All three lists keep the caller's reference rather than a copy. Later changes to a passed
     * list show up through its getter, and a null list stays null.
     */
    private List<Integer> sellerPianoPictureIdList;
    private List<Integer> studentPianoPictureIdList;
    private List<Integer> teacherPianoPictureIdList;

    /**
     * The three List<Integer> parameters share one type, so the seller, student, teacher order
     * must be kept by hand because the compiler accepts any order.
     */
    public ParamUsePartOfLastUsedSong(int lessonId, String lessonUid, List<Integer> sellerPianoPictureIdList, List<Integer> studentPianoPictureIdList, List<Integer> teacherPianoPictureIdList) {
        this.lessonId = lessonId;
        this.lessonUid = lessonUid;
        this.sellerPianoPictureIdList = sellerPianoPictureIdList;
        this.studentPianoPictureIdList = studentPianoPictureIdList;
        this.teacherPianoPictureIdList = teacherPianoPictureIdList;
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

    public List<Integer> getSellerPianoPictureIdList() {
        return sellerPianoPictureIdList;
    }

    public void setSellerPianoPictureIdList(List<Integer> sellerPianoPictureIdList) {
        this.sellerPianoPictureIdList = sellerPianoPictureIdList;
    }

    public List<Integer> getStudentPianoPictureIdList() {
        return studentPianoPictureIdList;
    }

    public void setStudentPianoPictureIdList(List<Integer> studentPianoPictureIdList) {
        this.studentPianoPictureIdList = studentPianoPictureIdList;
    }

    public List<Integer> getTeacherPianoPictureIdList() {
        return teacherPianoPictureIdList;
    }

    public void setTeacherPianoPictureIdList(List<Integer> teacherPianoPictureIdList) {
        this.teacherPianoPictureIdList = teacherPianoPictureIdList;
    }

}
