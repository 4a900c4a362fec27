/*
 * Mutable data holder that Jackson fills from a JSON object through its setters and that callers
 * read back through matching getters; each method only stores or returns its field. Fields missing
 * from the JSON keep Java defaults: 0 for numbers, null for strings, lists and objects. The nested
 * TrackListBean is bound the same way for each element of the trackList array and also implements
 * AdapterItem. Unknown JSON keys are skipped at both levels instead of failing the parse.
 */
package com.zenvevio.lancher.entities.sparring;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.zenvevio.lancher.net.bean.LessonAudio;
import com.zenvevio.mvp.common.databinding.AdapterItem;

import java.util.List;

/**
 * Without ignoreUnknown, Jackson would throw on the first JSON key that has no matching property
 * here, so extra server fields would break parsing of this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportDetailBean {

    private int pianoRepertoireNum;//练琴曲数
    private String practiceDura;//练琴时长

    /**
     * The numeric duration is an int while practiceDura above is a String; the two are set
     * independently, and nothing here converts one into the other.
     */
    private int duration;//时长
    /**
     * Held as raw text exactly as received; no parsing or decoding of speechEvaluate or binaryInfo
     * happens in this class.
     */
    private String speechEvaluate;
    private String binaryInfo;

    /**
     * Primitive int ids default to 0 when the key is absent, and under Jackson's default settings
     * a JSON null also becomes 0, so a 0 cannot be told apart from a missing id.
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
    /**
     * Typed Object, so Jackson stores whatever JSON value arrives: a String for text, a number
     * type for numbers, a LinkedHashMap for an object, a List for an array, or null. Callers must
     * check the runtime type before casting.
     */
    private Object teaName;
    private Object teaAvatar;
    private String apkUrl;
    /**
     * avgScore is a double taken as sent; nothing here calculates it from or ties it to the four
     * int scores below.
     */
    private double avgScore;
    private int intonationScore;
    private int rhythmScore;
    private int skillfulScore;
    private int expressiveScore;
    private String remark;
    private String mp3Url;
    private String shareUrlPrefix;
    private int assessTeacher;
    /**
     * Both lists stay null when their key is absent, so iterate only after a null check; an empty
     * JSON array gives an empty list instead.
     */
    private List<TrackListBean> trackList;

    private List<LessonAudio> lessonAudios;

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
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean.
     */
    public List<LessonAudio> getLessonAudios() {
        return lessonAudios;
    }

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

    public Object getTeaName() {
        return teaName;
    }

    public void setTeaName(Object teaName) {
        this.teaName = teaName;
    }

    public Object getTeaAvatar() {
        return teaAvatar;
    }

    public void setTeaAvatar(Object teaAvatar) {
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

    public List<TrackListBean> getTrackList() {
        return trackList;
    }

    /**
     * Stores the given list reference, so later edits the caller makes to that list are seen
     * through getTrackList.
     */
    public void setTrackList(List<TrackListBean> trackList) {
        this.trackList = trackList;
    }

    /**
     * Static nested class, so Jackson can create it without an outer ReportDetailBean instance; a
     * non-static inner class could not be built during deserialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TrackListBean implements AdapterItem {

        private String name;
        private String remark;
        private List<String> imageUrls;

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

        /**
         * Returns 0 for every track item, whatever its name, remark or images.
         */
        @Override
        public int getItemViewLayoutId() {
            return 0;
        }
    }
}
