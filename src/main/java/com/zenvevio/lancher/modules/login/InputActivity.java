/*
 * Hosts the code-entry step of registration by adding an InputCodeFragment with the
 * "verify_code_regist" type for the phone in its intent.
 */
package com.zenvevio.lancher.modules.login;

import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityInputBinding;
import com.zenvevio.mvp.mvp.BasePresenter;

/**
 * Description : 验证码输入
 */

public class InputActivity extends ZmBaseActivity<ActivityInputBinding, BasePresenter> {

    @Override
    public int getContainerId() {
        // addFragment places fragments into this container.
        return R.id.frame_login;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input;
    }


    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        addFragment(InputCodeFragment.newInstance(getIntent().getStringExtra("formatted_phone_number"), "verify_code_regist"), true);

    }
}
