/*
 * Hosts the settings screens in the frame_setting container: it always adds the settings list
 * first, and when the extra_need_change_pwd extra is true it adds the change-password page on top
 * of it straight away.
 */
package com.zenvevio.lancher.modules.setting.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.mvp.mvp.IPresenter;

public class SettingActivity extends ZmBaseActivity {


    @Override
    public Object createBasePresenter() {
        return createPresenter();
    }

    @Override
    public IPresenter createPresenter() {
        // Defers to the base class, so this page declares no presenter of its own.
        return super.createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public int getContainerId() {
        return R.id.frame_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        addFragment(SettingFragment.newInstance(), true);

        // 如果需要修改密码，就直接展示修改密码页面
        Intent intent = getIntent();
        // A missing extra counts as false, so only callers that set it open the password page.
        boolean needChangePwd = intent.getBooleanExtra("extra_need_change_pwd", false);
        if (needChangePwd) {
            addFragment(UpdatePwdFragment.newInstance(), true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
