/*
 * Checks the password first and asks whether the account is paid only when the server accepts it,
 * then opens DeleteAccountActivity with that answer. A rejected check is passed down the chain
 * unchanged, so the same observer gets it and the paid request is never made.
 */
package com.zenvevio.lancher.modules.setting.presenter;

import com.zenvevio.lancher.modules.setting.view.DeleteAccountActivity;
import com.zenvevio.lancher.modules.setting.view.DeleteAccountFragment;
import com.zenvevio.lancher.nethttp.api.AccountApi;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.lancher.nethttp.base.HttpObserver;
import com.zenvevio.lancher.nethttp.bean.UserIfPaidBean;
import com.zenvevio.mvp.mvp.BasePresenter2;

/**
 * The password step of deleting the account: with the right password, the deletion page opens
 * for a paid or an unpaid account as the server says.
 */
public class DeleteAccountFragmentPresenter extends BasePresenter2<DeleteAccountFragment> {

    public void submit(String password) {
        // The chain is bound to the fragment's lifecycle, so its callbacks stop once the fragment
        // goes.
        AccountApi.checkPassword(password)
                .flatMap(bean -> bean.isSuccess() ? AccountApi.ifPaid() : io.reactivex.Observable.just(failed(bean)))
                .compose(getV().<CommonBaseBean<UserIfPaidBean>>bindToLifecycle())
                .subscribe(new HttpObserver<UserIfPaidBean>() {
                    @Override
                    protected void onSuccess(UserIfPaidBean paid) {
                        // Hidden before the next page opens; onFailure hides it as well, so the
                        // loading never stays up.
                        getV().hideSubmitLoading();
                        DeleteAccountActivity.start(getV().getContext(), paid.isIfPaid());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) {
                        super.onFailure(throwable, isNetWorkError);
                        getV().hideSubmitLoading();
                    }
                });
    }

    /**
     * Only the type changes: the same object is returned, so the success flag and message reach
     * the observer as the server sent them.
     */
    @SuppressWarnings("unchecked")
    private static CommonBaseBean<UserIfPaidBean> failed(CommonBaseBean<Object> bean) {
        return (CommonBaseBean<UserIfPaidBean>) (CommonBaseBean) bean;
    }
}
