package com.zenvevio.lancher.modules.tablature.model;

import com.zenvevio.lancher.nethttp.bean.PictureInfo;
import com.zenvevio.lancher.nethttp.bean.SongInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One song of a lesson as the preparation screens show it: its name, book, role, folder and the
 * addresses of its pictures (picList; local paths while a song is being uploaded).
 */
public class Song {

    private int songId;
    private String songName;
    private String bookName;
    private String role;
    private int folderType;
    /**
     * Empty, not null, for a Song made with new.
     */
    private List<String> picList = new ArrayList<>();
    private List<PictureInfo> pictureInfoList = new ArrayList<>();

    /**
     * A song of the lesson as the server sends it; picList holds the pictures' addresses.
     */
    public static Song from(SongInfo info, List<String> picUrls) {
        Song song = new Song();
        song.songId = info.getPianoRepertoireId();
        song.songName = info.getPianoRepertoireName();
        song.bookName = info.getPianoBookName();
        song.role = info.getRole();
        song.folderType = info.getFolderType();
        // A null list from the server keeps the empty one, so callers can iterate.
        if (info.getPianoPictureInfoList() != null) {
            song.pictureInfoList = info.getPianoPictureInfoList();
        }
        // Stored as given, not copied: later edits to picUrls change the song.
        song.picList = picUrls;
        return song;
    }

    public int getSongId() {
        return songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getRole() {
        return role;
    }

    public int getFolderType() {
        return folderType;
    }

    public List<String> getPicList() {
        return picList;
    }

    /**
     * Replaces the list; the old one is not changed.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public List<PictureInfo> getPictureInfoList() {
        return pictureInfoList;
    }
}
