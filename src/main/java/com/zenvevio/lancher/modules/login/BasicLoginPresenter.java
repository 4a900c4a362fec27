/*
 * Submits a password login for the BasicLoginFragment view and turns the response into view
 * callbacks. The request is bound to the view's lifecycle. On response code 0 it registers a push
 * alias, records analytics events and hands the login data to onLoginSuccess; on any other code or
 * error it calls onLoginFailed. The one-to-one flag it reads from CacheManager is written earlier
 * by SinglePresenter.checkAccount.
 */
package com.zenvevio.lancher.modules.login;

import android.accounts.NetworkErrorException;

import com.umeng.message.PushAgent;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.base.BasicApplication;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class BasicLoginPresenter extends BasePresenter2<BasicLoginFragment> {

    /**
     * All four arguments go straight to LancherApi.login. key is later used as the push alias and
     * must have at least 7 characters, because substring(7) throws on anything shorter.
     */
    public void loginWithPassword(final String phone, final String rawPwd, String key, String encodedPwd) {
        LancherApi.login(phone, rawPwd, key, encodedPwd)
                .compose(getV().bindToLifecycle())
                .subscribe(loginRespBody -> {
                    if (loginRespBody.getCode() == 0) {
                        // 设置友盟别名, 用于消息推送
                        PushAgent mPushAgent = PushAgent.getInstance(getV().getContext());
                        // The alias-registration callback is empty, so the login proceeds whatever
                        // the alias result is.
                        mPushAgent.addAlias(key, "account", (isSuccess, message) -> {});
                        Analytics.trackEventWithLabel(getV().getContext(), "log_in_all", "登录成功");
                        Analytics.trackEventWithLabel(getV().getContext(), "log_in_mima", "密码登录");
                        if(CacheManager.getInstance(getV().getContext()).getBoolean("sp_is_one_to_one_user", false)){
                            Analytics.trackEventWithLabel(getV().getContext(), "log_in_1dui1_mima", "一对一账号密码登录");
                            Analytics.trackEventWithLabel(getV().getContext(), "log_in_1dui1", "一对一账号登陆");
                        }
                        // The second argument is true only when encodedPwd equals "hello" followed
                        // by key from index 7; for example, key "AB12345xyz" gives "helloxyz".
                        getV().onLoginSuccess(loginRespBody.getData(), encodedPwd.equals("hello" + key.substring(7)));
                    } else {
                        getV().onLoginFailed();
                    }
                }, throwable -> {
                    // Every throwable reports a failed login to the view; only these network and
                    // HTTP errors also show the network toast.
                    getV().onLoginFailed();
                    if (throwable instanceof ConnectException
                            || throwable instanceof TimeoutException
                            || throwable instanceof NetworkErrorException
                            || throwable instanceof UnknownHostException
                            || throwable instanceof HttpException) {
                        ToastUtils.showText(BasicApplication.app, "网络状况异常");
                    }
                });
    }


}
