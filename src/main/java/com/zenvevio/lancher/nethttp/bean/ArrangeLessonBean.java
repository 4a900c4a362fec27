/*
 * Holds one arranged lesson: its student and teacher details, timing values, a client state, an
 * upload flag, and a map for values outside the named fields. createLesson turns it into a
 * MonthLesBean.Lesson by copying the lesson and teacher fields. The student fields and the extra
 * map are not carried over. toString lists every named field but not the map.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class ArrangeLessonBean extends BaseModel {

        private long lessonId;
        private String studentId;
        private String studentName;
        /**
         * Kept as a plain string, and nothing in this class parses it.
         */
        private String studentBthDate;
        private String studentAvatar;
        private String teacherId;
        private String teacherName;
        private String teacherAvatar;
        private String lessonUid;
        private String lessonType;
        private String lesSubject;
        private int lastMins;
        private String lesName;
        private long lesStartTime;
        private long lesEndTime;
        /**
         * An int code passed through untouched. This class gives its values no meaning.
         */
        private int clientState;
        private boolean uploadMusicPic;

        /**
         * Returns the live map, so a caller's changes are seen by later reads and by
         * setAdditionalProperty.
         */
        public Map<String, Object> getAdditionalProperties() {
                return additionalProperties;
        }

        /**
         * Puts the value into the map, replacing any earlier value stored under the same name, so
         * the last put for a name wins.
         */
        public void setAdditionalProperty(String name, Object value) {
                this.additionalProperties.put(name, value);
        }

        /**
         * The initialiser runs when the object is built, before any constructor body, even though
         * the field is declared below the methods that use it. Nothing in the class reassigns it.
         */
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public long getLessonId() {
                return lessonId;
        }

        public void setLessonId(long lessonId) {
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

        public boolean isUploadMusicPic() {
                return uploadMusicPic;
        }

        public void setUploadMusicPic(boolean uploadMusicPic) {
                this.uploadMusicPic = uploadMusicPic;
        }

        /**
         * Prints each named field, quoting the strings, and leaves out the extra map. A null
         * string prints inside quotes, as studentId='null'.
         */
        @Override
        public String toString() {
                return "ArrangeLessonBean{" +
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
                        '}';
        }

        /**
         * Builds a new Lesson on each call, so edits to the returned Lesson do not change this
         * bean.
         */
        public MonthLesBean.Lesson createLesson(){
                MonthLesBean.Lesson lesson = new MonthLesBean.Lesson();
                // studentId, studentName, studentBthDate and studentAvatar are not copied, so the
                // Lesson carries no student details from here.
                lesson.setUploadMusicPic(uploadMusicPic);
                lesson.setLesSubject(lesSubject);
                lesson.setLastMins(lastMins);
                lesson.setLessonId((int) lessonId);
                lesson.setTeacherId(teacherId);
                lesson.setTeacherName(teacherName);
                lesson.setTeacherAvatar(teacherAvatar);
                lesson.setLessonUid(lessonUid);
                lesson.setLessonType(lessonType);
                lesson.setLesStartTime(lesStartTime);
                lesson.setLesEndTime(lesEndTime);
                lesson.setClientState(clientState);
                lesson.setLesName(lesName);
                return lesson;
        }
}
