/*
 * Holds one lesson report as plain mutable state: lesson, student and teacher identity, timing,
 * per-category scores, remarks, audio and share links, and a nested list of track groups. Nothing
 * is computed or validated. Each getter returns the field as stored, and each setter replaces it,
 * so the list and map fields are shared with whoever passed them in or read them out. Object
 * fields stay null and numeric or boolean fields stay 0 or false until a setter runs, so readers
 * must treat those defaults as possibly unset. The nested TrackListBean is an item type whose
 * lists start empty rather than null.
 */
package com.zenvevio.lancher.modules.sparring.model;

import com.zenvevio.common.base.BaseModel;
import com.zenvevio.common.data.IKeepProguard;
import com.zenvevio.lancher.nethttp.bean.LessonAudio;
import com.zenvevio.mvp.common.databinding.ItemLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportDetailBean extends BaseModel {

    /**
     * Primitive ids default to 0, so an id of 0 cannot be told apart from one that was never set.
     */
    private int id;
    private int lessonId;
    private String lessonUid;
    private String lessonName;
    private String lessonType;
    private String weekDay;
    private String date;
    private String timeSection;
    private int stuId;
    private String reportName;
    private String stuAvatar;

    private int teaId;
    private String teaName;
    private String teaAvatar;

    /**
     * Stored on its own; nothing in this class derives it from lesStartTime and lesEndTime or
     * checks that the values agree.
     */
    private long lessonTotalTime;


    /**
     * A double, unlike the five int category scores below. This class never computes it from them:
     * if those scores are 80, 90, 70, 60 and 100, this field still reads whatever was set (0.0 by
     * default), not 80.0.
     */
    private double avgScore;
    /**
     * Each category score is an int that reads 0 both when set to 0 and when never set.
     */
    private int intonationScore;
    private int rhythmScore;
    private int skillfulScore;
    private int expressiveScore;
    private int integralityScore;

    //乐谱数量
    private int pianoRepertoireNum;
    //乐谱时长
    private String practiceDura;

    private String remark;
    private String mp3Url;
    /**
     * Holds the report-level track groups as TrackListBean items. Unlike the nested class's lists
     * it has no initializer, so it is null until setTrackList runs.
     */
    private List<TrackListBean> trackList;

    private String shareUrlPrefix;
    private List<LessonAudio> lessonAudios;
    /**
     * The values are boxed Integer, so get on an absent key yields null, and unboxing that null to
     * int throws NullPointerException. The map itself is null until set.
     */
    private Map<String,Integer> giftsMap;

    private String apkUrl;
    private int assessTeacher;
    private String binaryInfo;
    /**
     * Both fields are declared in one statement, and each defaults to 0 until its own setter runs.
     */
    private long lesStartTime,lesEndTime;

    /**
     * Defaults to false; only its setter changes it, and no other member of this class reads it.
     */
    private boolean chooseLessonAudioMp3;
    private int duration;
    private String speechEvaluate;

    public long getLessonTotalTime() {
        return lessonTotalTime;
    }

    public void setLessonTotalTime(long lessonTotalTime) {
        this.lessonTotalTime = lessonTotalTime;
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

    public boolean isChooseLessonAudioMp3() {
        return chooseLessonAudioMp3;
    }

    public void setChooseLessonAudioMp3(boolean chooseLessonAudioMp3) {
        this.chooseLessonAudioMp3 = chooseLessonAudioMp3;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getSpeechEvaluate() {
        return speechEvaluate;
    }

    public void setSpeechEvaluate(String speechEvaluate) {
        this.speechEvaluate = speechEvaluate;
    }

    public String getBinaryInfo() {
        return binaryInfo;
    }

    public void setBinaryInfo(String binaryInfo) {
        this.binaryInfo = binaryInfo;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it alter this bean;
     * it may be null.
     */
    public List<LessonAudio> getLessonAudios() {
        return lessonAudios;
    }

    /**
     * Stores the caller's list as is, so later changes the caller makes to that list show through
     * this bean.
     */
    public void setLessonAudios(List<LessonAudio> lessonAudios) {
        this.lessonAudios = lessonAudios;
    }

    public int getPianoRepertoireNum() {
        return pianoRepertoireNum;
    }

    public void setPianoRepertoireNum(int pianoRepertoireNum) {
        this.pianoRepertoireNum = pianoRepertoireNum;
    }

    public String getPracticeDura() {
        return practiceDura;
    }

    public void setPracticeDura(String practiceDura) {
        this.practiceDura = practiceDura;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }


    public int getAssessTeacher() {
        return assessTeacher;
    }

    public void setAssessTeacher(int assessTeacher) {
        this.assessTeacher = assessTeacher;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimeSection() {
        return timeSection;
    }

    public void setTimeSection(String timeSection) {
        this.timeSection = timeSection;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getStuAvatar() {
        return stuAvatar;
    }

    public void setStuAvatar(String stuAvatar) {
        this.stuAvatar = stuAvatar;
    }

    public int getTeaId() {
        return teaId;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }

    public String getTeaName() {
        return teaName;
    }

    public void setTeaName(String teaName) {
        this.teaName = teaName;
    }

    public String getTeaAvatar() {
        return teaAvatar;
    }

    public void setTeaAvatar(String teaAvatar) {
        this.teaAvatar = teaAvatar;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public int getIntonationScore() {
        return intonationScore;
    }

    public void setIntonationScore(int intonationScore) {
        this.intonationScore = intonationScore;
    }

    public int getRhythmScore() {
        return rhythmScore;
    }

    public void setRhythmScore(int rhythmScore) {
        this.rhythmScore = rhythmScore;
    }

    public int getSkillfulScore() {
        return skillfulScore;
    }

    public void setSkillfulScore(int skillfulScore) {
        this.skillfulScore = skillfulScore;
    }

    public int getExpressiveScore() {
        return expressiveScore;
    }

    public void setExpressiveScore(int expressiveScore) {
        this.expressiveScore = expressiveScore;
    }

    public int getIntegralityScore() {
        return integralityScore;
    }

    public void setIntegralityScore(int integralityScore) {
        this.integralityScore = integralityScore;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public String getShareUrlPrefix() {
        return shareUrlPrefix;
    }

    public void setShareUrlPrefix(String shareUrlPrefix) {
        this.shareUrlPrefix = shareUrlPrefix;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    /**
     * May return null. The elements are the nested TrackListBean, whose own getTrackList returns
     * Track items instead.
     */
    public List<TrackListBean> getTrackList() {
        return trackList;
    }

    public void setTrackList(List<TrackListBean> trackList) {
        this.trackList = trackList;
    }

    public Map<String, Integer> getGiftsMap() {
        return giftsMap;
    }

    public void setGiftsMap(Map<String, Integer> giftsMap) {
        this.giftsMap = giftsMap;
    }

    /**
     * Static nested, so it can be created without an outer ReportDetailBean. Of its two
     * interfaces, only ItemLayout contributes a method here, getItemViewLayoutId. Both lists start
     * empty, so their getters return non-null lists unless a setter has stored null.
     */
    public static class TrackListBean implements IKeepProguard, ItemLayout {
        private String name;
        private String remark;
        /**
         * Initialized empty so callers can iterate or add without a null check; setImageUrls swaps
         * in whatever reference is passed, null included.
         */
        private List<String> imageUrls = new ArrayList<>();
        private List<Track> trackList = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public List<Track> getTrackList() {
            return trackList;
        }

        /**
         * Replaces the pre-built list rather than filling it, so a reference obtained earlier from
         * getTrackList no longer reflects this item.
         */
        public void setTrackList(List<Track> trackList) {
            this.trackList = trackList;
        }

        /**
         * Always returns 0, independent of any field of this item.
         */
        @Override
        public int getItemViewLayoutId() {
            return 0;
        }
    }
}
