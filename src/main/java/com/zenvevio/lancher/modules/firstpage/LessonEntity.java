/*
 * Holds one lesson as a list item: display values (a prefixed time range, teacher avatar and name,
 * a type icon) plus the raw identifiers and timestamps copied from a MonthLesBean.Lesson. The
 * static factory createFromLesson is the one shown place that fills both groups at once. It
 * formats the display text and picks the icon. It also keeps the raw start and end strings,
 * because compareTo parses lesStartTime as a number to order lessons by start time.
 */
package com.zenvevio.lancher.modules.firstpage;

import android.support.annotation.NonNull;

import com.zenvevio.chat.library.util.DateUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.net.bean.MonthLesBean;
import com.zenvevio.mvp.common.databinding.AdapterItem;

public class LessonEntity implements AdapterItem, Comparable<LessonEntity> {

    /**
     * Filled by createFromLesson as the prefix followed by "start-end", with both ends run through
     * DateUtils.formatTime.
     */
    private String lessonTime;//上课时间
    private String teacherAvatarUrl;//老师头像
    private String teacherName;//老师姓名
    /**
     * Drawable id picked from the lesson type string in createFromLesson; unknown types get the
     * same icon as "regular-lesson".
     */
    private int lessonTypeResId;//真试、测评、调试等图标

    /**
     * Raw numeric timestamp string, kept unformatted so compareTo can parse it; the start and end
     * values are treated as epoch milliseconds.
     */
    private String lesStartTime;
    private String lesEndTime;
    private String lessonUid;
    private int lessonId;
    private String teacherId;
    private String clientState;
    private String lessonType;
    private String subject;
    /**
     * Copied from the lesson's getLastMins value.
     */
    private int lastMin;

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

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

    public String getLesStartTime() {
        return lesStartTime;
    }

    public void setLesStartTime(String lesStartTime) {
        this.lesStartTime = lesStartTime;
    }

    public String getLesEndTime() {
        return lesEndTime;
    }

    public void setLesEndTime(String lesEndTime) {
        this.lesEndTime = lesEndTime;
    }

    public String getLessonUid() {
        return lessonUid;
    }

    public void setLessonUid(String lessonUid) {
        this.lessonUid = lessonUid;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getClientState() {
        return clientState;
    }

    public void setClientState(String clientState) {
        this.clientState = clientState;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getLessonTypeResId() {
        return lessonTypeResId;
    }

    public void setLessonTypeResId(int lessonTypeResId) {
        this.lessonTypeResId = lessonTypeResId;
    }

    @Override
    public int compareTo(@NonNull LessonEntity o) {
        // Both start strings are parsed on every comparison, so a null or non-numeric value throws
        // NumberFormatException while sorting. Comparing the longs directly rather than
        // subtracting keeps large gaps from overflowing the int result. Example: "1000" against
        // "2000" gives -1, and equal strings give 0.
        long thisstart = Long.parseLong(lesStartTime);
        long otherstart = Long.parseLong(o.getLesStartTime());
        if (thisstart < otherstart)
            return -1;
        else if (thisstart == otherstart)
            return 0;
        else
            return 1;
    }

    @Override
    public int getItemViewLayoutId() {
        return 0;
    }

    @Override
    public String toString() {
        // Lists the display and identifier fields only; lessonType, subject and lastMin are not
        // part of the text.
        return "LessonEntity{" +
                "lessonTime='" + lessonTime + '\'' +
                ", teacherAvatarUrl='" + teacherAvatarUrl + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", lessonTypeResId=" + lessonTypeResId +
                ", lesStartTime='" + lesStartTime + '\'' +
                ", lesEndTime='" + lesEndTime + '\'' +
                ", lessonUid='" + lessonUid + '\'' +
                ", lessonId='" + lessonId + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", clientState='" + clientState + '\'' +
                '}';
    }


    /**
     * Converts a server lesson into a list item. The start and end strings must be numeric or
     * Long.parseLong throws. A null lesson type makes the string switch throw
     * NullPointerException.
     */
    public static LessonEntity createFromLesson(MonthLesBean.Lesson lesson) {
        LessonEntity entity = new LessonEntity();
        String startTime = DateUtils.formatTime(Long.parseLong(lesson.getLesStartTime()));
        String endTime = DateUtils.formatTime(Long.parseLong(lesson.getLesEndTime()));
        String type = lesson.getLessonType();
        // Example of the switch below: "test-lesson" picks home_tag_ceping, "debug-lesson" picks
        // home_tag_tiaoshi, and "regular-lesson" or any other text such as "trial" falls back to
        // home_tag_zhenshi.
        int resId = R.drawable.home_tag_zhenshi;
        switch (type) {
            case "debug-lesson":
                resId = R.drawable.home_tag_tiaoshi;
                break;
            case "test-lesson":
                resId = R.drawable.home_tag_ceping;
                break;
            case "regular-lesson":
                resId = R.drawable.home_tag_zhenshi;
                break;
            default:
                resId = R.drawable.home_tag_zhenshi;
                break;
        }

        entity.setLessonTime("上课时间：" + startTime + "-" + endTime);
        entity.setTeacherAvatarUrl(lesson.getTeacherAvatar());
        entity.setTeacherName(lesson.getTeacherName());
        entity.setLessonTypeResId(resId);

        // The raw timestamps are stored alongside the formatted text, so sorting and time checks
        // never need to parse display strings.
        entity.setLesStartTime(lesson.getLesStartTime());
        entity.setLesEndTime(lesson.getLesEndTime());
        entity.setLessonUid(lesson.getLessonUid());
        entity.setLessonId(lesson.getLessonId());
        entity.setTeacherId(lesson.getTeacherId());
        entity.setClientState(lesson.getClientState());
        entity.setLessonType(lesson.getLessonType());
        entity.setLastMin(lesson.getLastMins());
        entity.setSubject(lesson.getLesSubject());
        return entity;
    }
}
