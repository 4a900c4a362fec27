/*
 * Password login step. It prefills the phone number from arguments, reformats the number live into
 * 3-4-4 space-separated groups, and enables login only while both fields have text. On login it
 * sends the phone without spaces plus the password to the presenter. The presenter answers through
 * onLoginSuccess or onLoginError. On success the session is stored, sent as a header on later
 * requests, and the main screen is opened. The register, forgot password and verification links
 * pass the phone text as displayed, spaces included, to the next fragment.
 */
package com.zenvevio.lancher.modules.login.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.zenvevio.log.ZmLog;
import com.zenvevio.chat.library.util.DeviceUtil;
import com.zenvevio.lancher.APP;
import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentBasicLoginBinding;
import com.zenvevio.lancher.helper.UserManager;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.util.EventTracker;
import com.zenvevio.lancher.util.PhoneNumberFormatter;
import com.zenvevio.lancher.modules.login.presenter.BasicLoginPresenter;
import com.zenvevio.lancher.nethttp.ApiClient;
import com.zenvevio.lancher.nethttp.bean.LoginBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BasicLoginFragment extends ZmBaseFragment {

    /**
     * Starts false, matching masked password text; flipped by the eye icon.
     */
    private boolean passwordVisible = false;

    /**
     * Both keys are read back in bindUI; the student type decides whether the type view shows.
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
    public int getLayoutId() {
        return R.layout.fragment_basiclogin;
    }

    @Override
    public void bindUI(View view) {
        super.bindUI(view);
        ((FragmentBasicLoginBinding) binding).titleBar.tvRight.setText(R.string.login_register);
        ((FragmentBasicLoginBinding) binding).titleBar.ivBack.setOnClickListener(this::onBackClick);
        ((FragmentBasicLoginBinding) binding).titleBar.tvRight.setOnClickListener(this::onRegisterClick);
        ((FragmentBasicLoginBinding) binding).tvForgetPwd.setOnClickListener(this::onForgetPwdClick);
        ((FragmentBasicLoginBinding) binding).tvVerifyLogin.setOnClickListener(this::onVerifyClick);
        ((FragmentBasicLoginBinding) binding).etPhone.setText(PhoneNumberFormatter.format(getArguments().getString("formatted_phone_number", "")));
        ((FragmentBasicLoginBinding) binding).etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phoneNumber = s.toString();
                // Under 4 characters no space is needed yet, so the method returns early, and the
                // login button state is not refreshed on this path.
                if (phoneNumber.length() < 4) {
                    return;
                }

                boolean formated = true;
                // The text counts as formatted only if every run of spaces starts at index 3 or 8,
                // as in "123 4567 8901".
                Pattern pattern = Pattern.compile(" +");
                Matcher matcher = pattern.matcher(phoneNumber);
                while (matcher.find()) {
                    int index = matcher.start();
                    if (index != 3 && index != 8) {
                        formated = false;
                    }
                }

                // Joins the pieces back with no spaces, leaving only the entered characters.
                String[] parts = phoneNumber.split(" +");
                StringBuilder builder1 = new StringBuilder();
                for (int i = 0; i < parts.length; i++) {
                    builder1.append(parts[i]);
                }
                // The expected group count is 3 above 7 characters, 2 for 4 to 7, and 1 otherwise.
                // Typing "1234567" with no space gives 1 group where 2 are expected, so it is
                // reformatted.
                formated = formated && phoneNumber.split(" +").length == (builder1.length() > 7 ? 3 : builder1.length() > 3 ? 2 : 1);
                if (!formated) {
                    // Position 7 is filled first so the later insert at 3 does not shift it.
                    // "12345678" becomes "1234567 8", then "123 4567 8".
                    if (builder1.length() > 7) {
                        builder1.insert(7, " ");
                        builder1.insert(3, " ");
                    } else if (builder1.length() > 3) {
                        builder1.insert(3, " ");
                    }

                    // If the text grew and the character before the cursor is now a space, the
                    // cursor steps past it. Typing the 4th digit of "1234" puts the cursor at 4;
                    // the new text is "123 4" with a space at index 3, so the cursor moves to 5.
                    int index = ((FragmentBasicLoginBinding) binding).etPhone.getSelectionStart();
                    if (index != 0 && (s.length() < builder1.length())) {
                        char char1 = builder1.charAt(index - 1);
                        if (char1 == ' ') {
                            index += 1;
                        }
                    }
                    ((FragmentBasicLoginBinding) binding).etPhone.setText(builder1.toString());
                    ((FragmentBasicLoginBinding) binding).etPhone.requestFocus();
                    ((FragmentBasicLoginBinding) binding).etPhone.setSelection(Math.min(index, builder1.length()));
                }
                // setText above fires this watcher again; that pass finds the text formatted and
                // only reaches this call.
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ((FragmentBasicLoginBinding) binding).etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ((FragmentBasicLoginBinding) binding).etPassword.setOnFocusChangeListener(this::setClearVisible);
        ((FragmentBasicLoginBinding) binding).ivEye.setOnClickListener(this::togglePasswordVisible);
        ((FragmentBasicLoginBinding) binding).ivClear.setOnClickListener(this::clearPassword);
        ((FragmentBasicLoginBinding) binding).btnLogin.setOnClickListener(this::onLoginClick);
        ((FragmentBasicLoginBinding) binding).studentTypeView.setVisibility(getArguments().getInt("extra_student_type") == 1 ? View.VISIBLE : View.GONE);
        initFocus();
    }

    private void onBackClick(View view) {
        goBack();
    }

    private void onRegisterClick(View view) {
        EventTracker.onEvent(activity, "log_new", "新用户注册");
        // The phone text is passed as shown, with its spaces.
        startFragment(RegisterFragment.newInstance(((FragmentBasicLoginBinding) binding).etPhone.getText().toString()), true);
    }

    private void onForgetPwdClick(View view) {
        EventTracker.onEvent(activity, "log_wangjimima", "忘记密码");
        startFragment(ForgetPwdFragment.newInstance(((FragmentBasicLoginBinding) binding).etPhone.getText().toString()), true);
    }

    private void onVerifyClick(View view) {
        startFragment(VerificationFragment.newInstance(((FragmentBasicLoginBinding) binding).etPhone.getText().toString()), true);
    }

    private void setClearVisible(View view, boolean hasFocus) {
        ((FragmentBasicLoginBinding) binding).ivClear.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    private void togglePasswordVisible(View view) {
        // HideReturnsTransformationMethod shows the password as plain text. Moving the selection
        // to the end keeps the cursor after the last character after the switch.
        passwordVisible = !passwordVisible;
        ((FragmentBasicLoginBinding) binding).etPassword.setTransformationMethod(passwordVisible ? new HideReturnsTransformationMethod() : new PasswordTransformationMethod());
        ((FragmentBasicLoginBinding) binding).ivEye.setImageResource(passwordVisible ? R.drawable.icon_eye_open : R.drawable.icon_eye_close);
        ((FragmentBasicLoginBinding) binding).etPassword.setSelection(((FragmentBasicLoginBinding) binding).etPassword.getText().toString().length());
    }

    private void clearPassword(View view) {
        ((FragmentBasicLoginBinding) binding).etPassword.setText("");
    }

    private void onLoginClick(View view) {
        // The button stays disabled while the request runs, so repeated taps send nothing more.
        // Both callbacks enable it again.
        showLoading();
        ((FragmentBasicLoginBinding) binding).btnLogin.setEnabled(false);
        // Spaces added by the formatter are stripped, so only the entered characters are sent.
        String mobilePhone = PhoneNumberFormatter.removeSpaces(((FragmentBasicLoginBinding) binding).etPhone.getText().toString());
        String password = ((FragmentBasicLoginBinding) binding).etPassword.getText().toString();
        BasicLoginPresenter presenter = (BasicLoginPresenter) getPresenter();
        presenter.login("", DeviceUtil.getDeviceInfo(), mobilePhone, password);
    }

    /**
     * Focus goes to the password field because the phone is already filled from arguments. The
     * button state is also set once here, since no watcher has fired yet.
     */
    private void initFocus() {
        ((FragmentBasicLoginBinding) binding).etPhone.clearFocus();
        ((FragmentBasicLoginBinding) binding).etPassword.requestFocus();
        updateLoginButton();
    }

    @Override
    public BasicLoginPresenter createPresenter() {
        return new BasicLoginPresenter();
    }

    private void updateLoginButton() {
        // The only check is that both fields are non-empty; length and content are not validated.
        if (((FragmentBasicLoginBinding) binding).etPhone.getText().toString().length() == 0 || ((FragmentBasicLoginBinding) binding).etPassword.getText().toString().length() == 0) {
            ((FragmentBasicLoginBinding) binding).btnLogin.setEnabled(false);
        } else {
            ((FragmentBasicLoginBinding) binding).btnLogin.setEnabled(true);
        }
    }

    public void onLoginSuccess(LoginBean loginBean, boolean newUser) {
        // The user id must be a decimal integer string; parseInt throws otherwise, before any of
        // the steps below run.
        ZmLog.Logger.setUserId(Integer.parseInt(loginBean.getUserid()));
        ZmLog.Logger.log("password login success," + loginBean.toString(), 273);
        ((FragmentBasicLoginBinding) binding).btnLogin.setEnabled(true);
        hideLoading();
        UserManager.saveLoginInfo(loginBean);
        // The session id is kept in the app and also added as the accessToken header on requests
        // made through ApiClient.
        APP.setSessonId(loginBean.getSessionid());
        ApiClient.getInstance().addHeader("accessToken", loginBean.getSessionid());
        UserManager.setLoggedIn(true);
        MainActivity.start(activity, newUser);
        // The host activity is finished so back from the main screen does not return to login.
        activity.finish();
    }

    public void onLoginError(Throwable t, boolean isNewUser) {
        ((FragmentBasicLoginBinding) binding).btnLogin.setEnabled(true);
        hideLoading();
        ((FragmentBasicLoginBinding) binding).tvError.setVisibility(View.VISIBLE);
    }
}
