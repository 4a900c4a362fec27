/*
 * Host activity for the settings screens. It places SettingFragment in its frame container. When
 * launched with extra_need_change_pwd set, it stacks UpdatePwdFragment on top, so the user lands
 * straight on the password form.
 */
package com.zenvevio.lancher.modules.setting;

import android.os.Bundle;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.mvp.mvp.BasePresenter;

public class SettingActivity extends ZmBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public int getContainerId() {
        return R.id.frame_setting;
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) super.createPresenter();
    }

    @Override
    public Object newP() {
        return createPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        // The settings list is added before the password form, so the form sits above it.
        addFragment(SettingFragment.newInstance(), true);
        // The extra defaults to false, so a plain launch shows only the settings list.
        boolean changePwd = getIntent().getBooleanExtra("extra_need_change_pwd", false);

        if (changePwd) {
            addFragment(UpdatePwdFragment.newInstance(), true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
