/*
 * Holds one track entry as a name and a list of URL strings, both set by the constructor and
 * replaceable through setters.
 */
package com.zenvevio.lancher.entities.tablature;

import java.io.Serializable;
import java.util.List;

public class SearchTracksModel implements Serializable {

    private String trackName;
    private List<String> chpoUrls;

    /**
     * Stores the list reference itself, so changes made to it outside this object are visible
     * here.
     */
    public SearchTracksModel(String trackName, List<String> chpoUrls) {
        this.trackName = trackName;
        this.chpoUrls = chpoUrls;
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
