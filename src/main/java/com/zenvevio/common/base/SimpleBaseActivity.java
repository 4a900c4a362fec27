package com.zenvevio.common.base;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * A framework page that needs no presenter of its own: layout, init hooks, clicks and the status
 * bar come from BaseMvpActivity.
 */
public abstract class SimpleBaseActivity extends BaseMvpActivity<MvpView, MvpBasePresenter<MvpView>> implements MvpView {

    @Override
    public MvpBasePresenter<MvpView> createPresenter() {
        // A plain presenter with no behaviour of its own; each call returns a new one.
        return new MvpBasePresenter<>();
    }

    /** No clicks of its own unless a page handles them. */
    @Override
    public void processClick(View view) {
    }
}
