/*
 * Describes one piece in a piano book: the book, the piece, its cover and authors, the bar total,
 * and a list of ChpoModel entries. It implements Serializable, so it can be passed whole through
 * Java serialization. It carries no Jackson annotations, so it has no NON_NULL or unknown-property
 * handling of its own. A selection flag that lives only on the client sits beside the server data.
 */
package com.zenvevio.lancher.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 赞曲列表
 *
 */
public class TrackModel implements Serializable {
    private int pianoBookId;// 钢琴曲集Id
    private String pianoBookName;// 钢琴曲集名称
    private String cover;//封面
    private String author;// 所有作者信息
    private int pianoRepertoireId;// 钢琴曲目Id
    private String pianoRepertoireName;// 钢琴曲目名称
    /**
     * Stored apart from pianoPictureInfoList; nothing here keeps it equal to that list's size.
     */
    private int pianoPictureCount;// 小节总数
    /**
     * Null until set; the getter and setter hand the same list reference in and out without
     * copying it.
     */
    private List<ChpoModel> pianoPictureInfoList;
    /**
     * Local selection state that starts as false. It is not transient, so it is included when the
     * object is serialized.
     */
    private boolean isSelected = false;


    public int getPianoBookId() {
        return pianoBookId;
    }

    public void setPianoBookId(int pianoBookId) {
        this.pianoBookId = pianoBookId;
    }

    public String getPianoBookName() {
        return pianoBookName;
    }

    public void setPianoBookName(String pianoBookName) {
        this.pianoBookName = pianoBookName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getPianoRepertoireId() {
        return pianoRepertoireId;
    }

    public void setPianoRepertoireId(int pianoRepertoireId) {
        this.pianoRepertoireId = pianoRepertoireId;
    }

    public String getPianoRepertoireName() {
        return pianoRepertoireName;
    }

    public void setPianoRepertoireName(String pianoRepertoireName) {
        this.pianoRepertoireName = pianoRepertoireName;
    }

    public int getPianoPictureCount() {
        return pianoPictureCount;
    }

    public void setPianoPictureCount(int pianoPictureCount) {
        this.pianoPictureCount = pianoPictureCount;
    }

    public List<ChpoModel> getPianoPictureInfoList() {
        return pianoPictureInfoList;
    }

    public void setPianoPictureInfoList(List<ChpoModel> pianoPictureInfoList) {
        this.pianoPictureInfoList = pianoPictureInfoList;
    }

    /**
     * The getter and setter pair gives a bean property named "selected", not "isSelected".
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
