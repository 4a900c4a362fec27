/*
 * Holds one book entry (an image URL, a name, an edit name and a numeric book id) that the
 * constructor sets all at once and that setters can change later.
 */
package com.zenvevio.lancher.entities.tablature;

import java.io.Serializable;

public class SearchBooksModel implements Serializable {

    private String bookImgUrl;
    private String bookName;
    private String bookEditName;
    private int pianoBookId;

    /**
     * Stores the four arguments as given, with no null or range checks; there is no no-argument
     * constructor, so every instance starts with all four values.
     */
    public SearchBooksModel(String bookImgUrl, String bookName, String bookEditName, int pianoBookId) {
        this.bookImgUrl = bookImgUrl;
        this.bookName = bookName;
        this.bookEditName = bookEditName;
        this.pianoBookId = pianoBookId;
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
