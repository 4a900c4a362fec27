/*
 * Chains two requests: registration first, then, only if its code is 0, a login with the same
 * mobile and password. A failed registration is turned into an error, so it ends in the error
 * branch with its message shown as a toast, as does any request failure. A failed login ends in
 * the success branch with the server's message. In every case the loading indicator is hidden
 * first.
 */
package com.zenvevio.lancher.modules.login.presenter;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.zenvevio.chat.library.util.DateUtils;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.modules.login.view.CreateNameFragment;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.mvp.base.BasicApplication;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.mvp.BasePresenter2;

/**
 * Registers the new student under the name given and logs in with the same number and password,
 * keeping the session as the login screens do; the main screen then opens for a new user.
 */
public class CreateNamePresenter extends BasePresenter2<CreateNameFragment> {

    public void register(String mobile, String name, String password, String verifyCode) {
        LancherApi.register(mobile, name, password, verifyCode)
                .flatMap(bean -> {
                    // Throwing here stops the chain before the login request is made.
                    if (bean.getCode() != 0) {
                        throw new IllegalStateException(bean.getMessage());
                    }
                    return LancherApi.login("", DateUtils.getCurrentTime(), mobile, password);
                })
                .compose(getV().bindToLifecycle())
                .subscribe(bean -> {
                    getV().hideLoading();
                    if (bean.getCode() != 0) {
                        ToastUtils.show(getV().getContext(), bean.getMessage(), Toast.LENGTH_SHORT);
                        return;
                    }
                    Context context = getV().getContext();
                    LoginBean loginBean = bean.getData();
                    // The mobile number is added as a push alias of type "account"; its result is
                    // ignored and does not hold up the login.
                    PushAgent.getInstance(context).addAlias(mobile, "account", (isSuccess, message) -> {
                    });
                    // The login bean, session id and success flag are all stored before
                    // MainActivity.start, so they are in place when the main screen opens.
                    CacheManager.get(context).put("login_bean", loginBean);
                    BasicApplication.setSessonId(loginBean.getSessionid());
                    CacheManager.get(context).put("login_success", true);
                    MainActivity.start(context, true);
                }, e -> {
                    getV().hideLoading();
                    ToastUtils.show(getV().getContext(), e.getMessage(), Toast.LENGTH_SHORT);
                });
    }
}
