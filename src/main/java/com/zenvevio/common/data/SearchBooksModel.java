/*
 * Holds one book as a search result row: cover image URL, name, a second display text and its id.
 */
package com.zenvevio.common.data;

import com.zenvevio.common.base.BaseModel;

public class SearchBooksModel extends BaseModel {

    private String bookImgUrl;
    private String bookName;
    private String bookEditName;
    private int pianoBookId;

    public SearchBooksModel(String bookImgUrl, String bookName, String bookEditName, int pianoBookId) {
        this.bookImgUrl = bookImgUrl;
        this.bookName = bookName;
        this.bookEditName = bookEditName;
        this.pianoBookId = pianoBookId;
    }

    /**
     * Builds a row from a BookModel; note that bookEditName is filled with the author and
     * bookImgUrl with the cover.
     */
    public static SearchBooksModel createSearchBooksModel(BookModel bookModel) {
        return new SearchBooksModel(bookModel.getCover(), bookModel.getPianoBookName(), bookModel.getAuthor(), bookModel.getPianoBookId());
    }

    public int getPianoBookId() {
        return pianoBookId;
    }

    public void setPianoBookId(int pianoBookId) {
        this.pianoBookId = pianoBookId;
    }



    public String getBookImgUrl() {
        return bookImgUrl;
    }

    public void setBookImgUrl(String bookImgUrl) {
        this.bookImgUrl = bookImgUrl;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookEditName() {
        return bookEditName;
    }

    public void setBookEditName(String bookEditName) {
        this.bookEditName = bookEditName;
    }

}
