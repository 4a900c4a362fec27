/*
 * Handles the code-login flow for VerificationFragment. sendVerifyCode validates the phone and
 * requests a login code, startCountDown drives the resend button through the shared
 * CountDownTimer2, and loginWithCode submits the code. The fragment calls stopCountDown from
 * onDestroyView, which removes the listener stored here. On login success it registers the phone
 * as push alias, records analytics and passes the data to onLoginSuccess; the one-to-one flag
 * saved by SinglePresenter adds extra events.
 */
package com.zenvevio.lancher.modules.login;

import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.util.CountDownTimer2;
import com.zenvevio.lancher.util.PhoneUtils;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

public class VerificationPresenter extends BasePresenter2<VerificationFragment> {

    private CountDownTimer2.CountDownListener countDownListener;

    public void sendVerifyCode(String phone) {
        // An invalid number shows the error and sends no request.
        if (!PhoneUtils.isValidPhone(phone)) {
            getV().showError(getV().getString(R.string.invalid_phone_number));
        } else {
            LancherApi.getVerifyCode(phone, "verify_code_login")
                    .compose(getV().bindToLifecycle())
                    .subscribe(stuBodyBean -> {
                        // Both outcomes start the countdown, and a nonzero code also toasts the
                        // server's message; transport errors go to ErrorHandler with no countdown.
                        if (stuBodyBean.getCode() == 0) {
                            startCountDown();
                        } else {
                            startCountDown();
                            ToastUtils.show(getV().getContext(), stuBodyBean.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }, ErrorHandler::handle);
        }
    }

    public void startCountDown() {
        countDownListener = new CountDownTimer2.CountDownListener() {
            @Override
            public void onStart() {
                // Exceptions from the view are swallowed, so a callback that arrives after the
                // view is gone does not reach the timer.
                try {
                    getV().disableGetCodeButton();
                } catch (Exception e) {
                    // ignored
                }

            }

            @Override
            public void onTick(long remain) {
                try {
                    // remain is in milliseconds and is shown in whole seconds; for example, 42800
                    // gives 42.
                    getV().setGetCodeText(String.format(getV().getString(R.string.resend_with_time), remain / 1000));
                } catch (Exception e) {
                    // ignored
                }

            }

            @Override
            public void onFinish() {
                try {
                    getV().enableGetCodeButton();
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

    public void loginWithCode(String phone, String verifyCode) {
        LancherApi.loginByVerifyCode(phone, verifyCode)
                .compose(getV().bindToLifecycle())
                .subscribe(loginResp -> {
                    if (loginResp.getCode() == 0) {
                        // 设置友盟别名, 用于消息推送
                        PushAgent mPushAgent = PushAgent.getInstance(getV().getContext());
                        // The alias is the phone as the fragment passed it, and the registration
                        // result is ignored.
                        mPushAgent.addAlias(phone, "account", (isSuccess, message) -> {});
                        Analytics.trackEventWithLabel(getV().getContext(), "log_in_kuaisu", "快速登陆");
                        if (CacheManager.getInstance(getV().getContext()).getBoolean("sp_is_one_to_one_user", false)) {
                            Analytics.trackEventWithLabel(getV().getContext(), "log_in_1dui1_kuaisu", "一对一账号快速登陆");
                            Analytics.trackEventWithLabel(getV().getContext(), "log_in_1dui1", "一对一账号登陆");
                        }
                        getV().onLoginSuccess(loginResp.getData());

                    } else {
                        // Any nonzero response code is shown as a wrong code; stream errors go to
                        // ErrorHandler instead.
                        getV().showWrongCode();
                    }
                }, ErrorHandler::handle);
    }
}
