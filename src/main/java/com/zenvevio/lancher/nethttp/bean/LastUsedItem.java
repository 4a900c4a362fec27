/*
 * One group of pictures shown on the reuse screen, with book and repertoire names, a folder type,
 * a role string and a creation time. Its picture list and selectAll flag are the parts that
 * change: after a preview, UseLastActivity rewrites each picture's selected flag and selectAll.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

import java.util.List;

public class LastUsedItem extends BaseModel {

        private long createTime;
        private int folderType;
        private String pianoBookName;
        private int pianoRepertoireId;
        private String pianoRepertoireName;
        /**
         * The getter returns this same list object, so flags set on its pictures persist in the
         * item. UseLastActivity loops over it without a null check.
         */
        private List<PictureInfo> pianoPictureInfoList;
        /**
         * Stored rather than computed from the pictures, so it can differ from their flags until a
         * caller sets it.
         */
        private boolean selectAll;
        private String role;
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

        public boolean isSelectAll() {
                return selectAll;
        }

        public void setSelectAll(boolean selectAll) {
                this.selectAll = selectAll;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getFolderType() {
                return folderType;
        }

        public void setFolderType(int folderType) {
                this.folderType = folderType;
        }

        public String getPianoBookName() {
                return pianoBookName;
        }

        public void setPianoBookName(String pianoBookName) {
                this.pianoBookName = pianoBookName;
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

        public List<PictureInfo> getPianoPictureInfoList() {
                return pianoPictureInfoList;
        }

        public void setPianoPictureInfoList(List<PictureInfo> pianoPictureInfoList) {
                this.pianoPictureInfoList = pianoPictureInfoList;
        }
}
