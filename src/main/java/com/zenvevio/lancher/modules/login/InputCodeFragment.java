/*
 * Handles entry of a verification code sent to a phone number. If the shared countdown has
 * finished it requests a code, otherwise it resumes the countdown, and it polls the code field
 * once a second to submit a complete 6-character code. Requests use the spaced phone and
 * submissions use the normalized one, both with the verifyType argument. InputCodePresenter
 * updates the view through resetInput, showResendText, enableResend and showErrorMessage, and the
 * resend button stays disabled until enableResend runs.
 */
package com.zenvevio.lancher.modules.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.InputCodeBinding;
import com.zenvevio.lancher.util.CountDownTimer2;
import com.zenvevio.lancher.util.PhoneUtils;
import com.zenvevio.mvp.base.BaseFragment;
import com.zenvevio.mvp.error.ErrorHandler;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Description : 验证码输入
 */

public class InputCodeFragment extends BaseFragment {
    private String formattedPhone;
    private String normalizedPhone;
    private String verifyCode;
    /**
     * Holds the last code submitted, so the poll does not send the same text twice; it is cleared
     * whenever the field is not 6 characters long.
     */
    private String submittedCode;

    @Override
    public Object newP() {
        return createPresenter();
    }

    public static InputCodeFragment newInstance(String formattedPhone, String verifyType) {
        Bundle args = new Bundle();
        args.putString("formatted_phone_number", formattedPhone);
        args.putString("verifyType", verifyType);
        InputCodeFragment fragment = new InputCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        formattedPhone = getArguments().getString("formatted_phone_number");
        // Normalized once here for submitCode; the spaced form is kept for display and for code
        // requests.
        normalizedPhone = PhoneUtils.normalizePhone(formattedPhone);

        String phoneStr = String.format(getResources().getString(R.string.login_t1), formattedPhone);
        ((InputCodeBinding) binding).phoneNumber.setText(phoneStr);

        ((InputCodeBinding) binding).titleBar.back.setOnClickListener(click -> {
            removeFragment();
        });

        ((InputCodeBinding) binding).resend.setEnabled(false);
        ((InputCodeBinding) binding).resend.setOnClickListener(click -> {
            ((InputCodePresenter) getP()).verifyCode(formattedPhone, getArguments().getString("verifyType"));
        });

        ((InputCodeBinding) binding).code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((InputCodeBinding) binding).wrongCode.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // CountDownTimer2 is a shared instance, so reopening this screen while it still runs
        // resumes the countdown instead of requesting another code.
        if (CountDownTimer2.getInstance().isFinished()) {
            ((InputCodePresenter) getP()).verifyCode(formattedPhone, getArguments().getString("verifyType"));
        } else {
            ((InputCodePresenter) getP()).startCountDown();
        }

        // 每秒检查一次，输满6位验证码后自动提交
        Observable.interval(1L, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                            // For example, typing "123456" submits it once, and later ticks skip
                            // it; deleting back to "12345" clears submittedCode, so typing the
                            // same six characters again submits them again. bindToLifecycle ends
                            // the polling with the fragment's lifecycle.
                            String codeStr = ((InputCodeBinding) binding).code.getText().toString();
                            String code = ((InputCodeBinding) binding).code.getText().toString();
                            if (codeStr.length() != 6) {
                                submittedCode = null;
                            } else if (!code.equals(submittedCode)) {
                                submittedCode = code;
                                submitCode(code);
                            }
                        },
                        ErrorHandler::handle);
    }

    private void submitCode(String code) {
        ((InputCodePresenter) getP()).submitRegisterCode(normalizedPhone, code, getArguments().getString("verifyType"));
    }

    public InputCodePresenter createPresenter() {
        return new InputCodePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inputcode;
    }


    /**
     * Disables resend, hides the error and empties the code field; on the next tick the empty
     * field also clears submittedCode.
     */
    public void resetInput() {
        ((InputCodeBinding) binding).resend.setEnabled(false);
        ((InputCodeBinding) binding).wrongCode.setVisibility(View.INVISIBLE);
        ((InputCodeBinding) binding).code.clearInput();
    }


    public void showResendText(String s) {
        ((InputCodeBinding) binding).resend.setText(s);
    }

    public void enableResend() {
        ((InputCodeBinding) binding).resend.setEnabled(true);
        ((InputCodeBinding) binding).resend.setText(R.string.resend);
    }

    public void setVerifyCode(String code) {
        this.verifyCode = code;
    }

    /**
     * The code field's watcher hides this hint again at the next edit.
     */
    public void showErrorMessage(String msg) {
        ((InputCodeBinding) binding).wrongCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // The presenter's countdown is stopped together with the view.
        super.onDestroyView();
        ((InputCodePresenter) getP()).stopCountDown();
    }
}
