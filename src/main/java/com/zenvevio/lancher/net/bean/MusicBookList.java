/*
 * Holds the score library lists: the books found and the books this student has used. UsedBook
 * extends Book with a piece id. A Book turns itself into the SearchBooksModel that the search code
 * takes.
 */
package com.zenvevio.lancher.net.bean;

import com.zenvevio.lancher.entities.tablature.SearchBooksModel;
import com.zenvevio.mvp.common.databinding.AdapterItem;

import java.util.List;

/**
 * 谱库列表: the books found, and the books this student has used.
 */
public class MusicBookList {

    private List<Book> bookList;
    private List<UsedBook> usedList;

    public List<Book> getBookList() {
        return bookList;
    }

    public List<UsedBook> getUsedList() {
        return usedList;
    }

    public static class Book implements AdapterItem {

        private int pianoBookId;
        private String pianoBookName;
        private String author;
        private String cover;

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
         * Arguments follow the constructor's order: cover, name, author, id. A UsedBook gives the
         * same model without its piece id.
         */
        public SearchBooksModel createSearchBooksModel() {
            return new SearchBooksModel(cover, pianoBookName, author, pianoBookId);
        }

        @Override
        public int getItemViewLayoutId() {
            return 0;
        }
    }

    public static class UsedBook extends Book {

        /**
         * A piece id, held in addition to the book id that UsedBook inherits.
         */
        private int pianoRepertoireId;

        public int getPianoRepertoireId() {
            return pianoRepertoireId;
        }
    }
}
