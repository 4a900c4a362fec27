/*
 * Lets the user enter a phone number and a verification code and logs in with them through
 * VerificationPresenter. The number arrives in the arguments, is shown in the field, and is
 * regrouped 3-4-4 as the user edits it. On open, AccountManager decides between two paths: either
 * a code is requested right away through PresenterHelper's callback into sendCode, or the
 * presenter is started instead. The public methods drive the resend link and the error text, and
 * onLoginSuccess stores the session, marks the user logged in and replaces this screen with
 * MainActivity.
 */
package com.zenvevio.lancher.modules.login.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvevio.log.AppLogger;
import com.zenvevio.lancher.APP;
import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.VerificationFragmentBinding;
import com.zenvevio.lancher.common.PresenterHelper;
import com.zenvevio.lancher.common.UserManager;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.utils.AccountManager;
import com.zenvevio.lancher.utils.PhoneNumberFormatter;
import com.zenvevio.lancher.modules.login.presenter.VerificationPresenter;
import com.zenvevio.lancher.nethttp.ApiClient;
import com.zenvevio.lancher.nethttp.bean.LoginBean;

public class VerificationFragment extends ZmBaseFragment {
    /**
     * Created in bindUI and destroyed in onDestroyView; requestVerificationCode depends on it, so
     * a code can only be requested after bindUI has run.
     */
    private PresenterHelper helper;

    @Override
    public Object createPresenter() {
        return createVerificationPresenter();
    }

    /**
     * The number is stored under the same key that SingleFragment's navigate methods use for their
     * intent extras.
     */
    public static VerificationFragment newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        args.putString("formatted_phone_number", phoneNumber);
        VerificationFragment fragment = new VerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        // The helper must exist before the code request at the end of this method. The field is
        // filled before the watcher below is attached, so the prefilled number is not reformatted.
        helper = new PresenterHelper(this);

