/*
 * Sets a password after a code has been verified. The entry is checked locally, and then,
 * depending on the verifyType argument, CreatePwdPresenter is asked to register the account or to
 * reset its password, using the mobile and code from the arguments. The pwdToEasy view shows both
 * the local rule hint and messages passed to showError, and any edit hides it. Success arrives
 * through onPasswordSet, which caches a login flag and replaces the hosting activity with
 * MainActivity.
 */
package com.zenvevio.lancher.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.CreatePwdBinding;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.mvp.base.BaseFragment;
import com.zenvevio.mvp.cache.CacheManager;

/**
 * Description : 设置密码
 */

 public class CreatePwdFragment extends BaseFragment {

    /**
     * The eye handler reads this before flipping it, so the value describes the state being left.
     */
    private boolean passwordVisible = false;  //密码是否可见标识

    @Override
    public Object newP() {
        return createPresenter();
    }

    /**
     * All three values are read back when Completed is tapped, and verifyType chooses between
     * registration and reset.
     */
    public static CreatePwdFragment newInstance(String mobile, String verifyCode, String verifyType) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putString("verifyCode", verifyCode);
        args.putString("verifyType", verifyType);
        CreatePwdFragment fragment = new CreatePwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        ((CreatePwdBinding) binding).titleBar.back.setOnClickListener(click -> {
            removeFragment();
        });
        ((CreatePwdBinding) binding).resetIcon.setOnClickListener(click -> ((CreatePwdBinding) binding).password.setText(""));
        ((CreatePwdBinding) binding).password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only for non-empty text, and the error line is hidden on
                // every edit.
                if (s.toString().length() != 0) {
                    ((CreatePwdBinding) binding).resetIcon.setVisibility(View.VISIBLE);
                } else {
                    ((CreatePwdBinding) binding).resetIcon.setVisibility(View.GONE);
                }
                ((CreatePwdBinding) binding).pwdToEasy.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((CreatePwdBinding) binding).completedButton.setOnClickListener(click -> {
            String pwd = ((CreatePwdBinding) binding).password.getText().toString();
            // Only 8 to 20 ASCII letters or digits pass: "abc12345" is accepted, "abc1234" is one
            // character short, and "abc_12345" fails on the underscore.
            if (TextUtils.isEmpty(pwd) || !pwd.matches("^[A-Za-z0-9]{8,20}$")) {
                //密码须为8到20位字母或数字
                ((CreatePwdBinding) binding).pwdToEasy.setVisibility(View.VISIBLE);
            } else {
                Analytics.trackEventWithLabel(context, "log_mima", "注册—设置密码");
                String verifyType = getArguments().getString("verifyType");
                String mobile = getArguments().getString("mobile");
                String verifyCode = getArguments().getString("verifyCode");
                // "verify_code_regist" registers with a fixed display name and "verify_code_fgpwd"
                // resets the password; any other type sends nothing, although the analytics event
                // above is still recorded.
                if ("verify_code_regist".equals(verifyType)) {
                    //注册
                    ((CreatePwdPresenter) getP()).register(mobile, "小演奏家", pwd, verifyCode);
                } else if ("verify_code_fgpwd".equals(verifyType)) {
                    //重置密码
                    ((CreatePwdPresenter) getP()).resetPassword(mobile, pwd, verifyCode);
                }
            }
        });
        ((CreatePwdBinding) binding).lookPwdIcon.setOnClickListener(click -> {
            ((CreatePwdBinding) binding).password.setTransformationMethod(passwordVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            ((CreatePwdBinding) binding).lookPwdIcon.setBackgroundResource(passwordVisible ? R.drawable.icon_eye_open : R.drawable.icon_eye_close);
            // The flag is flipped only after the transformation and the background were chosen
            // from the old value; masking the text at this point therefore selects icon_eye_open.
            passwordVisible = !passwordVisible;
            ((CreatePwdBinding) binding).password.postInvalidate();
            //切换后将EditText光标置于末尾
            CharSequence charSequence = ((CreatePwdBinding) binding).password.getText();
            // The cursor is moved to the end through Selection, which needs the text to be a
            // Spannable.
            if (charSequence instanceof Spannable) {
                Spannable spanText = (Spannable) charSequence;
                Selection.setSelection(spanText, charSequence.length());
            }
        });
    }

    public CreatePwdPresenter createPresenter() {
        return new CreatePwdPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_createpwd;
    }

    public void showError(String errorMsg) {
        ((CreatePwdBinding) binding).pwdToEasy.setText(errorMsg);
        ((CreatePwdBinding) binding).pwdToEasy.setVisibility(View.VISIBLE);
    }

    /**
     * Only the login_success flag is written before MainActivity starts and the hosting activity
     * finishes.
     */
    public void onPasswordSet() {
        //设置密码成功
        CacheManager.getInstance(context).put("login_success", true);
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        context.finish();
    }
}
