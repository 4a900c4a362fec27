/*
 * Drives the account screens' network calls for a CreatePwdFragment view: registering, resetting a
 * password and logging in. On a server code of 0, register and resetPassword both end by calling
 * login with the same phone number and password, so a successful sign-up or reset goes straight on
 * to MainActivity. Each request is bound to the view's lifecycle. A non-zero code shows the server
 * message through showError, and stream errors go to ErrorHandler.
 */
package com.zenvevio.lancher.modules.login;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.zenvevio.chat.library.util.DateUtils;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.base.BasicApplication;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

public class CreatePwdPresenter extends BasePresenter2<CreatePwdFragment> {

    /**
     * 注册
     * @param phoneNum
     * @param code
     * @param passwd
     * @param nickname
     */
    public void register(String phoneNum, final String code, String passwd, String nickname) {
        // The code argument is sent only with this request; the follow-up login uses just the
        // phone number and password. It passes an empty platform string and the current time from
        // DateUtils as the login's platform and time.
        LancherApi.register(phoneNum, code, passwd, nickname)
                .compose(getV().bindToLifecycle())
                .subscribe(bean -> {
                    String msg = bean.getMessage();
                    if (bean.getCode() == 0) {
                        login("", DateUtils.getCurrentTime(), phoneNum, passwd);
                    } else {
                        getV().showError(msg);
                    }
                }, ErrorHandler::handleError);
    }

    /**
     * 重置密码
     * @param phoneNum
     * @param password
     * @param repassword
     */
    public void resetPassword(final String phoneNum, String password, String repassword) {
        LancherApi.resetPassword(phoneNum, password, repassword)
                .compose(getV().bindToLifecycle())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        Analytics.trackEventWithLabel(getV().getContext(),"log_set_mima","设置新密码");
                        // The login request is only started here and its result arrives later, so
                        // the toast below is shown without waiting for it.
                        login("", DateUtils.getCurrentTime(), phoneNum, password);
                        ToastUtils.show(getV().getContext(), "修改成功", Toast.LENGTH_SHORT);
                    } else {
                        getV().showError(bean.getMessage());
                    }
                }, ErrorHandler::handleError);
    }

    /**
     * 登录
     * @param platform
     * @param loginTime
     * @param mobile
     * @param passwd
     */
    public void login(String platform, String loginTime, String mobile, String passwd) {
        LancherApi.login(platform, loginTime, mobile, passwd)
                .compose(getV().bindToLifecycle())
                .subscribe(bean -> {
                    // MainActivity is started, and the session, cache and push alias are set,
                    // only when the code is 0.
                    if (bean.getCode() == 0) {
                        String alias = mobile;
                        //设置别名
                        String aliasType = "account";
                        // The push alias is the mobile number, with alias type account. The result
                        // callback is empty, so the outcome of the alias call is not acted on.
                        PushAgent.getInstance(getV().getContext()).addAlias(alias, aliasType, (isSuccess, message) -> {

                        });

                        Context context = getV().getContext();
                        LoginBean loginBean = bean.getData();
                        // The login data and session id are cached before MainActivity is started,
                        // so they are already stored when that screen opens.
                        CacheManager.get(context).put("login_bean", loginBean);
                        BasicApplication.setSessonId(loginBean.getSessionid());
                        CacheManager.get(context).put("login_success", true);
                        getV().startActivity(new Intent(getV().getContext(), MainActivity.class));
                    } else {
                        getV().showError(bean.getMessage());
                    }
                }, ErrorHandler::handleError);
    }
}
