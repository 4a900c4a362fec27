/*
 * Pairs two lists of MusicBookList.Book in one Serializable object, with the same getters and
 * setters as SearchModel.
 */
package com.zenvevio.lancher.entities.tablature;

import com.zenvevio.lancher.net.bean.MusicBookList;

import java.io.Serializable;
import java.util.List;

public class SearchModel2 implements Serializable {

    private List<MusicBookList.Book> searchBooksModels;
    private List<MusicBookList.Book> searchTracksModels;

    /**
     * Both lists have the same element type, so nothing in the type system stops the arguments
     * from being swapped; the first comes back from getSearchBooksModels and the second from
     * getSearchTracksModels.
     */
    public SearchModel2(List<MusicBookList.Book> searchBooksModels, List<MusicBookList.Book> searchTracksModels) {
        this.searchBooksModels = searchBooksModels;
        this.searchTracksModels = searchTracksModels;
    }


    public List<MusicBookList.Book> getSearchBooksModels() {
        return searchBooksModels;
    }

    public void setSearchBooksModels(List<MusicBookList.Book> searchBooksModels) {
        this.searchBooksModels = searchBooksModels;
    }

    public List<MusicBookList.Book> getSearchTracksModels() {
        return searchTracksModels;
    }

    public void setSearchTracksModels(List<MusicBookList.Book> searchTracksModels) {
        this.searchTracksModels = searchTracksModels;
    }


}
