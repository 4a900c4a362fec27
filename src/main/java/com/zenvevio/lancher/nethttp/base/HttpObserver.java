package com.zenvevio.lancher.nethttp.base;

import android.widget.Toast;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.APP;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one API reply: success hands on its data, another code goes to onCodeError, a thrown
 * error (network or the handlers') to onFailure; onCodeError hands on to onFailure with the
 * server's message by default, and onFailure shows the message.
 */
public abstract class HttpObserver<T> implements Observer<CommonBaseBean<T>> {

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(CommonBaseBean<T> bean) {
        // Exceptions from the handlers go to onError, so they end in onFailure like network
        // errors.
        try {
            if (bean.isSuccess()) {
                onSuccess(bean.getData());
            } else {
                onCodeError(bean);
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only an IOException counts as a network error and shows the generic text. Everything
        // else shows its own message.
        onFailure(e, e instanceof IOException);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Does nothing before onSubscribe has run.
     */
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    protected abstract void onSuccess(T t) throws Exception;

    protected void onCodeError(CommonBaseBean dataObj) throws Exception {
        // With no msg or message, the exception message is null.
        onFailure(new Exception(dataObj.getMessage()), false);
    }

    protected void onFailure(Throwable throwable, boolean isNetWorkError) {
        // String.valueOf turns a null message into the text "null" instead of crashing.
        ToastUtils.show(APP.getContext(), isNetWorkError ? "网络异常" : String.valueOf(throwable.getMessage()), Toast.LENGTH_SHORT);
    }
}
