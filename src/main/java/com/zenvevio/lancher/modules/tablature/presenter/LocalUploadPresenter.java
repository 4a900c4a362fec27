/*
 * Uploads a student's own songs to a lesson in two stages. First, the files of each kept song go
 * up through uploadLocalPic, one song at a time, and each answer becomes a SongBean. Then the
 * gathered beans are sent in one batchUploadLocalPic call. The view gets onSubmitStart before
 * anything runs and ends with onUploadSuccess or onUploadFailed.
 */
package com.zenvevio.lancher.modules.tablature.presenter;

import android.text.TextUtils;

import com.zenvevio.lancher.modules.tablature.model.Song;
import com.zenvevio.lancher.modules.tablature.view.LocalUploadActivity;
import com.zenvevio.lancher.net.PrepareApiService;
import com.zenvevio.lancher.nethttp.bean.PicBean;
import com.zenvevio.lancher.nethttp.parambody.ParamBatchUploadLocalPic;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;
import com.zenvevio.mvp.net.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter of LocalUploadActivity: each named song's pictures are uploaded, then the songs are
 * added to the lesson together.
 */
public class LocalUploadPresenter extends BasePresenter2<LocalUploadActivity> {

    public void uploadSongs(List<Song> songs, int lessonId, String lessonUid, int musicalInstrumentType) {
        getV().onSubmitStart();
        List<Song> named = new ArrayList<>();
        for (Song song : songs) {
            // A song is kept only when its name is non-empty and picList has more than one entry;
            // files then leaves out the ITEM_ADD entry. If no song is kept, toList still emits an
            // empty list, so the batch call is made with no songs.
            if (!TextUtils.isEmpty(song.getSongName()) && song.getPicList().size() > 1) {
                named.add(song);
            }
        }
        PrepareApiService api = ApiClient.create(PrepareApiService.class);
        // concatMap waits for each upload to finish before starting the next, so the beans keep
        // the songs' order. A non-zero code throws and ends the whole chain in the error branch,
        // so no batch call is made.
        Observable.fromIterable(named)
                .concatMap(song -> api.uploadLocalPic(files(song.getPicList())).map(body -> {
                    if (body.getCode() != 0) {
                        throw new IllegalStateException(body.getMsg());
                    }
                    ParamBatchUploadLocalPic.SongBean bean = new ParamBatchUploadLocalPic.SongBean();
                    bean.setRepertoireName(song.getSongName());
                    bean.setPictureList(body.getData());
                    return bean;
                }))
                .toList()
                .toObservable()
                .flatMap(beans -> api.batchUploadLocalPic(new ParamBatchUploadLocalPic(lessonId, lessonUid, musicalInstrumentType, beans)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getV().bindToLifecycle())
                .subscribe(body -> {
                    if (body.getCode() == 0) {
                        getV().onUploadSuccess();
                    } else {
                        getV().onUploadFailed();
                    }
                }, e -> {
                    ErrorHandler.handle(e);
                    getV().onUploadFailed();
                });
    }

    /** The song's picture files as the upload's parts; the add tile is no file. */
    private static Map<String, RequestBody> files(List<String> picList) {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (String path : picList) {
            if (!LocalUploadActivity.ITEM_ADD.equals(path)) {
                // The key closes the part name's quote, so the header reads name="files";
                // filename="<path>" and each part carries its path as the file name. Two equal
                // paths would share one key and become a single part.
                parts.put("files\"; filename=\"" + path, RequestBody.create(MediaType.parse("multipart/form-data"), new File(path)));
            }
        }
        return parts;
    }
}
