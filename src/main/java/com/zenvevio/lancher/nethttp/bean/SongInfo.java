/*
 * Describes one piano repertoire entry: its id, name, book name, folder type, creation time, role,
 * an int usedLastLesson value, a list of PictureInfo entries, and a map for extra named values.
 * The class only stores and returns what callers set.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SongInfo extends BaseModel {
    /**
     * Stored as an int rather than a boolean, so any value, not just 0 or 1, is kept exactly as
     * given.
     */
    private int usedLastLesson;

    public int getUsedLastLesson() {
        return usedLastLesson;
    }

    public void setUsedLastLesson(int usedLastLesson) {
        this.usedLastLesson = usedLastLesson;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Declared after its accessors. Java resolves fields wherever they appear in the class body,
     * so this placement has no effect on behaviour.
     */
    private String role;
    private int pianoRepertoireId;
    private String pianoRepertoireName;
    private String pianoBookName;
    private int folderType;
    private long createTime;
    /**
     * Null until set. The setter stores the caller's list reference, and the getter hands back
     * that same reference.
     */
    private List<PictureInfo> pianoPictureInfoList;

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

    public String getPianoBookName() {
        return pianoBookName;
    }

    public void setPianoBookName(String pianoBookName) {
        this.pianoBookName = pianoBookName;
    }

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<PictureInfo> getPianoPictureInfoList() {
        return pianoPictureInfoList;
    }

    public void setPianoPictureInfoList(List<PictureInfo> pianoPictureInfoList) {
        this.pianoPictureInfoList = pianoPictureInfoList;
    }

    /**
     * Created eagerly, so getAdditionalProperties never returns null on a new object. Putting key
     * a with 1 and then with 2 leaves a mapped to 2, and HashMap also accepts a null key or value.
     * The getter returns the live map, not a copy.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
