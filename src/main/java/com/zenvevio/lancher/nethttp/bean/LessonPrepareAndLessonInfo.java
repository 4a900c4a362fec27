/*
 * Bundles a lesson's info object with the data needed to prepare it: the student remark, the score
 * list, the teacher id and whether a lesson report exists. It also holds remark labels and
 * pictures. Two separate reuse pairs live side by side: enableUseLast with lastLessonId for the
 * lesson, and enableUseLastRemark with LastLessonIdofRemark for the remark. Every member is a
 * plain get/set with no cross-field checks.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;
import com.zenvevio.common.data.RemarkLabel;
import com.zenvevio.common.data.RemarkPic;
import com.zenvevio.lancher.net.bean.MonthLesBean;

import java.util.List;

/**
 * No field is derived from another, so setting one flag never updates its matching id.
 */
public class LessonPrepareAndLessonInfo extends BaseModel {
    private boolean enableUseLast;
    private int lastLessonId;
    /**
     * The import resolves to com.zenvevio.lancher.net.bean.MonthLesBean, so this field holds that
     * package's nested Lesson type.
     */
    private MonthLesBean.Lesson lessonInfo;
    private String studentRemark;
    private List<SongInfo> musicScore;
    private int teacherId;
    private boolean haveLessonReport;//课时报告是否存在
    /**
     * The field name starts with a capital letter, while its getter and setter use the
     * lastLessonIdofRemark spelling.
     */
    private int LastLessonIdofRemark;//上条课时课评的id
    /**
     * Lists stay null until assigned; this class never creates empty ones.
     */
    private List<RemarkLabel> remarkLabelList;//课评标签
    private List<RemarkPic> remarkPicList;//课评图片
    private boolean enableUseLastRemark;

    public boolean isEnableUseLastRemark() {
        return enableUseLastRemark;
    }

    public void setEnableUseLastRemark(boolean enableUseLastRemark) {
        this.enableUseLastRemark = enableUseLastRemark;
    }

    public List<RemarkPic> getRemarkPicList() {
        return remarkPicList;
    }

    public void setRemarkPicList(List<RemarkPic> remarkPicList) {
        this.remarkPicList = remarkPicList;
    }

    public List<RemarkLabel> getRemarkLabelList() {
        return remarkLabelList;
    }

    public void setRemarkLabelList(List<RemarkLabel> remarkLabelList) {
        this.remarkLabelList = remarkLabelList;
    }

    public int getLastLessonIdofRemark() {
        return LastLessonIdofRemark;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment still targets the field without this.
     */
    public void setLastLessonIdofRemark(int lastLessonIdofRemark) {
        LastLessonIdofRemark = lastLessonIdofRemark;
    }

    public boolean isHaveLessonReport() {
        return haveLessonReport;
    }

    public void setHaveLessonReport(boolean haveLessonReport) {
        this.haveLessonReport = haveLessonReport;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(int lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    public boolean isEnableUseLast() {
        return enableUseLast;
    }

    public void setEnableUseLast(boolean enableUseLast) {
        this.enableUseLast = enableUseLast;
    }

    public MonthLesBean.Lesson getLessonInfo() {
        return lessonInfo;
    }

    public void setLessonInfo(MonthLesBean.Lesson lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    public String getStudentRemark() {
        return studentRemark;
    }

    public void setStudentRemark(String studentRemark) {
        this.studentRemark = studentRemark;
    }

    public List<SongInfo> getMusicScore() {
        return musicScore;
    }

    public void setMusicScore(List<SongInfo> musicScore) {
        this.musicScore = musicScore;
    }
}
