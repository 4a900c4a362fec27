/*
 * Listener for one request: subclasses must handle success, transport failure and HTTP error,
 * while onResponse, onBefore, onFinish and onCancel are optional no-op hooks.
 */
package com.zenvevio.chat.library.dependence.network;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class ResponseListener<BASE_DATA> {
    public abstract void onSuccess(BASE_DATA response);

    public void onResponse(Response<BASE_DATA> response) {
    }

    public abstract void onFailure(Throwable throwable);

    public abstract void onError(int errorcode, ResponseBody errorInfo);

    //在真正访问网络前进行的一些操作
    public void onBefore() {
    }

    //访问网络结束后的善后工作
    public void onFinish() {
    }

    //取消本次请求后的一些操作
    public void onCancel() {
    }
}
