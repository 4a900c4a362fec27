/*
 * Shows the progress and hides the content, fetches the remaining hours, then on success hides the
 * progress, fills the view and shows the content. On failure only the progress is hidden, so the
 * content stays hidden until a later call succeeds.
 */
package com.zenvevio.lancher.modules.studyrecord.presenter;

import com.zenvevio.lancher.modules.studyrecord.view.RemainTimeFragment;
import com.zenvevio.lancher.nethttp.api.StudyRecordApi;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.lancher.nethttp.base.HttpObserver;
import com.zenvevio.lancher.nethttp.bean.RemainClassHour;
import com.zenvevio.mvp.mvp.BasePresenter2;

/**
 * Loads the lessons and hours left and the lessons bought; the content shows once they came.
 */
public class RemainTimePresenter extends BasePresenter2<RemainTimeFragment> {

    public void loadRemainTime() {
        getV().setProgressVisible(true);
        getV().setContentVisible(false);
        StudyRecordApi.getRemainClassHour()
                .compose(getV().<CommonBaseBean<RemainClassHour>>bindToLifecycle())
                .subscribe(new HttpObserver<RemainClassHour>() {
                    @Override
                    protected void onSuccess(RemainClassHour remainClassHour) {
                        getV().setProgressVisible(false);
                        getV().showRemainTime(remainClassHour);
                        // Shown only after it is filled, so the content never appears empty.
                        getV().setContentVisible(true);
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) {
                        super.onFailure(throwable, isNetWorkError);
                        getV().setProgressVisible(false);
                    }
                });
    }
}