        ((VerificationFragmentBinding) binding).titleBar.ivBack.setOnClickListener(this::onBackClick);
        ((VerificationFragmentBinding) binding).btnLogin.setOnClickListener(this::onNextClick);
        ((VerificationFragmentBinding) binding).etPhone.setText(getArguments().getString("formatted_phone_number", ""));
        ((VerificationFragmentBinding) binding).etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same grouping as the first screen: deleting back to "123 " trims it
                // to "123", and typing a fourth digit turns "1234" into "123 4". Calls to setText
                // re-enter with count equal to the full length and match neither branch, and any
                // edit also hides the error text.
                int sLength = s.toString().length();
                if (count == 0) {
                    if (sLength == 4) {
                        ((VerificationFragmentBinding) binding).etPhone.setText(s.subSequence(0, 3));
                    }
                    if (sLength == 9) {
                        ((VerificationFragmentBinding) binding).etPhone.setText(s.subSequence(0, 8));
                    }

                }
                //键入时处理
                if (count == 1) {
                    if (sLength == 4) {
                        String preFour = s.subSequence(0, 3).toString();
                        String lastFour = s.subSequence(3, sLength).toString();
                        ((VerificationFragmentBinding) binding).etPhone.setText(preFour + " " + lastFour);
                    }
                    if (sLength == 9) {
                        String preEight = s.subSequence(0, 8).toString();
                        String lastEight = s.subSequence(8, sLength).toString();
                        ((VerificationFragmentBinding) binding).etPhone.setText(preEight + " " + lastEight);
                    }
                }
                ((VerificationFragmentBinding) binding).tvError.setVisibility(View.GONE);
            }

            // Moves the cursor to the end after each change, including the rewrites made above.
            @Override
            public void afterTextChanged(Editable s) {
                ((VerificationFragmentBinding) binding).etPhone
                        .setSelection(((VerificationFragmentBinding) binding).etPhone.getText().toString().length());
            }
        });
        ((VerificationFragmentBinding) binding).tvResend.setOnClickListener(this::onResendClick);

        // When no verification is needed the presenter is started; otherwise a code is requested
        // as soon as the view is bound.
        boolean needVerifyCode = AccountManager.getInstance().needsVerification();
        if (!needVerifyCode) {
            ((VerificationPresenter) getPresenter()).start();
        } else {
            requestVerificationCode();
        }
    }

    private void onBackClick(View view) {
        goBack();
    }

    private void onNextClick(View view) {
        // Loading is shown first. The number, with its formatting removed, and the raw text of the
        // code field are then passed to login; an empty code is not checked here.
        showLoading();
        String formattedPhoneNumber = ((VerificationFragmentBinding) binding).etPhone.getText().toString();
        formattedPhoneNumber = PhoneNumberFormatter.removeFormatting(formattedPhoneNumber);
        String verificationCode = ((VerificationFragmentBinding) binding).etCode.getText().toString();
        ((VerificationPresenter) getPresenter())
                .login(formattedPhoneNumber, verificationCode);
    }

    private void onResendClick(View view) {
        requestVerificationCode();
    }

    public VerificationPresenter createVerificationPresenter() {
        return new VerificationPresenter();
    }

    public void disableResendButton() {
        ((VerificationFragmentBinding) binding).tvResend.setEnabled(false);
    }

    public void setResendText(String result) {
        ((VerificationFragmentBinding) binding).tvResend.setText(result);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verification;
    }

    /**
     * Re-enables the resend link and restores its label, replacing whatever setResendText last
     * wrote.
     */
    public void enableResendButton() {
        ((VerificationFragmentBinding) binding).tvResend.setEnabled(true);
        ((VerificationFragmentBinding) binding).tvResend.setText(R.string.get_verify_code);
    }

    public void showErrorMessage(String errorMessage) {
        ((VerificationFragmentBinding) binding).tvError.setText(errorMessage);
        ((VerificationFragmentBinding) binding).tvError.setVisibility(View.VISIBLE);
    }

    /**
     * Strips only spaces, and is read at the moment sendCode is called, so it reflects the field
     * at that time rather than when the request began.
     */
    public String getPhoneNumber() {
        return ((VerificationFragmentBinding) binding).etPhone.getText().toString().replaceAll(" ", "");
    }

    public void onLoginSuccess(LoginBean loginBean) {
        // The userid must parse as an int; otherwise parseInt throws NumberFormatException before
        // anything is saved.
        AppLogger.Logger.setUserId(Integer.parseInt(loginBean.getUserid()));
        AppLogger.Logger.log("verification code login success," + loginBean.toString(), 273);
        UserManager.saveLoginBean(loginBean);
        // The session id is stored both in APP and in ApiClient under the accessToken key, and
        // only then is the user marked as logged in.
        APP.setSessonId(loginBean.getSessionid());
        ApiClient.getInstance().put("accessToken", loginBean.getSessionid());
        UserManager.setLoggedIn(true);
        // Finishing the host activity after starting MainActivity takes the login screen away, so
        // back does not return to it.
        MainActivity.start(activity);
        activity.finish();
    }

    public void showWrongCodeError() {
        ((VerificationFragmentBinding) binding).tvError.setText(R.string.wrong_code_please_retry);
        ((VerificationFragmentBinding) binding).tvError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // The presenter is told the view is gone before the helper is destroyed.
        super.onDestroyView();
        ((VerificationPresenter) getPresenter()).onViewDestroyed();
        helper.destroy();
    }

    /**
     * Asks the helper for appId, userType and origin, then sends a code for the number currently
     * in the field through verifyCode.
     */
    private void requestVerificationCode() {
        helper.request(helper.getVerificationParam(),
                (appId, userType, origin) -> verifyCode(appId, userType, origin));
    }

    private void verifyCode(String appId, String userType, String origin) {
        ((VerificationPresenter) getPresenter())
                .sendCode(appId, userType, origin, getPhoneNumber());
    }

    public PresenterHelper getHelper() {
        return helper;
    }
}
