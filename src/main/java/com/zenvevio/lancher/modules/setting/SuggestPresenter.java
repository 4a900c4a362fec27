/*
 * Sends the feedback text to the server on the fragment's lifecycle. Code 0 triggers
 * onSubmitSuccess, other codes do nothing, and errors go to ErrorHandler.
 */
package com.zenvevio.lancher.modules.setting;

import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

public class SuggestPresenter extends BasePresenter2<SuggestFragment> {

    public void submitSuggestion(String suggestion) {
        LancherApi.sendFeedback(suggestion)
                .compose(getV().bindToLifecycle())
                .subscribe(feedbackResultBodyBean -> {
                    if (feedbackResultBodyBean.getCode() == 0) {
                        getV().onSubmitSuccess();
                    }
                }, ErrorHandler::handle);
    }

}
