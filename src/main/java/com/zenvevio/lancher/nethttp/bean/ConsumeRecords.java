/*
 * Models one page of records: the page number, page size and page count, returned with a list of
 * ConsumeRecord entries. Each entry carries a lesson type, planned and actual start and end times,
 * a per-class minute count, a subject and a few codes. All of these pass through plain getters and
 * setters with no checks.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

import java.util.List;

/**
 * 消课记录
 */
public class ConsumeRecords extends BaseModel {

    private int pageNo;
    private int pageSize;
    private int pageCount;
    /**
     * Null until set. The class never creates an empty list itself.
     */
    private List<ConsumeRecord> list;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<ConsumeRecord> getList() {
        return list;
    }

    public void setList(List<ConsumeRecord> list) {
        this.list = list;
    }

    /**
     * A static nested class, so it can be created without an outer ConsumeRecords instance.
     */
    public static class ConsumeRecord extends  BaseModel{

       private String  lessonType;
        /**
         * The planned times sit beside the actual lesStartTime and lesEndTime, and the class never
         * compares or relates the two pairs.
         */
        private long    planLesStartTime;
        private long    planLesEndTime;
        private long    lesStartTime;
        private long    lesEndTime;
        private int     oneClassMins;
        private String subject;
        private int pkgType;
        /**
         * Typed Object, so it holds whatever value is assigned, and a caller must check its
         * runtime type before using it.
         */
        private Object testNeedPay;
        private int bu;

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

        public long getPlanLesStartTime() {
            return planLesStartTime;
        }

        public void setPlanLesStartTime(long planLesStartTime) {
            this.planLesStartTime = planLesStartTime;
        }

        public long getPlanLesEndTime() {
            return planLesEndTime;
        }

        public void setPlanLesEndTime(long planLesEndTime) {
            this.planLesEndTime = planLesEndTime;
        }

        public int getOneClassMins() {
            return oneClassMins;
        }

        public void setOneClassMins(int oneClassMins) {
            this.oneClassMins = oneClassMins;
        }

        public int getPkgType() {
            return pkgType;
        }

        public void setPkgType(int pkgType) {
            this.pkgType = pkgType;
        }

        public Object getTestNeedPay() {
            return testNeedPay;
        }

        public void setTestNeedPay(Object testNeedPay) {
            this.testNeedPay = testNeedPay;
        }

        public int getBu() {
            return bu;
        }

        public void setBu(int bu) {
            this.bu = bu;
        }
    }
}
