/*
 * Pairs a list of SearchBooksModel entries with a list of SearchTracksModel entries so that both
 * kinds travel as one Serializable object.
 */
package com.zenvevio.lancher.entities.tablature;

import java.io.Serializable;
import java.util.List;

public class SearchModel implements Serializable {

    private List<SearchBooksModel> searchBooksModels;
    private List<SearchTracksModel> searchTracksModels;

    /**
     * Keeps the caller's list references rather than copies, so later changes to those lists show
     * through; serializing succeeds only if the concrete list types used are serializable.
     */
    public SearchModel(List<SearchBooksModel> searchBooksModels, List<SearchTracksModel> searchTracksModels) {
        this.searchBooksModels = searchBooksModels;
        this.searchTracksModels = searchTracksModels;
    }

    public List<SearchBooksModel> getSearchBooksModels() {
        return searchBooksModels;
    }

    public void setSearchBooksModels(List<SearchBooksModel> searchBooksModels) {
        this.searchBooksModels = searchBooksModels;
    }

    public List<SearchTracksModel> getSearchTracksModels() {
        return searchTracksModels;
    }

    public void setSearchTracksModels(List<SearchTracksModel> searchTracksModels) {
        this.searchTracksModels = searchTracksModels;
    }
}
