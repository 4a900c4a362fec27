package com.zenvevio.common.data;

import com.zenvevio.common.base.BaseModel;

import java.util.List;

/**
 * One book of the music library, as the server sends it (book lists, recently used books).
 */
public class BookModel extends BaseModel {

    /**
     * The fields are filled from the server's JSON by name, so renaming one stops it from being
     * read.
     */
    private int pianoBookId;
    private String pianoBookName;
    private String author;
    private String cover;
    /**
     * Set on recently used books: the repertoire last used from this book.
     */
    private int pianoRepertoireId;
    /**
     * Set on books found by a search: 2 when tracks of the book matched the keyword (they are in
     * pianoRepertoireInfoList).
     */
    private Integer resultType;
    /**
     * Null when the server sends no track list.
     */
    private List<TrackModel> pianoRepertoireInfoList;

    public int getPianoBookId() {
        return pianoBookId;
    }

    public String getPianoBookName() {
        return pianoBookName;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    /**
     * 0 when the server sends none, as it is a primitive int.
     */
    public int getPianoRepertoireId() {
        return pianoRepertoireId;
    }

    /**
     * Null when absent; unboxing it to int then throws NullPointerException.
     */
    public Integer getResultType() {
        return resultType;
    }

    public List<TrackModel> getPianoRepertoireInfoList() {
        return pianoRepertoireInfoList;
    }
}
