/*
 * Groups PicBean lists by song for one lesson. The outer object carries a lesson id, a lesson uid,
 * an instrument code and a list of SongBean, and each SongBean pairs a repertoireName with its own
 * PicBean list. Both levels extend BaseModel and expose plain getters and setters.
 */
package com.zenvevio.lancher.nethttp.parambody;

import com.zenvevio.common.base.BaseModel;
import com.zenvevio.lancher.nethttp.bean.PicBean;

import java.util.List;

public class ParamBatchUploadLocalPic extends BaseModel {

    private int lessonId;
    private String lessonUid;
    private int musicalInstrumentType;
    /**
     * Held by reference, so SongBean entries added to the caller's list after construction also
     * appear here.
     */
    private List<SongBean> repertoireList;


    public int getLessonId() {
        return lessonId;
    }

    /**
     * This is the only outer constructor, so the class has no no-arg form and all four outer
     * fields are supplied up front.
     */
    public ParamBatchUploadLocalPic(int lessonId, String lessonUid, int musicalInstrumentType, List<SongBean> repertoireList) {
        this.lessonId = lessonId;
        this.lessonUid = lessonUid;
        this.musicalInstrumentType = musicalInstrumentType;
        this.repertoireList = repertoireList;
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

    public int getMusicalInstrumentType() {
        return musicalInstrumentType;
    }

    public void setMusicalInstrumentType(int musicalInstrumentType) {
        this.musicalInstrumentType = musicalInstrumentType;
    }

    public List<SongBean> getRepertoireList() {
        return repertoireList;
    }

    public void setRepertoireList(List<SongBean> repertoireList) {
        this.repertoireList = repertoireList;
    }

    /**
     * Declares no constructor, so Java's default one leaves pictureList and repertoireName null
     * until their setters run.
     */
    public static class SongBean extends BaseModel {

        private List<PicBean> pictureList;
        private String repertoireName;

        public String getRepertoireName() {
            return repertoireName;
        }

        public void setRepertoireName(String repertoireName) {
            this.repertoireName = repertoireName;
        }

        public List<PicBean> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<PicBean> pictureList) {
            this.pictureList = pictureList;
        }
    }
}
