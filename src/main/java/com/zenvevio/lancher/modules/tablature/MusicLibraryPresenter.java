/*
 * Searches music books and uploads or deletes lesson tablature through the network layer, passing
 * results to its MusicLibraryActivity view. Each request acts only when the response code is 0 and
 * sends errors to ErrorHandler.
 */
package com.zenvevio.lancher.modules.tablature;

import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.net.bean.MusicBookList;
import com.zenvevio.lancher.net.LessonRepository;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

public class MusicLibraryPresenter extends BasePresenter2<MusicLibraryActivity> {

    /**
     * Passes the used-book list first and the full book list second to updateBooks, so the view
     * gets both lists from one response.
     */
    public void loadMusicBooks(String kw, int courseType, int courseId, boolean refresh) {
        LancherApi.searchMusicBooks(kw, courseType, courseId, refresh)
                .compose(getV().bindToLifecycle())
                .subscribe(bookListEntity -> {
                    if (bookListEntity.getCode() == 0) {
                        MusicBookList musicBookList = bookListEntity.getData();
                        List<MusicBookList.Book> bookList = musicBookList.getBookList();
                        List<MusicBookList.UsedBook> usedBookList = musicBookList.getUsedList();
                        getV().updateBooks(usedBookList, bookList);
                    }
                }, ErrorHandler::handle);
    }

    /**
     * This searchMusicBooks overload takes paging arguments, and its results go to appendBooks,
     * which adds to the current list rather than replacing it. The response's used list is ignored
     * here.
     */
    public void loadBookList(String kw, int page, int pageSize, boolean useLevel) {
        LancherApi.searchMusicBooks(kw, page, pageSize, useLevel)
                .compose(getV().bindToLifecycle())
                .subscribe(zMResponse -> {
                    if (zMResponse.getCode() == 0) {
                        MusicBookList d = zMResponse.getData();
                        List<MusicBookList.Book> list = d.getBookList();
                        getV().appendBooks(list);
                    }
                }, ErrorHandler::handle);
    }

    public void uploadTablature(ArrayList<String> localPath, boolean shareStd, String lessonUid, int classType, String type) {
        // Unlike the searches, this subscription is not bound to the view's lifecycle, so the
        // callback can run after the view is gone.
        LessonRepository.uploadTablatures(localPath, lessonUid, classType, type)
                .subscribe(res -> {
                    if (res.getCode() == 0) {
                        // Logs the upload event, with the view as the first argument, before
                        // onUploadSuccess runs.
                        Analytics.trackEventWithLabel(getV(), "class_qinpu_up", "教室_琴谱_上传");
                        getV().onUploadSuccess();
                    }
                }, ErrorHandler::handle);
    }

    /**
     * Sends the delete request for mapId within the given lesson.
     */
    public void deleteTablature(int mapId, String lessonUid) {
        LessonRepository.deleteTablature(mapId, lessonUid)
                .subscribe(res -> {
                    if (res.getCode() == 0) {
                    }
                }, ErrorHandler::handle);
    }
}
