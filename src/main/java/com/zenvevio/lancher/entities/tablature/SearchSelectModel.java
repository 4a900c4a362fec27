/*
 * Pairs a list of SearchBooksModel with a list of SearchSelectTracksModel, the track variant that
 * carries a selected flag, in one Serializable object.
 */
package com.zenvevio.lancher.entities.tablature;

import java.io.Serializable;
import java.util.List;

public class SearchSelectModel implements Serializable {

    private List<SearchBooksModel> searchBooksModels;
    private List<SearchSelectTracksModel> searchSelectTracksModels;

    /**
     * Stores both list references as given, so toggling selection on a track through a returned
     * list changes the state seen by every holder of that same list.
     */
    public SearchSelectModel(List<SearchBooksModel> searchBooksModels, List<SearchSelectTracksModel> searchSelectTracksModels) {
        this.searchBooksModels = searchBooksModels;
        this.searchSelectTracksModels = searchSelectTracksModels;
    }

    public List<SearchBooksModel> getSearchBooksModels() {
        return searchBooksModels;
    }

    public void setSearchBooksModels(List<SearchBooksModel> searchBooksModels) {
        this.searchBooksModels = searchBooksModels;
    }

    public List<SearchSelectTracksModel> getSearchSelectTracksModels() {
        return searchSelectTracksModels;
    }

    public void setSearchSelectTracksModels(List<SearchSelectTracksModel> searchSelectTracksModels) {
        this.searchSelectTracksModels = searchSelectTracksModels;
    }
}
