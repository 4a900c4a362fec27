/*
 * Collects a keyword, paging values, an instrument code and two lesson identifiers in one mutable
 * BaseModel subclass. The constructor sets all six fields, and each getter or setter touches one
 * field without range or null checks.
 */
package com.zenvevio.lancher.nethttp.parambody;

import com.zenvevio.common.base.BaseModel;

public class ParamGetMusicChapterList extends BaseModel{

    private String keyword;
    /**
     * pageNo and pageSize are adjacent ints, so a swap compiles silently. For example, pageNo 1
     * with pageSize 20 would arrive as pageNo 20 with pageSize 1.
     */
    private int pageNo;
    private int pageSize;
    private int musicalInstrumentType;
    /**
     * Held as a long, unlike the int fields before it, so int lesson ids widen into it without a
     * cast.
     */
    private long lessonId;
    private String lessonUid;

    public ParamGetMusicChapterList(String keyword, int pageNo, int pageSize, int musicalInstrumentType, long lessonId, String lessonUid) {
        this.keyword = keyword;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.musicalInstrumentType = musicalInstrumentType;
        this.lessonId = lessonId;
        this.lessonUid = lessonUid;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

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

    public int getMusicalInstrumentType() {
        return musicalInstrumentType;
    }

    public void setMusicalInstrumentType(int musicalInstrumentType) {
        this.musicalInstrumentType = musicalInstrumentType;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonUid() {
        return lessonUid;
    }

    public void setLessonUid(String lessonUid) {
        this.lessonUid = lessonUid;
    }

}
