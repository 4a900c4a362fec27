/*
 * requestVerifyCode disables the button and asks for a code for the logged-in number under
 * VERIFY_TYPE. On success a one-second countdown rewrites the button text and re-enables the
 * button when it ends; any failure re-enables it at once. deleteAccount sends the number with the
 * typed code and tells the view on success. Every subscription goes into one CompositeDisposable,
 * which release clears, so the view should call release when it closes.
 */
package com.zenvevio.lancher.modules.setting.presenter;

import android.widget.Toast;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.modules.setting.view.DeleteAccountActivity;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.nethttp.api.AccountApi;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.lancher.nethttp.base.HttpObserver;
import com.zenvevio.lancher.user.UserInfoManager;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Sends the deletion code to the logged-in number (the button waits a minute before the next)
 * and deletes the account with the code typed.
 */
public class DeleteAccountPresenter extends BasePresenter2<DeleteAccountActivity> {

    public static final String VERIFY_TYPE = "verify_code_delete";

    private static final int WAIT_SECONDS = 60;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void requestVerifyCode() {
        // Disabled before the request so more taps cannot send another request while one is
        // pending.
        getV().disableVerifyCodeButton();
        disposables.add(LancherApi.getVerifyCode(mobile(), VERIFY_TYPE).subscribe(bean -> {
            // A code of 0 counts as sent; any other code shows the server's message.
            if (bean.getCode() == 0) {
                startWaiting();
            } else {
                ToastUtils.show(getV(), bean.getMessage(), Toast.LENGTH_SHORT);
                getV().enableVerifyCodeButton();
            }
        }, e -> {
            ErrorHandler.handle(e);
            getV().enableVerifyCodeButton();
        }));
    }

    private void startWaiting() {
        // The first tick comes at once and take stops after 60, so the text runs from 60s down to
        // 1s before completion re-enables the button.
        disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(WAIT_SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> getV().setVerifyCodeButtonText((WAIT_SECONDS - tick) + "s"),
                        ErrorHandler::handle, () -> getV().enableVerifyCodeButton()));
    }

    public void deleteAccount(String verifyCode) {
        AccountApi.deleteAccount(mobile(), verifyCode).subscribe(new HttpObserver<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                super.onSubscribe(d);
                // Kept in the composite so release also stops a pending deletion.
                disposables.add(d);
            }

            @Override
            protected void onSuccess(Object o) {
                getV().onDeleteAccountSuccess();
            }

            @Override
            protected void onCodeError(CommonBaseBean dataObj) {
                ToastUtils.show(getV(), dataObj.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    public void release() {
        // clear, unlike dispose, leaves the composite usable, so later requests can still be
        // added.
        disposables.clear();
    }

    private static String mobile() {
        // Read at each call, so it follows whoever is logged in at that moment.
        return String.valueOf(UserInfoManager.getLoginBean().getMobile());
    }
}
