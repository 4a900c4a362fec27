/*
 * Models a lesson overview payload with top-level fields for seller contact, intro texts, banners,
 * report and choose timestamps, the current stage and lessons grouped by month. Three nested
 * static types sit inside it. MonthLes pairs a date string with its Lesson list, and Topic builds
 * a reading URL and a ReadingEntity from its id, cover and title. Lesson holds one lesson's
 * people, times and flags and sorts by start time. The outer class and each nested class keep
 * their own mutable additionalProperties map for extra named values.
 */
package com.zenvevio.lancher.nethttp.bean;

import android.support.annotation.NonNull;

import com.zenvevio.chat.library.dependence.config.UrlConfig;
import com.zenvevio.common.base.BaseModel;
import com.zenvevio.common.data.IKeepProguard;
import com.zenvevio.lancher.modules.firstpage.model.ReadingEntity;
import com.zenvevio.mvp.common.databinding.BindingItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lesson objects appear in two places, lesNoti and each MonthLes entry; these are independent
 * lists and the class keeps no link between them.
 */
public class MonthLesBean extends BaseModel {

    /** 课程ID */
    private long lessonId;
    /** 销售电话 */
    private String sellerPhone;
    /** 销售姓名 */
    private String sellerName;
    /** 学生课程间介绍文案 */
    private String studentIndexAppIntroduction;
    /** 课程主题信息 */
    private String studentIndexTopicInfo;
    /** app报名的h5 */
    private String studentIndexAppointmentH5;
    /** APP学生端流程图 */
    private String studentIndexAppFlow;
    /** 课时报告的时间 */
    private long reportTime;
    /** 学生选课的时间 */
    private long chooseTime;
    /** 已安排的课 */
    private ArrangeLessonBean arrangeLesson;
    /** 课程主题列表 */
    private List<Topic> topicsList;
    /**
     * Uncommented int flag; it reads 0 until a value is assigned.
     */
    private int indexNotice;
    /** 学生端首页Banner */
    private String studentIndexBanner;
    /**
     * A list of UrlBean kept alongside the single-string studentIndexBanner; neither is derived
     * from the other, so both must be set when both are used.
     */
    private List<UrlBean> studentIndexBanner250;
    /** 提醒消息 */
    private List<Lesson> lesNoti;
    /** 当前课程阶段 */
    private int state;
    /** 按月返回课程 */
    private List<MonthLes> monthLes;
    /**
     * Built at construction so setAdditionalProperty never finds a null map.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getStudentIndexAppIntroduction() {
        return studentIndexAppIntroduction;
    }

    public void setStudentIndexAppIntroduction(String studentIndexAppIntroduction) {
        this.studentIndexAppIntroduction = studentIndexAppIntroduction;
    }

    public String getStudentIndexTopicInfo() {
        return studentIndexTopicInfo;
    }

    public void setStudentIndexTopicInfo(String studentIndexTopicInfo) {
        this.studentIndexTopicInfo = studentIndexTopicInfo;
    }

    public String getStudentIndexAppointmentH5() {
        return studentIndexAppointmentH5;
    }

    public void setStudentIndexAppointmentH5(String studentIndexAppointmentH5) {
        this.studentIndexAppointmentH5 = studentIndexAppointmentH5;
    }

    public String getStudentIndexAppFlow() {
        return studentIndexAppFlow;
    }

    public void setStudentIndexAppFlow(String studentIndexAppFlow) {
        this.studentIndexAppFlow = studentIndexAppFlow;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public long getChooseTime() {
        return chooseTime;
    }

    public void setChooseTime(long chooseTime) {
        this.chooseTime = chooseTime;
    }

    public ArrangeLessonBean getArrangeLesson() {
        return arrangeLesson;
    }

    public void setArrangeLesson(ArrangeLessonBean arrangeLesson) {
        this.arrangeLesson = arrangeLesson;
    }

    public List<Topic> getTopicsList() {
        return topicsList;
    }

    public void setTopicsList(List<Topic> topicsList) {
        this.topicsList = topicsList;
    }

    public int getIndexNotice() {
        return indexNotice;
    }

    public void setIndexNotice(int indexNotice) {
        this.indexNotice = indexNotice;
    }

    public String getStudentIndexBanner() {
        return studentIndexBanner;
    }

    public void setStudentIndexBanner(String studentIndexBanner) {
        this.studentIndexBanner = studentIndexBanner;
    }

    public List<Lesson> getLesNoti() {
        return lesNoti;
    }

    public void setLesNoti(List<Lesson> lesNoti) {
        this.lesNoti = lesNoti;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<MonthLes> getMonthLes() {
        return monthLes;
    }

    public void setMonthLes(List<MonthLes> monthLes) {
        this.monthLes = monthLes;
    }

    /**
     * Returns the live map, not a copy, so edits through it change this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * HashMap put: repeating a name overwrites its earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public List<UrlBean> getStudentIndexBanner250() {
        return studentIndexBanner250;
    }

    public void setStudentIndexBanner250(List<UrlBean> studentIndexBanner250) {
        this.studentIndexBanner250 = studentIndexBanner250;
    }

    /**
     * A topic entry whose id feeds both the reading URL and the cache key built below.
     */
    public static class Topic extends BaseModel {
        private String id;
        private String title;
        private String cover;
        /**
         * Each Topic has its own map, separate from the outer one.
         */
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        /**
         * Plain string join of the configured base and the id, with no separator added. With base
         * "B/" and id "7" it returns "B/7", and a null id appends the text "null".
         */
        public String getReadingUrl() {
            return UrlConfig.getReadingBaseUrl()+ id;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        /**
         * Passes cover and title unchanged and builds the third argument by joining coverCache and
         * id. For example, "c_" and "12" give "c_12". A null coverCache would produce the text
         * "null12".
         */
        public ReadingEntity createReadingEntity(String coverCache) {
            return new ReadingEntity(cover,title,coverCache+id);
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
    }

    /**
     * Groups lessons under one date; the date is kept as the raw String and is never parsed.
     */
    public static class MonthLes extends BaseModel {
        private String date;
        /**
         * Null until set, so code walking the months must check each list.
         */
        private List<Lesson> lessons;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
    }


    /**
     * One lesson row. Comparable lets a list of these be sorted with Collections.sort by
     * lesStartTime, earliest first. BindingItem requires getItemViewLayoutId.
     */
    public static class Lesson extends BaseModel implements IKeepProguard,BindingItem,
            Comparable<Lesson> {
        private int lessonId;
        /**
         * Student and teacher ids are Strings in this type, unlike the int ids in LessonPrepare in
         * this package.
         */
        private String studentId;
        private String studentName;
        private String studentBthDate;
        private String studentAvatar;
        private String teacherId;
        private String teacherName;
        private String teacherAvatar;
        private String lessonUid;
        private String teacherIntroduceUrl;
        private String lessonType;
        private String lesSubject;
        /**
         * An int here, so a missing value reads as 0 rather than null.
         */
        private int lastMins;
        private String lesName;
        private long lesStartTime;
        private long lesEndTime;
        private int clientState;
        private boolean uploadMusicPic;
        private int stuAutoUploadNum;
        private boolean uploadTablature;
        /**
         * Typed Object, so callers must check the runtime type before using it.
         */
        private Object evaluateStatus;
        private String deletedAt;
        private String refuseReason;
        private int isClose;
        private LessonStatus lessonStatus;
        /**
         * A separate map per Lesson; it is included in toString output.
         */
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public int getIsClose() {
            return isClose;
        }

        public void setIsClose(int isClose) {
            this.isClose = isClose;
        }

        public boolean isUploadTablature() {
            return uploadTablature;
        }

        public void setUploadTablature(boolean uploadTablature) {
            this.uploadTablature = uploadTablature;
        }

        public Object getEvaluateStatus() {
            return evaluateStatus;
        }

        public void setEvaluateStatus(Object evaluateStatus) {
            this.evaluateStatus = evaluateStatus;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        @Override
        public int getItemViewLayoutId() {
            return 0;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public int getStuAutoUploadNum() {
            return stuAutoUploadNum;
        }

        public void setStuAutoUploadNum(int stuAutoUploadNum) {
            this.stuAutoUploadNum = stuAutoUploadNum;
        }

        public boolean isUploadMusicPic() {
            return uploadMusicPic;
        }

        public void setUploadMusicPic(boolean uploadMusicPic) {
            this.uploadMusicPic = uploadMusicPic;
        }

        /**
         * 学科
         */
        public String getLesSubject() {
            return lesSubject;
        }

        public void setLesSubject(String lesSubject) {
            this.lesSubject = lesSubject;
        }

        public int getLastMins() {
            return lastMins;
        }

        public void setLastMins(int lastMins) {
            this.lastMins = lastMins;
        }

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentBthDate() {
            return studentBthDate;
        }

        public void setStudentBthDate(String studentBthDate) {
            this.studentBthDate = studentBthDate;
        }

        public String getStudentAvatar() {
            return studentAvatar;
        }

        public void setStudentAvatar(String studentAvatar) {
            this.studentAvatar = studentAvatar;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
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

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public String getTeacherIntroduceUrl() {
            return teacherIntroduceUrl;
        }

        public void setTeacherIntroduceUrl(String teacherIntroduceUrl) {
            this.teacherIntroduceUrl = teacherIntroduceUrl;
        }

        public String getLessonUid() {
            return lessonUid;
        }

        public void setLessonUid(String lessonUid) {
            this.lessonUid = lessonUid;
        }

        public String getLessonType() {
            return lessonType;
        }

        public void setLessonType(String lessonType) {
            this.lessonType = lessonType;
        }

        public String getLesName() {
            return lesName;
        }

        public void setLesName(String lesName) {
            this.lesName = lesName;
        }

        public long getLesStartTime() {
            return lesStartTime;
        }

        public void setLesStartTime(long lesStartTime) {
            this.lesStartTime = lesStartTime;
        }

        public long getLesEndTime() {
            return lesEndTime;
        }

        public void setLesEndTime(long lesEndTime) {
            this.lesEndTime = lesEndTime;
        }

        public int getClientState() {
            return clientState;
        }

        public void setClientState(int clientState) {
            this.clientState = clientState;
        }

        public LessonStatus getLessonStatus() {
            return lessonStatus;
        }

        public void setLessonStatus(LessonStatus lessonStatus) {
            this.lessonStatus = lessonStatus;
        }

        /**
         * Lists every field, including additionalProperties. String fields are wrapped in single
         * quotes, so a null shows as 'null', and a null lessonStatus shows as null.
         */
        @Override
        public String toString() {
            return "Lesson{" +
                    "lessonId=" + lessonId +
                    ", studentId='" + studentId + '\'' +
                    ", studentName='" + studentName + '\'' +
                    ", studentBthDate='" + studentBthDate + '\'' +
                    ", studentAvatar='" + studentAvatar + '\'' +
                    ", teacherId='" + teacherId + '\'' +
                    ", teacherName='" + teacherName + '\'' +
                    ", teacherAvatar='" + teacherAvatar + '\'' +
                    ", lessonUid='" + lessonUid + '\'' +
                    ", lessonType='" + lessonType + '\'' +
                    ", lesSubject='" + lesSubject + '\'' +
                    ", lastMins=" + lastMins +
                    ", lesName='" + lesName + '\'' +
                    ", lesStartTime=" + lesStartTime +
                    ", lesEndTime=" + lesEndTime +
                    ", clientState=" + clientState +
                    ", uploadMusicPic=" + uploadMusicPic +
                    ", stuAutoUploadNum=" + stuAutoUploadNum +
                    ", uploadTablature=" + uploadTablature +
                    ", evaluateStatus=" + evaluateStatus +
                    ", deletedAt='" + deletedAt + '\'' +
                    ", refuseReason='" + refuseReason + '\'' +
                    ", isClose=" + isClose +
                    ", lessonStatus=" + lessonStatus +
                    ", additionalProperties=" + additionalProperties +
                    '}';
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        /**
         * Orders only by lesStartTime. Two lessons with the same start return 0 even if every
         * other field differs, so a sorted set would keep just one of them. A null argument throws
         * when its start time is read.
         */
        @Override
        public int compareTo(@NonNull Lesson lesson) {
            long lesTime = lesStartTime;
            long otherLesTime = lesson.getLesStartTime();
            // Uses comparisons instead of subtracting the two longs and casting, so a large gap
            // cannot overflow into a wrong sign. For example, 100 against 200 returns -1 and 200
            // against 100 returns 1.
            if (lesTime<otherLesTime){
                return -1;
            }
            if (lesTime==otherLesTime){
                return 0;
            }
            return 1;
        }
    }
}
