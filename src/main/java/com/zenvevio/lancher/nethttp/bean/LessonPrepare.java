/*
 * Holds one lesson's preparation data as a Gson-mapped model. It carries the teacher's and
 * student's ids, names and avatars, the planned start and end times and state flags. It also holds
 * a link to the previous lesson and a list of SongInfo scores. Fields whose JSON type is not fixed
 * are typed as Object, so readers must check the runtime type before casting. The JSON key "class"
 * is a Java keyword and is routed to classX through @SerializedName. Extra named values can be
 * kept in a side map through setAdditionalProperty.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.google.gson.annotations.SerializedName;
import com.zenvevio.common.base.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain data holder with no logic beyond get and set. Nothing here checks that a field is
 * consistent with another, for example that lesEndTime is after lesStartTime.
 */
public class LessonPrepare extends BaseModel {

    /**
     * Numeric end time kept apart from lesEndedAt; neither field is derived from or synced with
     * the other.
     */
    private long lesEndTime;
    /**
     * Typed Object, so it may hold whatever value was assigned or parsed, including null.
     */
    private Object lesEndedAt;
    private String subject;
    private String studentAvatar;
    private String remark;
    /**
     * Object here, not boolean, so a caller cannot assume a true/false flag without checking.
     */
    private Object uploadTablature;
    private int studentId;
    private String lessonUid;
    /**
     * Reuse flag for the previous lesson; nothing in this class ties it to lastLessonId, which
     * keeps its value even when this is false.
     */
    private boolean enableUseLast;
    /**
     * Int minutes, separate from the Object-typed lastMins below; the two are never compared or
     * copied.
     */
    private int lesLastMins;
    /**
     * "class" cannot be a Java field name, so the JSON key is mapped onto classX here; renaming
     * the field is safe but dropping the annotation would stop the key from mapping.
     */
    @SerializedName("class")
    private String classX;
    private String teacherAvatar;
    /**
     * Stored as an int rather than a boolean, so any non-zero value is possible; callers decide
     * what each value means.
     */
    private int isClose;
    private Object lesStartedAt;
    private long lesStartTime;
    private String teacherName;
    /**
     * When Gson finds no key for a primitive field it leaves the Java default, so an absent
     * lastLessonId reads as 0.
     */
    private int lastLessonId;
    private Object lastMins;
    private int lessonId;
    private Object deletedAt;
    private int teacherId;
    private String lesSubject;
    private String studentName;
    private int clientState;
    private Object evaluate;
    private String lessonType;
    private Object age;
    private Object studentBthDate;
    /**
     * Stays null until set or parsed, so callers iterating it need a null check.
     */
    private List<SongInfo> musicScore;
    /**
     * Created at construction so setAdditionalProperty can put into it straight away.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public long getLesEndTime() {
        return lesEndTime;
    }

    public void setLesEndTime(long lesEndTime) {
        this.lesEndTime = lesEndTime;
    }

    public Object getLesEndedAt() {
        return lesEndedAt;
    }

    public void setLesEndedAt(Object lesEndedAt) {
        this.lesEndedAt = lesEndedAt;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public void setStudentAvatar(String studentAvatar) {
        this.studentAvatar = studentAvatar;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getUploadTablature() {
        return uploadTablature;
    }

    public void setUploadTablature(Object uploadTablature) {
        this.uploadTablature = uploadTablature;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getLessonUid() {
        return lessonUid;
    }

    public void setLessonUid(String lessonUid) {
        this.lessonUid = lessonUid;
    }

    public boolean isEnableUseLast() {
        return enableUseLast;
    }

    public void setEnableUseLast(boolean enableUseLast) {
        this.enableUseLast = enableUseLast;
    }

    public int getLesLastMins() {
        return lesLastMins;
    }

    public void setLesLastMins(int lesLastMins) {
        this.lesLastMins = lesLastMins;
    }

    /**
     * Returns the value that came from the JSON "class" key.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public int getIsClose() {
        return isClose;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }

    public Object getLesStartedAt() {
        return lesStartedAt;
    }

    public void setLesStartedAt(Object lesStartedAt) {
        this.lesStartedAt = lesStartedAt;
    }

    public long getLesStartTime() {
        return lesStartTime;
    }

    public void setLesStartTime(long lesStartTime) {
        this.lesStartTime = lesStartTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(int lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    public Object getLastMins() {
        return lastMins;
    }

    public void setLastMins(Object lastMins) {
        this.lastMins = lastMins;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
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

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getClientState() {
        return clientState;
    }

    public void setClientState(int clientState) {
        this.clientState = clientState;
    }

    public Object getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(Object evaluate) {
        this.evaluate = evaluate;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public Object getAge() {
        return age;
    }

    public void setAge(Object age) {
        this.age = age;
    }

    public Object getStudentBthDate() {
        return studentBthDate;
    }

    public void setStudentBthDate(Object studentBthDate) {
        this.studentBthDate = studentBthDate;
    }

    public List<SongInfo> getMusicScore() {
        return musicScore;
    }

    public void setMusicScore(List<SongInfo> musicScore) {
        this.musicScore = musicScore;
    }

    /**
     * Returns the live map, not a copy, so changes made through it show up in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * HashMap put, so a second call with the same name replaces the earlier value, and a null name
     * is accepted as a key.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
