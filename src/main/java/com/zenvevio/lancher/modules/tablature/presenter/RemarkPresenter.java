/*
 * Reads the remark lock time from the lesson settings and sends a lesson's remark, reporting each
 * answer back to RemarkActivity.
 */
package com.zenvevio.lancher.modules.tablature.presenter;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.modules.tablature.view.RemarkActivity;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.PrepareApiService;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;
import com.zenvevio.mvp.net.ApiClient;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of RemarkActivity: the lock window from the lesson settings, and the remark sent.
 */
public class RemarkPresenter extends BasePresenter2<RemarkActivity> {

    public void loadConfig() {
        // The settings call takes no parameters, so an empty map is sent. A non-zero code is
        // ignored, and the activity keeps the lock window it already had.
        ApiClient.create(PrepareApiService.class)
                .getLessonConfig(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getV().bindToLifecycle())
                .subscribe(body -> {
                    if (body.getCode() == 0) {
                        getV().setLockWindowSeconds(body.getData().getLockTime());
                    }
                }, ErrorHandler::handle);
    }

    public void submitRemark(int lessonId, String remark) {
        // This method sets no schedulers, only the lifecycle binding. The activity itself is the
        // toast's context, and only code 0 counts as sent.
        LancherApi.submitRemark(lessonId, remark)
                .compose(getV().bindToLifecycle())
                .subscribe(body -> {
                    if (body.getCode() == 0) {
                        getV().onSubmitSuccess();
                    } else {
                        ToastUtils.show(getV(), body.getMsg());
                    }
                }, ErrorHandler::handle);
    }
}
