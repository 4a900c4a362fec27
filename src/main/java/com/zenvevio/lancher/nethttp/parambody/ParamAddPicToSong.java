/*
 * Bundles three int codes, two lesson identifiers and a list of PicBean entries into one mutable
 * BaseModel subclass. The constructor fills every field, and the getters and setters expose each
 * one unchanged with no validation.
 */
package com.zenvevio.lancher.nethttp.parambody;

import com.zenvevio.common.base.BaseModel;
import com.zenvevio.lancher.nethttp.bean.PicBean;

import java.util.List;

public class ParamAddPicToSong extends BaseModel {

    private int folderType;
    private int lessonId;
    private String lessonUid;
    private int musicalInstrumentType;
    private int repertoireId;
    /**
     * Stores the caller's list reference, not a copy. Adding or removing PicBean entries in that
     * list after construction changes what getPictureList returns.
     */
    private List<PicBean> pictureList;

    /**
     * The only constructor takes all six values in field order. folderType and lessonId are
     * adjacent ints, as are musicalInstrumentType and repertoireId, so passing either pair swapped
     * still compiles.
     */
    public ParamAddPicToSong(int folderType, int lessonId, String lessonUid, int musicalInstrumentType, int repertoireId, List<PicBean> pictureList) {
        this.folderType = folderType;
        this.lessonId = lessonId;
        this.lessonUid = lessonUid;
        this.musicalInstrumentType = musicalInstrumentType;
        this.repertoireId = repertoireId;
        this.pictureList = pictureList;
    }

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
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

    public int getMusicalInstrumentType() {
        return musicalInstrumentType;
    }

    public void setMusicalInstrumentType(int musicalInstrumentType) {
        this.musicalInstrumentType = musicalInstrumentType;
    }

    public int getRepertoireId() {
        return repertoireId;
    }

    public void setRepertoireId(int repertoireId) {
        this.repertoireId = repertoireId;
    }

    public List<PicBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PicBean> pictureList) {
        this.pictureList = pictureList;
    }

}
