/*
 * Presenter that runs a book search for the select-books fragment and turns each returned book
 * into a SearchBooksModel. Each response or error ends in an appendBooks call: the mapped list on
 * code 0, and an empty list on any other code or an error. The fragment therefore hears back on
 * every outcome. The request is bound to the fragment lifecycle.
 */
package com.zenvevio.lancher.modules.tablature;

import com.zenvevio.lancher.entities.tablature.SearchBooksModel;
import com.zenvevio.lancher.net.bean.MusicBookList;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

public class SearchSelectBooksPresenter extends BasePresenter2<SearchSelectBooksFragment> {

    public void searchBooks(String query, int gradeId, int lessonId, boolean isSearch) {
        LancherApi.searchMusicBooks(query, gradeId, lessonId, isSearch)
                .compose(getV().bindToLifecycle())
                .subscribe(listBody -> {
                    if (listBody.getCode() == 0) {
                        List<MusicBookList.Book> bookList = listBody.getData().getBookList();
                        List<SearchBooksModel> list = new ArrayList<>();
                        // Models are created in the server's order, one per book.
                        for (MusicBookList.Book book : bookList) {
                            list.add(book.createSearchBooksModel());
                        }
                        getV().appendBooks(list);
                    } else {
                        // A non-zero code still reaches the view, as an empty list.
                        getV().appendBooks(new ArrayList<>());
                    }
                }, throwable -> {
                    // Errors are logged first and then answered with an empty list, like a failed
                    // code.
                    ErrorHandler.handle(throwable);
                    getV().appendBooks(new ArrayList<>());
                });
    }
}
