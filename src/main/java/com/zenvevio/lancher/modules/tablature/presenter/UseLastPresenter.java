/*
 * Loads the songs of an earlier lesson and copies the pictures the student ticks into the current
 * lesson. loadLastUsed fetches the earlier songs grouped by role and flattens the groups into one
 * list for the activity, passing the whole answer too. useLast sends the ticked ids per role and
 * closes the activity once the server accepts them. Both show the server's message on a non-zero
 * code.
 */
package com.zenvevio.lancher.modules.tablature.presenter;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.modules.tablature.view.UseLastActivity;
import com.zenvevio.lancher.net.PrepareApiService;
import com.zenvevio.lancher.nethttp.bean.LastUsedItem;
import com.zenvevio.lancher.nethttp.bean.LastUsedSongBean;
import com.zenvevio.lancher.nethttp.parambody.ParamUsePartOfLastUsedSong;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;
import com.zenvevio.mvp.net.ApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of UseLastActivity: the last lesson's songs by role, and the ticked pictures copied
 * into this lesson.
 */
public class UseLastPresenter extends BasePresenter2<UseLastActivity> {

    public void loadLastUsed(int lastLessonId) {
        Map<String, Object> params = new HashMap<>();
        params.put("lastLessonId", lastLessonId);
        ApiClient.create(PrepareApiService.class)
                .getLastUsedSong(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getV().bindToLifecycle())
                .subscribe(body -> {
                    if (body.getCode() == 0) {
                        LastUsedSongBean song = body.getData();
                        // Items are ordered seller, then teacher, then student, and a null group
                        // adds nothing. For example, seller 2, teacher null and student 3 give
                        // five items.
                        List<LastUsedItem> items = new ArrayList<>();
                        items.addAll(orEmpty(song.getSeller()));
                        items.addAll(orEmpty(song.getTeacher()));
                        items.addAll(orEmpty(song.getStudent()));
                        getV().setLastUsedSong(song);
                        getV().setLastUsedItems(items);
                    } else {
                        ToastUtils.show(getV(), body.getMsg());
                    }
                }, ErrorHandler::handle);
    }

    public void useLast(int lessonId, String lessonUid, List<Integer> sellerIds, List<Integer> studentIds, List<Integer> teacherIds) {
        // The ids reach ParamUsePartOfLastUsedSong in the order seller, student, teacher, which
        // matches this method's parameters. finish runs only on code 0.
        ApiClient.create(PrepareApiService.class)
                .usePartOfLastUsedSong(new ParamUsePartOfLastUsedSong(lessonId, lessonUid, sellerIds, studentIds, teacherIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getV().bindToLifecycle())
                .subscribe(body -> {
                    if (body.getCode() == 0) {
                        getV().finish();
                    } else {
                        ToastUtils.show(getV(), body.getMsg());
                    }
                }, ErrorHandler::handle);
    }

    /**
     * Collections.emptyList cannot be changed, but the result is only read by addAll.
     */
    private static List<LastUsedItem> orEmpty(List<LastUsedItem> items) {
        return items == null ? Collections.emptyList() : items;
    }
}
