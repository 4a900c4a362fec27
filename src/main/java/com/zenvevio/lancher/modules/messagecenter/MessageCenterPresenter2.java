/*
 * Fetches one page of messages for a category and marks messages read, for a
 * SimpleNotificationActivity view. Each request is bound to the view's lifecycle. A code of 0
 * hands the list to the view; other codes and errors end in onLoadFailed, and errors also go to
 * ErrorHandler.
 */
package com.zenvevio.lancher.modules.messagecenter;

import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.MessageBean;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

public class MessageCenterPresenter2 extends BasePresenter2<SimpleNotificationActivity> {
  public void loadMessages(String category, int pageNumber, int pageSize) {
    LancherApi.getMessages(category, pageNumber, pageSize)
        .compose(getV().bindToLifecycle())
        .subscribe(msgsBean -> {
          // Code 0 delivers the list to the view; any other code is reported through onLoadFailed.
          if (msgsBean.getCode() == 0) {
            MessageBean messageBean = msgsBean.getData();
          // pageNumber and pageSize are passed back unchanged so the view can tell which page this
          // list belongs to.
          getV().onMessagesLoaded(pageNumber, pageSize, messageBean.getList());
          } else {
            getV().onLoadFailed();
          }
        }, throwable -> {
          ErrorHandler.handle(throwable);
          getV().onLoadFailed();
        });
  }

  public void markRead(String msgIds) {
    LancherApi.markMessagesRead(msgIds)
        .compose(getV().bindToLifecycle())
        .subscribe(bodyBean -> {
          bodyBean.getCode();
        }, ErrorHandler::handle);
  }
}
