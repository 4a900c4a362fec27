/*
 * Sends two independent requests at once, one for the guide steps and one for the description
 * image. Each is bound to the activity's lifecycle and handed back through setSteps or loadImage,
 * and the replies may arrive in either order.
 */
package com.zenvevio.lancher.modules.detection.presenter;

import com.zenvevio.lancher.modules.detection.view.MusicDetectionActivity;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

/**
 * Loads the camera placement guide: its steps, and the picture of a well placed camera.
 */
public class DetectionPresenter extends BasePresenter2<MusicDetectionActivity> {

    public void loadData() {
        LancherApi.getLensSteps()
                .compose(getV().bindToLifecycle())
                .subscribe(bean -> {
                    // A non-zero code leaves the view as it is; request errors go to ErrorHandler.
                    if (bean.getCode() == 0) {
                        getV().setSteps(bean.getData());
                    }
                }, ErrorHandler::handle);
        LancherApi.getLensDescription()
                .compose(getV().bindToLifecycle())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        getV().loadImage(bean.getData().getStudentLensUseDescription());
                    }
                }, ErrorHandler::handle);
    }
}
