/*
 * Holds one selectable track in search results: its name, a list of URL strings, a list of
 * ChpoModel entries, and whether it is selected.
 */
package com.zenvevio.common.data;

import com.zenvevio.common.base.BaseModel;

import java.util.List;

public class SearchSelectTracksModel extends BaseModel {

    private String trackName;
    private List<String> chpoUrls;

    /**
     * Not set by the constructor; every new instance starts unselected until setSelected is
     * called.
     */
    private boolean isSelected = false;

    private List<ChpoModel> pianoPictureInfoList;

    /**
     * Both lists are stored as passed, so changes made through the caller's references show here
     * too.
     */
    public SearchSelectTracksModel(String trackName, List<String> chpoUrls,List<ChpoModel> pianoPictureInfoList) {
        this.trackName = trackName;
        this.chpoUrls = chpoUrls;
        this.pianoPictureInfoList = pianoPictureInfoList;
    }

    public List<ChpoModel> getPianoPictureInfoList() {
        return pianoPictureInfoList;
    }

    public void setPianoPictureInfoList(List<ChpoModel> pianoPictureInfoList) {
        this.pianoPictureInfoList = pianoPictureInfoList;
    }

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
