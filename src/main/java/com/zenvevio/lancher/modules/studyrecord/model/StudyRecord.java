/*
 * Model holding the fields one study-record row needs, filled from a network
 * ConsumeRecords.ConsumeRecord by createFrom. The rest of the class is getters and setters that
 * StudyRecordAdapter reads when binding a row.
 */
package com.zenvevio.lancher.modules.studyrecord.model;

import com.zenvevio.common.base.BaseModel;
import com.zenvevio.lancher.nethttp.bean.ConsumeRecords;

public class StudyRecord extends BaseModel {
    private String lessonInstrument;
    private String lessonType;
    /**
     * Copied from the record's getOneClassMins value.
     */
    private long lessonDuration;
    /**
     * Copied from getLesStartTime and later passed to DateFormatter.formatTime for display.
     */
    private long lessonTime;
    private int pkgType;

    /**
     * A null consumeRecord still yields a new StudyRecord, with null strings and zero numbers, so
     * callers always get a non-null object.
     */
    public static StudyRecord createFrom(ConsumeRecords.ConsumeRecord consumeRecord) {
        StudyRecord studyRecord = new StudyRecord();
        if(consumeRecord != null) {
            studyRecord.setLessonInstrument(consumeRecord.getSubject());
            studyRecord.setLessonType(consumeRecord.getLessonType());
            studyRecord.setLessonDuration(consumeRecord.getOneClassMins());
            studyRecord.setLessonTime(consumeRecord.getLesStartTime());
            studyRecord.setPkgType(consumeRecord.getPkgType());
        }
        return studyRecord;
    }

    public String getLessonInstrument() {
        return lessonInstrument;
    }

    public void setLessonInstrument(String lessonInstrument) {
        this.lessonInstrument = lessonInstrument;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public long getLessonDuration() {
        return lessonDuration;
    }

    public void setLessonDuration(long lessonDuration) {
        this.lessonDuration = lessonDuration;
    }

    public long getLessonTime() {
        return lessonTime;
    }

    public void setLessonTime(long lessonTime) {
        this.lessonTime = lessonTime;
    }

    public int getPkgType() {
        return pkgType;
    }

    public void setPkgType(int pkgType) {
        this.pkgType = pkgType;
    }
}
