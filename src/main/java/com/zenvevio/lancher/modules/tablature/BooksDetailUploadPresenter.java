/*
 * Presenter for the book-detail upload activity with two server calls. One fetches a book's
 * chapters and passes them to showChapters. The other sends a lesson id, uid and list of integer
 * ids to LancherApi.saveLessonPictures and calls onUploadSuccess. Both calls are bound to the
 * activity lifecycle and act only on response code 0.
 */
package com.zenvevio.lancher.modules.tablature;

import com.zenvevio.lancher.net.bean.MusicChapterList;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.List;

public class BooksDetailUploadPresenter extends BasePresenter2<BooksDetailUploadActivity> {

    public void loadChapters(int bookId) {
        // Errors are logged; on a non-zero code the view is not updated.
        LancherApi.getMusicChapters(bookId)
                .compose(getV().bindToLifecycle())
                .subscribe(listBody -> {
                    if (listBody.getCode() == 0) {
                        MusicChapterList data = listBody.getData();
                        getV().showChapters(data);
                    }
                }, ErrorHandler::handle);
    }

    public void deleteTracks(int lessonId, String lessonUid, List<Integer> list) {
        LancherApi.saveLessonPictures(lessonId, lessonUid, list)
                .compose(getV().bindToLifecycle())
                .subscribe(body -> {
                    // Only code 0 reaches onUploadSuccess. A non-zero code gives the view no
                    // callback, and a thrown error only goes to ErrorHandler.
                    if (body.getCode() == 0) {
                        getV().onUploadSuccess();
                    }
                }, ErrorHandler::handle);
    }

}
