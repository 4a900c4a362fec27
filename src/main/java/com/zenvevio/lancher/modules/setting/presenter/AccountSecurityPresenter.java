/*
 * Sends two account requests for the account-security fragment, each bound to that fragment's
 * lifecycle through getV(). logout() clears the cached sign-in state and opens MainActivity, but
 * only once the server reports success. checkAccount() asks whether the account has paid and
 * passes the answer to the fragment's deletion page.
 */
package com.zenvevio.lancher.modules.setting.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.PushAgent;
import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.modules.setting.view.AccountSecurityFragment;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.lancher.nethttp.api.AccountApi;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.lancher.nethttp.base.HttpObserver;
import com.zenvevio.lancher.nethttp.bean.UserIfPaidBean;
import com.zenvevio.mvp.base.BasicApplication;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

/**
 * Logging out (as the settings screen does) and asking whether the account has bought lessons
 * before the deletion page opens.
 */
public class AccountSecurityPresenter extends BasePresenter2<AccountSecurityFragment> {

    /** The session is left only when the server took the logout; then the main screen opens. */
    public void logout() {
        LancherApi.logout()
                .compose(getV().bindToLifecycle())
                .subscribe(bean -> {
                    // Any nonzero code leaves the cached sign-in state and the current screen
                    // unchanged, and nothing is shown.
                    if (bean.getCode() == 0) {
                        Context context = getV().getContext();
                        CacheManager.with(context).put("mobile", "");
                        BasicApplication.setSessonId("");
                        CacheManager.with(context).put("login_success", false);
                        // The push alias comes from the cached login_bean, not from the mobile key
                        // cleared above, so clearing mobile first does not lose it. A missing bean
                        // or an empty mobile skips the unbinding.
                        LoginBean loginBean = CacheManager.with(context).getObject("login_bean", LoginBean.class);
                        if (loginBean != null && !TextUtils.isEmpty(loginBean.getMobile())) {
                            // The callback ignores the result, so a failed unbinding does not hold
                            // back the move to MainActivity.
                            PushAgent.getInstance(context).deleteAlias(loginBean.getMobile(), "account", (isSuccess, message) -> {
                            });
                        }
                        MainActivity.start(context);
                    }
                }, ErrorHandler::handle);
    }

    public void checkAccount() {
        AccountApi.ifPaid()
                .compose(getV().<CommonBaseBean<UserIfPaidBean>>bindToLifecycle())
                .subscribe(new HttpObserver<UserIfPaidBean>() {
                    @Override
                    protected void onSuccess(UserIfPaidBean paid) {
                        // stopLoading is called on success and on failure alike, so the loading
                        // state ends however the request settles.
                        getV().stopLoading();
                        getV().openDeleteAccountPage(paid.isIfPaid());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) {
                        // The base failure handling runs first, and only then does the loading
                        // state end.
                        super.onFailure(throwable, isNetWorkError);
                        getV().stopLoading();
                    }
                });
    }
}
