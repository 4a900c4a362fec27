/*
 * Runs the password login screen. It shows the phone passed in the arguments, keeps that field
 * spaced in a 3-4-4 layout while the user edits it, and sets the login button's enabled state from
 * whether both fields hold text. A login tap hands the normalized phone and the password to
 * BasicLoginPresenter, which reports back through onLoginSuccess or onLoginFailed; both re-enable
 * the button and hide the loading indicator. The title bar, forget-password and code-login links
 * replace this fragment with the register, forget-password and verification screens, each seeded
 * with the current phone text.
 */
package com.zenvevio.lancher.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.zenvevio.chat.library.util.DateUtils;
import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.common.PVFragment;
import com.zenvevio.lancher.databinding.BasicLoginFragmentBinding;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.util.PhoneUtils;
import com.zenvevio.mvp.base.BasicApplication;
import com.zenvevio.mvp.cache.CacheManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description : 密码登录
 */

public class BasicLoginFragment extends PVFragment {
    /**
     * Starts false, so the password begins masked; each tap on the eye icon flips it.
     */
    private boolean passwordVisible = false;  //密码是否可见标识

    @Override
    public Object newP() {
        return createPresenter();
    }

    /**
     * Stores the phone and student type under the keys bindUI reads back; bindUI calls
     * getArguments() without a null check, so the fragment needs to be built through this factory.
     */
    public static BasicLoginFragment newInstance(String phone, int studentType) {
        Bundle args = new Bundle();
        args.putString("formatted_phone_number", phone);
        args.putInt("extra_student_type", studentType);
        BasicLoginFragment fragment = new BasicLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        ((BasicLoginFragmentBinding) binding).titleBar.rightText.setText(R.string.login_register);
        ((BasicLoginFragmentBinding) binding).titleBar.back.setOnClickListener(click -> {
            removeFragment();
        });
        ((BasicLoginFragmentBinding) binding).titleBar.rightText.setOnClickListener(click -> {
            Analytics.trackEventWithLabel(context, "log_new", "新用户注册");
            replace(RegisterFragment.newInstance(((BasicLoginFragmentBinding) binding).phoneNumber.getText().toString()), true);
        });

        ((BasicLoginFragmentBinding) binding).forgetPwd.setOnClickListener(click -> {
            Analytics.trackEventWithLabel(context, "log_wangjimima", "忘记密码");
            replace(ForgetPwdFragment.newInstance(((BasicLoginFragmentBinding) binding).phoneNumber.getText().toString()), true);
        });

        ((BasicLoginFragmentBinding) binding).codeLogin.setOnClickListener(click -> {
            replace(VerificationFragment.newInstance(((BasicLoginFragmentBinding) binding).phoneNumber.getText().toString()), true);
        });

        ((BasicLoginFragmentBinding) binding).phoneNumber.setText(PhoneUtils.formatPhone(getArguments().getString("formatted_phone_number", "")));
        ((BasicLoginFragmentBinding) binding).phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();

                // Text shorter than 4 characters holds at most 3 digits, which need no space, so
                // it is left as typed.
                if (str.length() < 4) {
                    return;
                }

                // 空格只允许出现在第3位和第8位之后
                boolean hasError = false;
                // A run of spaces is accepted only when it starts at index 3 or 8, that is after
                // "ddd" or "ddd dddd"; a run anywhere else marks the text for rebuilding.
                Matcher m = Pattern.compile(" +").matcher(str);
                while (m.find()) {
                    if (m.start() != 3 && m.start() != 8) {
                        hasError = true;
                    }
                }

                StringBuilder stringBuilder = new StringBuilder();
                for (String s1 : str.split(" +")) {
                    stringBuilder.append(s1);
                }

                // The text is also rebuilt when the group count does not fit the digit count: more
                // than 7 digits need 3 groups, and 4 to 7 digits need 2. For example "1381" has 4
                // digits but 1 group and is rebuilt, while "138 1" already has 2 groups and is
                // kept.
                boolean isN = hasError;
                int c = str.split(" +").length;
                if (stringBuilder.length() > 7) {
                    isN = hasError || c != 3;
                } else if (stringBuilder.length() > 3) {
                    isN = hasError || c != 2;
                }

                // 按 3-4-4 格式重新插入空格
                if (isN) {
                    // Index 7 is filled before index 3 so that the first insert does not shift the
                    // second; "13812345678" becomes "138 1234 5678", with spaces at 3 and 8 as the
                    // check above expects.
                    if (stringBuilder.length() > 7) {
                        stringBuilder.insert(7, " ");
                        stringBuilder.insert(3, " ");
                    } else if (stringBuilder.length() > 3) {
                        stringBuilder.insert(3, " ");
                    }
                    // If the rebuild lengthened the text and a space now sits just before the
                    // cursor, the cursor steps past it. Typing "1381" leaves the cursor at 4; in
                    // "138 1" index 3 is a space, so the cursor moves to 5, clamped to the new
                    // length.
                    int selection = ((BasicLoginFragmentBinding) binding).phoneNumber.getSelectionStart();
                    if (s.length() < stringBuilder.length()) {
                        if (stringBuilder.charAt(selection - 1) == ' ') {
                            selection++;
                        }
                    }
                    ((BasicLoginFragmentBinding) binding).phoneNumber.setText(stringBuilder.toString());
                    ((BasicLoginFragmentBinding) binding).phoneNumber.requestFocus();
                    ((BasicLoginFragmentBinding) binding).phoneNumber.setSelection(Math.min(selection, stringBuilder.length()));
                }
                // The setText above re-enters this method with the rebuilt text; that pass finds
                // the layout correct and does not rebuild it again.
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ((BasicLoginFragmentBinding) binding).password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The eye and clear icons are shown only while the password is non-empty.
                updateLoginButton();
                if (s.toString().length() == 0) {
                    ((BasicLoginFragmentBinding) binding).lookPwd.setVisibility(View.INVISIBLE);
                    ((BasicLoginFragmentBinding) binding).reset.setVisibility(View.INVISIBLE);
                } else {
                    ((BasicLoginFragmentBinding) binding).lookPwd.setVisibility(View.VISIBLE);
                    ((BasicLoginFragmentBinding) binding).reset.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((BasicLoginFragmentBinding) binding).lookPwd.setOnClickListener(click -> {
            // The flag is flipped before it is used, so the new transformation and the new icon
            // both match the new state; the cursor then goes to the end of the password.
            passwordVisible = !passwordVisible;
            ((BasicLoginFragmentBinding) binding).password.setTransformationMethod(passwordVisible ? new HideReturnsTransformationMethod() : new PasswordTransformationMethod());
            ((BasicLoginFragmentBinding) binding).lookPwd.setImageResource(passwordVisible ? R.drawable.icon_eye_open : R.drawable.icon_eye_close);
            ((BasicLoginFragmentBinding) binding).password.setSelection(((BasicLoginFragmentBinding) binding).password.getText().toString().length());
        });
        ((BasicLoginFragmentBinding) binding).reset.setOnClickListener(click -> ((BasicLoginFragmentBinding) binding).password.setText(""));
        ((BasicLoginFragmentBinding) binding).btnLogin.setOnClickListener(click -> {
            // The button is disabled so that repeated taps do not send a second request;
            // onLoginSuccess and onLoginFailed enable it again.
            showLoading();
            ((BasicLoginFragmentBinding) binding).btnLogin.setEnabled(false);
            // The phone passes through PhoneUtils.normalizePhone, while the password is sent as
            // typed, together with an empty first argument and the current time from DateUtils.
            String phone = PhoneUtils.normalizePhone(((BasicLoginFragmentBinding) binding).phoneNumber.getText().toString());
            String pwd = ((BasicLoginFragmentBinding) binding).password.getText().toString();
            ((BasicLoginPresenter) getP()).loginWithPassword("", DateUtils.currentTime(), phone, pwd);
        });

        ((BasicLoginFragmentBinding) binding).allowedToLogin.setVisibility(getArguments().getInt("extra_student_type") ==
                1 ? View.VISIBLE : View.GONE);

        focusInput();

    }

    private void focusInput() {
        ((BasicLoginFragmentBinding) binding).phoneNumber.clearFocus();
        ((BasicLoginFragmentBinding) binding).password.requestFocus();
        updateLoginButton();
    }

    public BasicLoginPresenter createPresenter() {
        return new BasicLoginPresenter();
    }

    /**
     * Only emptiness is checked here; for example, a phone of "1" with any password enables the
     * button.
     */
    private void updateLoginButton() {
        if (((BasicLoginFragmentBinding) binding).phoneNumber.getText().toString().length() == 0
                || ((BasicLoginFragmentBinding) binding).password.getText().toString().length() == 0) {
            ((BasicLoginFragmentBinding) binding).btnLogin.setEnabled(false);
        } else {
            ((BasicLoginFragmentBinding) binding).btnLogin.setEnabled(true);
        }
    }

    /**
     * 登录成功
     */
    public void onLoginSuccess(LoginBean loginBean, boolean remindChangePwd) {
        ((BasicLoginFragmentBinding) binding).btnLogin.setEnabled(true);
        // The login bean, the session id and the login_success flag are saved before MainActivity
        // starts, and the hosting activity is then finished. The extra_remind_change_pwd extra is
        // added only when remindChangePwd is true.
        hideLoading();
        CacheManager.getInstance(context).put("login_bean", loginBean);
        BasicApplication.setSessonId(loginBean.getSessionid());
        CacheManager.getInstance(context).put("login_success", true);
        Intent intent = new Intent(context, MainActivity.class);
        if (remindChangePwd) {
            intent.putExtra("extra_remind_change_pwd", true);
        }
        context.startActivity(intent);
        context.finish();
        //进入首页
    }

    /**
     * 登录失败，显示提示
     */
    public void onLoginFailed() {
        ((BasicLoginFragmentBinding) binding).btnLogin.setEnabled(true);
        // Both fields keep their text and the retry hint appears.
        hideLoading();
        ((BasicLoginFragmentBinding) binding).errorAndRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basiclogin;
    }
}
