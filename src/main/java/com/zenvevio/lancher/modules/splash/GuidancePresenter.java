/*
 * Fetches the guide's two web URLs and opens them in ZmWebViewActivity on behalf of
 * GuidanceActivity. loadUrls fills appointUrl and introUrl and caches introUrl under intro_url;
 * openFreeTrial and openIntro read whatever the fields hold at tap time.
 */
package com.zenvevio.lancher.modules.splash;

import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.Map;

public class GuidancePresenter extends BasePresenter2<GuidanceActivity> {

  private String appointUrl = "";
  private String introUrl = "";

  public void loadUrls() {
    LancherApi.getMonthLessons()
        .compose(getV().bindToLifecycle())
        .subscribe(bean -> {
          // Only code 0 updates the fields; other codes and errors leave them unchanged, and a
          // missing key gives null after the cast.
          if (bean.getCode() == 0) {
            Map<String, Object> additionalProperties = bean.getData().getAdditionalProperties();
            appointUrl = (String) additionalProperties.get("appointUrl");
            introUrl = (String) additionalProperties.get("introUrl");
            CacheManager.get(getV()).put("intro_url", introUrl);
          }
        }, ErrorHandler::handle);
  }

  public void openFreeTrial() {
    openWebView(appointUrl , "免费试听");
  }

  public void openIntro() {
    openWebView(introUrl , "星河琴房介绍");
  }

  private void openWebView(String url, String title) {
    ZmWebViewActivity.start(this.getV(), url, title);
  }
}
