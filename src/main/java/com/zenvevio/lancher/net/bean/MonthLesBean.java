/*
 * Holds the home page data: a state string that picks the view, a loose map of extra values, the
 * month's lessons grouped by day and today's reminder lessons. MonthLes pairs one date string with
 * its Lesson list, and the same Lesson type serves both lists. Setters on state, the lists and
 * several Lesson fields let callers change parsed data in place.
 */
package com.zenvevio.lancher.net.bean;

import com.zenvevio.mvp.common.databinding.AdapterItem;

import java.util.List;
import java.util.Map;

/**
 * 首页数据: state "0"-"3" picks the home view; additionalProperties carries appointUrl, introUrl,
 * sellerPhone and dayDiff; monthLes lists the month's lessons by day, lesNoti today's reminders.
 */
public class MonthLesBean {

    /**
     * A string, not a number, so callers compare it with text values such as "2".
     */
    private String state;
    /**
     * Values are untyped, so the reader must cast each of appointUrl, introUrl, sellerPhone and
     * dayDiff, and get returns null for a missing key.
     */
    private Map<String, Object> additionalProperties;
    private List<MonthLes> monthLes;
    private List<Lesson> lesNoti;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public List<MonthLes> getMonthLes() {
        return monthLes;
    }

    public void setMonthLes(List<MonthLes> monthLes) {
        this.monthLes = monthLes;
    }

    public List<Lesson> getLesNoti() {
        return lesNoti;
    }

    public void setLesNoti(List<Lesson> lesNoti) {
        this.lesNoti = lesNoti;
    }

    /**
     * One day ("yyyy-MM-dd") and its lessons.
     */
    public static class MonthLes {

        /**
         * Kept as yyyy-MM-dd text, so days sort correctly as plain strings.
         */
        private String date;
        private List<Lesson> lessons;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<Lesson> getLessons() {
            return lessons;
        }

        public void setLessons(List<Lesson> lessons) {
            this.lessons = lessons;
        }
    }

    /**
     * One lesson; times are epoch milliseconds as decimal strings, clientState "0"/"1"/....
     */
    public static class Lesson implements AdapterItem {

        /**
         * Two ids: the help calls of the program take the string lessonUid, and the questionnaire
         * calls take the int lessonId.
         */
        private int lessonId;
        private String lessonUid;
        private String teacherId;
        private String teacherName;
        private String teacherAvatar;
        private String lessonType;
        private String lesSubject;
        private String lesName;
        /**
         * Times are strings, so they must be parsed to longs, and Long.parseLong throws
         * NumberFormatException on null or empty text. A start of "0" and an end of "1800000" give
         * 30 minutes.
         */
        private String lesStartTime;
        private String lesEndTime;
        private String clientState;
        /**
         * An int count of minutes, held apart from the start and end times and not worked out from
         * them here.
         */
        private int lastMins;

        public int getLessonId() {
            return lessonId;
        }

        public String getLessonUid() {
            return lessonUid;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public String getLessonType() {
            return lessonType;
        }

        public void setLessonType(String lessonType) {
            this.lessonType = lessonType;
        }

        public String getLesSubject() {
            return lesSubject;
        }

        public String getLesName() {
            return lesName;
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

        public String getClientState() {
            return clientState;
        }

        public void setClientState(String clientState) {
            this.clientState = clientState;
        }

        public int getLastMins() {
            return lastMins;
        }

        @Override
        public int getItemViewLayoutId() {
            return 0;
        }
    }
}
