/*
 * Loads a lesson's preparation data and applies the student's changes to it. loadLesson fetches
 * the lesson, turns each SongInfo into a Song with its picture paths, collects the remark
 * pictures' addresses and hands all of it to the fragment. savePictures, deletePictures and
 * deleteSong each send one change and then call loadLesson again, so the fragment is redrawn from
 * the server's data rather than patched locally.
 */
package com.zenvevio.lancher.modules.tablature.presenter;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.common.data.RemarkPic;
import com.zenvevio.lancher.helper.PicturePathHelper;
import com.zenvevio.lancher.modules.tablature.model.Song;
import com.zenvevio.lancher.modules.tablature.view.BasePrepareFragment;
import com.zenvevio.lancher.net.PrepareApiService;
import com.zenvevio.lancher.nethttp.bean.LessonPrepareAndLessonInfo;
import com.zenvevio.lancher.nethttp.bean.SongInfo;
import com.zenvevio.lancher.nethttp.parambody.ParamAddPicToSong;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;
import com.zenvevio.mvp.net.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter of BasePrepareFragment: the lesson with its songs and pictures, and the changes the
 * student makes to them (pictures added or removed, songs removed), each followed by a reload.
 */
public class PrepareFragmentPresenter extends BasePresenter2<BasePrepareFragment> {

    /**
     * Each request gets its service from ApiClient.create; the presenter keeps no field for it.
     */
    private PrepareApiService api() {
        return ApiClient.create(PrepareApiService.class);
    }

    public void loadLesson(int lessonId) {
        Map<String, Object> params = new HashMap<>();
        params.put("lessonId", lessonId);
        api().getLessonPrepareAndLessonInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getV().bindToLifecycle())
                .subscribe(body -> {
                    // hideLoading runs first in both the answer branch and the error branch. On a
                    // non-zero code only a toast follows, and setContentVisible is not reached.
                    getV().hideLoading();
                    if (body.getCode() != 0) {
                        ToastUtils.show(getV().getContext(), body.getMsg());
                        return;
                    }
                    LessonPrepareAndLessonInfo info = body.getData();
                    getV().bindLessonInfo(info);
                    // A null musicScore gives an empty list instead of skipping the step, so
                    // setSongs is still called.
                    List<Song> songs = new ArrayList<>();
                    if (info.getMusicScore() != null) {
                        for (SongInfo song : info.getMusicScore()) {
                            songs.add(Song.from(song, PicturePathHelper.getPicPaths(song.getPianoPictureInfoList())));
                        }
                    }
                    getV().setSongs(songs);
                    // Only each RemarkPic's picUrl reaches the fragment; a null list likewise
                    // becomes an empty one.
                    List<String> remarkPics = new ArrayList<>();
                    if (info.getRemarkPicList() != null) {
                        for (RemarkPic pic : info.getRemarkPicList()) {
                            remarkPics.add(pic.getPicUrl());
                        }
                    }
                    getV().showPics(remarkPics);
                    // the use-last screen is started with this value (BasePrepareFragment.onUseLastClick)
                    getV().setPicFolderType(info.getLastLessonId());
                    // The use-last button shows only when enableUseLast is set. setContentVisible
                    // comes last, after every part of the screen has its data.
                    getV().setLeftButtonVisible(info.isEnableUseLast());
                    getV().setContentVisible(true);
                }, e -> {
                    getV().hideLoading();
                    ErrorHandler.handle(e);
                });
    }

    /** Uploads the picked files, then adds them to the song. */
    public void savePictures(List<String> picList, Song song, int lessonId, String lessonUid, int subjectId) {
        // Each picked path becomes one multipart part. The key closes the name's quote so the part
        // also gets filename=<path>, and equal paths would share one key.
        Map<String, RequestBody> files = new LinkedHashMap<>();
        for (String path : picList) {
            files.put("files\"; filename=\"" + path, RequestBody.create(MediaType.parse("multipart/form-data"), new File(path)));
        }
        // A non-zero upload code skips addPicToSong and passes that code on. Otherwise the PicBean
        // list is added to the song with its folder type and id. In both cases subscribe ignores
        // the code and reloads, while an exception goes to ErrorHandler without a reload.
        api().uploadLocalPic(files)
                .flatMap(body -> body.getCode() != 0 ? Observable.just(body.getCode())
                        : api().addPicToSong(new ParamAddPicToSong(song.getFolderType(), lessonId, lessonUid, subjectId, song.getSongId(), body.getData()))
                        .map(added -> added.getCode()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getV().bindToLifecycle())
                .subscribe(code -> loadLesson(lessonId), ErrorHandler::handle);
    }

    public void deletePictures(List<Integer> pictureIds, int lessonId, String lessonUid, String role) {
        // Nothing to remove means no request and no reload.
        if (pictureIds == null || pictureIds.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("lessonId", lessonId);
        params.put("lessonUid", lessonUid);
        params.put("role", role);
        params.put("idList", pictureIds);
        api().deletePictures(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getV().bindToLifecycle())
                .subscribe(body -> loadLesson(lessonId), ErrorHandler::handle);
    }

    public void deleteSong(int lessonId, String lessonUid, int songId, int folderType) {
        Map<String, Object> params = new HashMap<>();
        params.put("lessonId", lessonId);
        params.put("lessonUid", lessonUid);
        params.put("repertoireId", songId);
        params.put("folderType", folderType);
        api().deleteSong(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getV().bindToLifecycle())
                .subscribe(body -> {
                    // A non-zero code shows the server's message, but the lesson is reloaded in
                    // both cases.
                    if (body.getCode() != 0) {
                        ToastUtils.show(getV().getContext(), body.getMsg());
                    }
                    loadLesson(lessonId);
                }, ErrorHandler::handle);
    }
}
