/*
 * Hosts the phone-entry login screen. It inflates a layout with one container and, when the UI is
 * bound, adds a SingleFragment into frame_single. The presenter comes from the superclass's
 * createPresenter, cast to BasePresenter.
 */
package com.zenvevio.lancher.modules.login;

import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.mvp.mvp.BasePresenter;

public class SingleActivity extends ZmBaseActivity {

    @Override
    public Object newP() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single;
    }

    @Override
    public int getContainerId() {
        return R.id.frame_single;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        addFragment(SingleFragment.newInstance(), true);
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) super.createPresenter();
    }
}
