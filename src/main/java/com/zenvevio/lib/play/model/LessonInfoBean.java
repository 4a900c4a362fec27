/*
 * Public-field holder for lesson details; strings start null, enabled false.
 */
package com.zenvevio.lib.play.model;

/**
 * 课程信息的bean
 */
public class LessonInfoBean {
    public boolean enabled;
    public String subject;
    public String teacherName;
    public String lessonType;
    public String startTime;
    public String lessonId;
}
