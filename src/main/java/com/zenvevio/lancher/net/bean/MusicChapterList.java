/*
 * Holds one score book, with its name, author and cover, and its pieces. Each MusicChapter lists
 * its page pictures and can turn them into a SearchSelectTracksModel. UriUtils.buildSlideUrl makes
 * each image address from a picture's hash and index.
 */
package com.zenvevio.lancher.net.bean;

import com.zenvevio.lancher.entities.tablature.SearchSelectTracksModel;
import com.zenvevio.lancher.util.UriUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 谱库章节: one book with its pieces, each piece with its pictures.
 */
public class MusicChapterList {

    private String pianoBookName;
    private String author;
    private String cover;
    private List<MusicChapter> pianoRepertoireInfoList;

    public String getPianoBookName() {
        return pianoBookName;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public List<MusicChapter> getPianoRepertoireInfoList() {
        return pianoRepertoireInfoList;
    }

    public static class MusicChapter {

        private int pianoRepertoireId;
        private String pianoRepertoireName;
        /**
         * A count sent alongside the list; nothing here checks it against the list's size.
         */
        private int pianoPictureCount;
        private List<PianoPictureInfo> pianoPictureInfoList;
        /**
         * Only the setter changes it; a new object starts false, as any Java boolean field does.
         */
        private boolean selected;

        public int getPianoRepertoireId() {
            return pianoRepertoireId;
        }

        public String getPianoRepertoireName() {
            return pianoRepertoireName;
        }

        public int getPianoPictureCount() {
            return pianoPictureCount;
        }

        public List<PianoPictureInfo> getPianoPictureInfoList() {
            return pianoPictureInfoList;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Builds one address per picture in list order, so urls.get(i) belongs to the i-th
         * picture. An empty list gives no addresses, and a null list throws NullPointerException
         * in the loop. The picture list itself goes on beside the addresses.
         */
        public SearchSelectTracksModel createSearchSelectTracksModel() {
            List<String> urls = new ArrayList<>();
            for (PianoPictureInfo info : pianoPictureInfoList) {
                urls.add(UriUtils.buildSlideUrl(info.getLesHash(), info.getImageIndex()));
            }
            return new SearchSelectTracksModel(pianoRepertoireName, urls, pianoPictureInfoList);
        }

        /**
         * Serializable, so these pictures can be written with Java serialization; MusicChapter
         * itself is not.
         */
        public static class PianoPictureInfo implements Serializable {

            private int pianoPictureId;
            private String lesHash;
            private int imageIndex;

            public int getPianoPictureId() {
                return pianoPictureId;
            }

            public String getLesHash() {
                return lesHash;
            }

            public int getImageIndex() {
                return imageIndex;
            }
        }
    }
}
