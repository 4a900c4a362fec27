/*
 * Drives the code-entry step shown by InputCodeFragment. checkCode asks the server to send a code
 * and then starts the resend countdown; submitRegisterCode checks the code the user typed and
 * replaces the screen with the next step. The countdown runs on the shared CountDownTimer2
 * singleton, which VerificationPresenter also uses. This presenter keeps its own listener so that
 * stopCountDown detaches exactly that one.
 */
package com.zenvevio.lancher.modules.login;

import android.widget.Toast;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.util.CountDownTimer2;
import com.zenvevio.lancher.util.PhoneUtils;
import com.zenvevio.lancher.entities.NewUserBean;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

public class InputCodePresenter extends BasePresenter2<InputCodeFragment> {

    /**
     * Listener last handed to the shared timer and removed again by stopCountDown; it stays null
     * until startCountDown has run.
     */
    private CountDownTimer2.CountDownListener countDownListener;

    /**
     * Delegates unchanged to checkCode, which requests a code rather than validating one.
     */
    public void verifyCode(String phone, String code) {
        checkCode(phone, code);
    }


    public void startCountDown() {
        countDownListener = new CountDownTimer2.CountDownListener() {
            @Override
            public void onStart() {
                // Each callback swallows any exception from the view, so a timer event that
                // arrives after the fragment's view is gone does not propagate into the timer.
                try {
                    getV().resetInput();
                } catch (Exception e) {
                    // ignored
                }
            }

            @Override
            public void onTick(long remain) {
                try {
                    // remain is in milliseconds and is shown in whole seconds; for example, 59500
                    // becomes 59.
                    getV().showResendText(String.format(getV().getString(R.string.resend_with_time), remain / 1000));
                } catch (Exception e) {
                    // ignored
                }

            }

            @Override
            public void onFinish() {
                try {
                    getV().enableResend();
                } catch (Exception e) {
                    // ignored
                }
            }
        };
        CountDownTimer2.getInstance().setListener(countDownListener).start();
    }

    public void stopCountDown() {
        CountDownTimer2.getInstance().removeListener(countDownListener);
    }


    public void checkCode(String phone, String verifyCode) {

        LancherApi.getVerifyCode(PhoneUtils.normalizePhone(phone), verifyCode)
                .compose(getV().bindToLifecycle())
                .subscribe(stuBodyBean -> {
                    if (stuBodyBean.getCode() == 0) {
                        // Both branches start the countdown, and a nonzero code also toasts the
                        // server message; stream errors go to ErrorHandler without a countdown.
                        startCountDown();
                    } else {
                        startCountDown();
                        ToastUtils.show(getV().getContext(), stuBodyBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                }, ErrorHandler::handle);
    }

    public void submitRegisterCode(String phone, String code, String key) {
        LancherApi.checkVerifyCode(phone, code, key)
                .compose(getV().bindToLifecycle())
                .subscribe(stuBodyBean -> {
                    if (stuBodyBean.getCode() == 0) {
                        // A NewUserBean payload leads to the password-login screen with -1 as its
                        // second argument. Any other payload records the registration event and
                        // moves on to password creation with phone, code and key.
                        if (stuBodyBean.getData() instanceof NewUserBean) {
                            BasicLoginFragment fragment = BasicLoginFragment.newInstance(phone, -1);
                            getV().replace(fragment, true);
                        } else {
                            Analytics.trackEventWithLabel(getV().getContext(), "log_yanzhengma", "注册—验证码");
                            CreatePwdFragment createPwdFragment = CreatePwdFragment.newInstance(phone, code, key);
                            getV().replace(createPwdFragment, true);
                        }
                    } else {
                        getV().showErrorMessage(stuBodyBean.getMessage());
                    }
                }, ErrorHandler::handle);
    }


}
