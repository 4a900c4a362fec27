/*
 * Presenter behind the select-tracks fragment. It runs a paged chapter search and hands each page
 * of models to the fragment. It can also send a lesson id, uid and integer id list through
 * LancherApi.saveLessonPictures. Both calls are bound to the fragment lifecycle, act only on
 * response code 0 and pass errors to ErrorHandler.
 */
package com.zenvevio.lancher.modules.tablature;

import com.zenvevio.lancher.entities.tablature.SearchSelectTracksModel;
import com.zenvevio.lancher.net.bean.MusicChapterList;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

public class SearchSelectTracksPresenter extends BasePresenter2<SearchSelectTracksFragment> {

    public void deleteTracks(int lessonId, String lessonUid, List<Integer> list) {
        LancherApi.saveLessonPictures(lessonId, lessonUid, list)
                .compose(getV().bindToLifecycle())
                .subscribe(body -> {
                    if (body.getCode() == 0) {
                        getV().onUploadSuccess();
                    }
                }, ErrorHandler::handle);
    }

    public void searchTracks(String query, int page, int pageSize) {
        LancherApi.searchMusicChapters(query, page, pageSize)
                .compose(getV().bindToLifecycle())
                .subscribe(listBody -> {
                    // Each page is mapped in server order.
                    if (listBody.getCode() == 0) {
                        List<MusicChapterList.MusicChapter> musicChapters = listBody.getData();
                        List<SearchSelectTracksModel> list = new ArrayList<>();
                        for (MusicChapterList.MusicChapter chapter : musicChapters) {
                            SearchSelectTracksModel searchTracks = chapter.createSearchSelectTracksModel();
                            list.add(searchTracks);
                        }
                        // The page reaches the fragment through appendTracks. A non-zero code or
                        // an error makes no call, so that page never arrives.
                        getV().appendTracks(list);
                    }
                }, ErrorHandler::handle);
    }
}
