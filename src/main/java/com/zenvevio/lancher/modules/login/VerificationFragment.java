/*
 * Code-login screen. It shows the phone passed as "formatted_phone_number", lets the user request
 * a code and log in with it, and shows the resend countdown driven by VerificationPresenter. On
 * bind it either requests a code right away or, if the shared CountDownTimer2 is still running,
 * only reattaches to it. A successful login stores the session and opens MainActivity;
 * onDestroyView detaches the countdown listener.
 */
package com.zenvevio.lancher.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentVerificationBinding;
import com.zenvevio.lancher.util.CountDownTimer2;
import com.zenvevio.lancher.util.PhoneUtils;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.base.BaseFragment;
import com.zenvevio.mvp.base.BasicApplication;

public class VerificationFragment extends BaseFragment {

    @Override
    public Object newP() {
        return createPresenter();
    }

    public VerificationPresenter createPresenter() {
        return new VerificationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verification;
    }

    public static VerificationFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("formatted_phone_number", phone);
        VerificationFragment fragment = new VerificationFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        ((FragmentVerificationBinding) binding).titleBar.back.setOnClickListener(view -> removeFragment());
        ((FragmentVerificationBinding) binding).btnLogin.setOnClickListener(view -> {
            // The phone is normalized here, before it reaches the presenter, and the text of the
            // password field is sent as the verification code.
            String phone = PhoneUtils.normalizePhone(((FragmentVerificationBinding) binding).phoneNumber.getText().toString());
            String s = ((FragmentVerificationBinding) binding).password.getText().toString();
            ((VerificationPresenter) getP()).loginWithCode(phone, s);
        });
        ((FragmentVerificationBinding) binding).phoneNumber.setText(getArguments().getString("formatted_phone_number", ""));
        ((FragmentVerificationBinding) binding).phoneNumber.addTextChangedListener(new TextWatcher() {

            // The watcher is added after the prefill, so the passed-in number is shown exactly as
            // given. Later single-character edits get a space inserted before the 4th and 9th
            // characters while typing, and lose it when deleting back to it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                if (count == 0) {
                    if (length == 4) {

                        ((FragmentVerificationBinding) binding).phoneNumber.setText(s.subSequence(0, s.length() - 1));
                    }
                    if (length == 9) {

                        ((FragmentVerificationBinding) binding).phoneNumber.setText(s.subSequence(0, s.length() - 1));
                    }
                }
                if (count == 1) {
                    if (length == 4) {

                        String seperated = s.subSequence(0, s.length() - 1).toString();
                        String last = s.subSequence(s.length() - 1, s.length()).toString();
                        ((FragmentVerificationBinding) binding).phoneNumber.setText(seperated + " " + last);
                    }
                    if (length == 9) {

                        String seperated = s.subSequence(0, s.length() - 1).toString();
                        String last = s.subSequence(s.length() - 1, s.length()).toString();
                        ((FragmentVerificationBinding) binding).phoneNumber.setText(seperated + " " + last);
                    }
                }
                ((FragmentVerificationBinding) binding).errorMsg.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Moves the cursor to the end after each change, including the rewrites above.
            @Override
            public void afterTextChanged(Editable s) {

                ((FragmentVerificationBinding) binding).phoneNumber
                        .setSelection(((FragmentVerificationBinding) binding).phoneNumber.getText().toString().length());

            }
        });
        ((FragmentVerificationBinding) binding).getVerifyCode
                .setOnClickListener(view -> ((VerificationPresenter) getP()).sendVerifyCode(getPhoneNumber()));
        // If no countdown is running, a code is sent immediately, and the reply starts a countdown
        // whether the code is 0 or not. Otherwise only a listener is attached, so reopening the
        // screen mid-countdown requests no new code.
        if (CountDownTimer2.getInstance().isFinished()) {
            ((VerificationPresenter) getP()).sendVerifyCode(getPhoneNumber());
        } else {
            ((VerificationPresenter) getP()).startCountDown();
        }
    }

    public void disableGetCodeButton() {
        ((FragmentVerificationBinding) binding).getVerifyCode.setEnabled(false);
    }

    public void setGetCodeText(String str) {
        ((FragmentVerificationBinding) binding).getVerifyCode.setText(str);
    }

    /**
     * Restores both the enabled state and the default label that setGetCodeText overwrote during
     * the countdown.
     */
    public void enableGetCodeButton() {
        ((FragmentVerificationBinding) binding).getVerifyCode.setEnabled(true);
        ((FragmentVerificationBinding) binding).getVerifyCode.setText(R.string.get_verify_code);
    }

    public void showError(String msg) {
        ((FragmentVerificationBinding) binding).errorMsg.setText(msg);
        ((FragmentVerificationBinding) binding).errorMsg.setVisibility(View.VISIBLE);
    }

    /**
     * Strips the formatting spaces before sendVerifyCode validates the number; for example, "138
     * 1234 5678" becomes "13812345678".
     */
    public String getPhoneNumber() {
        return ((FragmentVerificationBinding) binding).phoneNumber.getText().toString().replaceAll(" ", "");
    }

    /**
     * Caches the login bean, sets the session id and the login_success flag before starting
     * MainActivity, so they are in place when it starts. finish() then closes the hosting
     * activity, so back does not return to this screen.
     */
    public void onLoginSuccess(LoginBean loginBean) {
        CacheManager.getInstance(context).put("login_bean", loginBean);
        BasicApplication.setSessonId(loginBean.getSessionid());
        CacheManager.getInstance(context).put("login_success", true);
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        context.finish();
    }

    public void showWrongCode() {
        ((FragmentVerificationBinding) binding).errorMsg.setText(R.string.wrong_code_please_retry);
        ((FragmentVerificationBinding) binding).errorMsg.setVisibility(View.VISIBLE);
    }

    /**
     * Detaches this screen's listener from the shared timer once the view is destroyed, so later
     * ticks no longer reach the binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((VerificationPresenter) getP()).stopCountDown();
    }
}
