/*
 * Holds one track entry with a name, a list of URL strings and a list of PianoPictureInfo objects,
 * plus a selected flag that changes independently of the other fields.
 */
package com.zenvevio.lancher.entities.tablature;

import com.zenvevio.lancher.net.bean.MusicChapterList;

import java.io.Serializable;
import java.util.List;

public class SearchSelectTracksModel implements Serializable {
    private boolean isSelected=false;//是否选择
    private String trackName;
    private List<String> chpoUrls;
    private List<MusicChapterList.MusicChapter.PianoPictureInfo> pianoPictureInfoList;

    /**
     * Sets the three content fields only; isSelected keeps its initial false, so each new track
     * begins unselected until setSelected(true) is called.
     */
    public SearchSelectTracksModel(String trackName, List<String> chpoUrls, List<MusicChapterList.MusicChapter.PianoPictureInfo> pianoPictureInfoList) {
        this.trackName = trackName;
        this.chpoUrls = chpoUrls;
        this.pianoPictureInfoList = pianoPictureInfoList;
    }

    public List<MusicChapterList.MusicChapter.PianoPictureInfo> getPianoPictureInfoList() {
        return pianoPictureInfoList;
    }

    public void setPianoPictureInfoList(List<MusicChapterList.MusicChapter.PianoPictureInfo> pianoPictureInfoList) {
        this.pianoPictureInfoList = pianoPictureInfoList;
    }

    /**
     * The getter is isSelected() and the setter is setSelected(), so bean tools see this property
     * as "selected", not "isSelected".
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public List<String> getChpoUrls() {
        return chpoUrls;
    }

    public void setChpoUrls(List<String> chpoUrls) {
        this.chpoUrls = chpoUrls;
    }
}
