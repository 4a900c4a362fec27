/*
 * Presenter for the search-select activity with two independent searches. Books are searched by
 * query, grade id, lesson id and the isSearch flag, and tracks by query with a page number and
 * page size. Each request is bound to the activity lifecycle and maps the returned beans one by
 * one through their own factory methods. It then passes the list to onBooksLoaded or
 * onTracksLoaded. A non-zero response code produces no callback, and errors go to ErrorHandler.
 */
package com.zenvevio.lancher.modules.tablature;

import com.zenvevio.lancher.entities.tablature.SearchBooksModel;
import com.zenvevio.lancher.entities.tablature.SearchSelectTracksModel;
import com.zenvevio.lancher.net.bean.MusicBookList;
import com.zenvevio.lancher.net.bean.MusicChapterList;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

public class SearchSelectPresenter extends BasePresenter2<SearchSelectActivity> {

    public void searchBooks(String query, int gradeId, int lessonId, boolean isSearch) {
        LancherApi.searchMusicBooks(query, gradeId, lessonId, isSearch)
                .compose(getV().bindToLifecycle())
                .subscribe(listBody -> {
                    // Only code 0 is mapped. The model list keeps the order of the server's book
                    // list.
                    if (listBody.getCode() == 0) {
                        List<MusicBookList.Book> bookList = listBody.getData().getBookList();
                        List<SearchBooksModel> list = new ArrayList<>();
                        for (MusicBookList.Book book : bookList) {
                            list.add(book.createSearchBooksModel());
                        }
                        getV().onBooksLoaded(list);
                    }
                }, ErrorHandler::handle);
    }

    public void searchTracks(String query, int page, int pageSize) {
        // Like searchBooks, a failed request is passed to ErrorHandler.
        LancherApi.searchMusicChapters(query, page, pageSize)
                .compose(getV().bindToLifecycle())
                .subscribe(listBody -> {
                    if (listBody.getCode() == 0) {
                        // Here the response data is the chapter list itself, while the book search
                        // reads getBookList() from a wrapper.
                        List<MusicChapterList.MusicChapter> musicChapters = listBody.getData();
                        List<SearchSelectTracksModel> list = new ArrayList<>();
                        for (MusicChapterList.MusicChapter chapter : musicChapters) {
                            list.add(chapter.createSearchSelectTracksModel());
                        }
                        // The whole page is delivered in one call, even when it is empty.
                        getV().onTracksLoaded(list);
                    }
                }, ErrorHandler::handle);
    }
}
