/*
 * Hosts the login flow in frame_login. It starts with a BasicLoginFragment built from the intent's
 * phone and student-type extras, and asks LoginActivityPresenter to run loginWithPlaceholder once
 * data is initialised.
 */
package com.zenvevio.lancher.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.mvp.mvp.BasePresenter;

/*
 * Description : 登陆页
 */

public class LoginActivity extends ZmBaseActivity {

    @Override
    public BasePresenter createPresenter() {
        // createPresenter and newP each build their own LoginActivityPresenter instance.
        return createLoginPresenter();
    }

    @Override
    public Object newP() {
        return createLoginPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        // A missing student type becomes -1, which hides the fragment's allowedToLogin view.
        addFragment(BasicLoginFragment.newInstance(getIntent().getStringExtra("formatted_phone_number"),
                getIntent().getIntExtra("extra_student_type", -1)), true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ((LoginActivityPresenter) getPresenter()).loginWithPlaceholder();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getContainerId() {
        return R.id.frame_login;
    }

    public LoginActivityPresenter createLoginPresenter() {
        return new LoginActivityPresenter();
    }

    //重新跳转登录
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that getIntent below returns the new extras; a fresh login
        // fragment is then added for them.
        setIntent(intent);
        addFragment(BasicLoginFragment.newInstance(getIntent().getStringExtra("formatted_phone_number"),
                getIntent().getIntExtra("extra_student_type", -1)), true);
    }

    public void logDebug(String content) {
        Log.d("xxx", content);
    }
}
