/*
 * Fetches the message-center summary and passes its data list to
 * MessageCenterActivity.showMessages. Nothing is shown for a non-zero code, and stream errors go
 * to ErrorHandler.
 */
package com.zenvevio.lancher.modules.messagecenter;

import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

public class MessageCenterPresenter extends BasePresenter2<MessageCenterActivity> {

    /**
     * 加载消息
     */
    public void loadMessages() {
        LancherApi.getMessageCenter()
                .compose(getV().bindToLifecycle())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        getV().showMessages(bean.getData());
                    }
                }, ErrorHandler::handleError);
    }

}
