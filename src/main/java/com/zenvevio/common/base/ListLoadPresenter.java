package com.zenvevio.common.base;

import android.app.Activity;

/**
 * A page of the framework as its base class drives it: its layout, the init hooks run once the
 * layout is in place (views, then listeners, then data), a loading state and the move to the
 * next page.
 */
public interface ListLoadPresenter {

    int getLayoutId();

    void initView();

    void initListener();

    void initData();

    void showLoading();

    void hideLoading();

    void go2Next(Class<? extends Activity> activityClass);

    /**
     * navigationMode also carries the extras and request code the next page is started with.
     */
    void go2Next(Class<? extends Activity> activityClass, NavigationMode navigationMode);
}
