/*
 * A lesson record that extends MonthLesBean.Lesson with extra fields for display, such as a
 * prefixed time string, the subject, the minutes value and a separate avatar URL. createFromLesson
 * builds one by copying the inherited lesson fields from a Lesson and filling some of the extra
 * ones from it. The remaining extra fields are plain getter/setter pairs, and toString prints only
 * the fields declared here.
 */
package com.zenvevio.lancher.modules.firstpage.model;

import com.zenvevio.chat.library.util.TimeUtils;
import com.zenvevio.lancher.nethttp.bean.MonthLesBean;
import com.zenvevio.common.data.IKeepProguard;

public class LessonEntity extends MonthLesBean.Lesson implements IKeepProguard {

    private int lastMin;

    /**
     * Separate from the inherited lesson id that createFromLesson copies; that method leaves this
     * field at 0.
     */
    private long lessionId;

    /**
     * Along with lessonStartTime and studentSubject, createFromLesson never sets this field, so it
     * stays null unless set directly; the numeric start and end times are kept in the inherited
     * fields.
     */
    private String lessonEndTime;

    private String lessonStartTime;

    //上课时间
    private String lessonTime;

    private String studentSubject;

    //课程科目
    private String subject;

    private String teacherAvatarUrl;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getLastMin() {
        return lastMin;
    }

    public void setLastMin(int lastMin) {
        this.lastMin = lastMin;
    }

    public String getLessonTime() {
        return lessonTime;
    }

    public void setLessonTime(String lessonTime) {
        this.lessonTime = lessonTime;
    }

    public String getTeacherAvatarUrl() {
        return teacherAvatarUrl;
    }

    public void setTeacherAvatarUrl(String teacherAvatarUrl) {
        this.teacherAvatarUrl = teacherAvatarUrl;
    }

    public String getLessonStartTime() {
        return lessonStartTime;
    }

    public void setLessonStartTime(String lessonStartTime) {
        this.lessonStartTime = lessonStartTime;
    }

    public String getLessonEndTime() {
        return lessonEndTime;
    }

    public void setLessonEndTime(String lessonEndTime) {
        this.lessonEndTime = lessonEndTime;
    }

    public long getLessionId() {
        return lessionId;
    }

    public void setLessionId(long lessionId) {
        this.lessionId = lessionId;
    }

    public String getStudentSubject() {
        return studentSubject;
    }

    public void setStudentSubject(String studentSubject) {
        this.studentSubject = studentSubject;
    }

    /**
     * Returns a new entity rather than wrapping the source. Most values are copied one by one
     * through the inherited setters, while the avatar goes into teacherAvatarUrl, getLastMins into
     * lastMin and getLesSubject into subject. Fields that are not listed here keep their defaults.
     */
    public static LessonEntity createFromLesson(MonthLesBean.Lesson lesson) {
        LessonEntity entity = new LessonEntity();
        // Builds the display string as the fixed "上课时间：" prefix, then the formatted start time, a
        // hyphen and the formatted end time.
        entity.setLessonTime("上课时间：" + TimeUtils.formatTime(lesson.getLesStartTime()) + "-" + TimeUtils.formatTime(lesson.getLesEndTime()));
        entity.setTeacherAvatarUrl(lesson.getTeacherAvatar());
        entity.setTeacherName(lesson.getTeacherName());
        entity.setLesStartTime(lesson.getLesStartTime());
        entity.setLesEndTime(lesson.getLesEndTime());
        entity.setLessonUid(lesson.getLessonUid());
        entity.setLessonId(lesson.getLessonId());
        entity.setTeacherId(lesson.getTeacherId());
        entity.setClientState(lesson.getClientState());
        entity.setLessonType(lesson.getLessonType());
        entity.setLastMin(lesson.getLastMins());
        entity.setSubject(lesson.getLesSubject());
        entity.setStudentAvatar(lesson.getStudentAvatar());
        entity.setUploadMusicPic(lesson.isUploadMusicPic());
        entity.setLesName(lesson.getLesName());
        entity.setDeletedAt(lesson.getDeletedAt());
        entity.setUploadTablature(lesson.isUploadTablature());
        entity.setIsClose(lesson.getIsClose());
        entity.setLessonStatus(lesson.getLessonStatus());
        return entity;
    }

    @Override
    public String toString() {
        // Inherited fields such as the teacher name and the start and end times are not included
        // in this output.
        return "LessonEntity{" +
                "lessonTime='" + lessonTime + '\'' +
                ", subject='" + subject + '\'' +
                ", lastMin=" + lastMin +
                ", lessonStartTime='" + lessonStartTime + '\'' +
                ", lessonEndTime='" + lessonEndTime + '\'' +
                ", lessionId=" + lessionId +
                ", studentSubject='" + studentSubject + '\'' +
                ", teacherAvatarUrl='" + teacherAvatarUrl + '\'' +
                '}';
    }
}
