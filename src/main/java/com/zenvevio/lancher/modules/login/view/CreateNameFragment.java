/*
 * Registration step where the child's name is entered. Mobile, verification code, verification
 * type and password arrive as arguments and are read into fields when the UI is bound. Submit
 * registers with the typed name, skip registers with a default name, and both pass through the
 * presenter after showing loading. The login host activity asks for confirmation before back
 * leaves this step.
 */
package com.zenvevio.lancher.modules.login.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvevio.chat.library.util.ToastUtil;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentCreateNameBinding;
import com.zenvevio.lancher.helper.EditTextHelper;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.modules.login.presenter.CreateNamePresenter;

/**
 * 输入孩子姓名
 */
public class CreateNameFragment extends ZmBaseFragment {
    /**
     * Empty defaults stay in place for any argument that is missing.
     */
    private String mobile = "", verifyCode = "", verifyType = "", password = "";

    /**
     * The password is stored under the key "pwd" and read back into password by readArguments.
     */
    public static CreateNameFragment newInstance(String mobile, String verifyCode, String verifyType, String pwd) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putString("verifyCode", verifyCode);
        args.putString("verifyType", verifyType);
        args.putString("pwd", pwd);
        CreateNameFragment fragment = new CreateNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_name;
    }

    /**
     * 实例化presenter
     */
    @Override
    public CreateNamePresenter createPresenter() {
        return new CreateNamePresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // Arguments are read before the listeners are attached, so the fields are filled before
        // any click can use them.
        readArguments();
        ((FragmentCreateNameBinding) binding).titleBar.ivBack.setOnClickListener(this::onBackClick);
        ((FragmentCreateNameBinding) binding).etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextHelper.checkInput(((FragmentCreateNameBinding) binding).etName);
            }

            // The submit button follows whether the field currently has text.
            @Override
            public void afterTextChanged(Editable s) {
                // 没输入
                if (TextUtils.isEmpty(((FragmentCreateNameBinding) binding).etName.getText())) {
                    ((FragmentCreateNameBinding) binding).btnSubmit.setEnabled(false);
                } else {
                    ((FragmentCreateNameBinding) binding).btnSubmit.setEnabled(true);
                }

            }
        });
        ((FragmentCreateNameBinding) binding).btnSubmit.setOnClickListener(this::onSubmitClick);
        ((FragmentCreateNameBinding) binding).tvSkip.setOnClickListener(this::onSkipClick);
    }

    private void onBackClick(View view) {
        goBack();
    }

    /**
     * 提交
     */
    private void onSubmitClick(View view) {
        // The button is already disabled for empty text; this check shows a toast instead of
        // registering if it is reached anyway.
        String s = ((FragmentCreateNameBinding) binding).etName.getText().toString();
        // 名字空
        if (TextUtils.isEmpty(s)) {
            ToastUtil.show(activity, R.string.pls_input_child_name);
            return;
        }

        showLoading();
        CreateNamePresenter presenter = (CreateNamePresenter) getPresenter();
        // Argument order is mobile, name, password, then verification code.
        presenter.register(mobile, s, password, verifyCode);
    }

    /**
     * 跳过
     */
    private void onSkipClick(View view) {
        showLoading();
        CreateNamePresenter presenter = (CreateNamePresenter) getPresenter();
        // 默认姓名
        String child_name = "小演奏家";
        // Skipping takes the same register path as submit, only with the fixed name above.
        presenter.register(mobile, child_name, password, verifyCode);
    }

    /**
     * 接收外部传值数据
     */
    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments all four fields stay empty strings.
        if (args == null) {
            return;
        }
        // Each key is checked on its own, so a partial bundle keeps the defaults for the keys it
        // lacks.
        if (args.containsKey("mobile")) {
            mobile = args.getString("mobile");
        }
        if (args.containsKey("verifyCode")) {

            verifyCode = args.getString("verifyCode");
        }
        if (args.containsKey("verifyType")) {
            verifyType = args.getString("verifyType");
        }
        if (args.containsKey("pwd")) {
            password = args.getString("pwd");
        }
    }

}
