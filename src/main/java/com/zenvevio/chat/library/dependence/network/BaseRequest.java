/*
 * Base for one retrofit2 request. A subclass builds the Call from a parameter map. This class
 * either runs it asynchronously through a ListenerCallback wrapping the given ResponseListener, or
 * runs it synchronously and returns the raw Response. mCall holds the most recent Call, which
 * cancelCall cancels.
 */
package com.zenvevio.chat.library.dependence.network;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseRequest<BASE_DATA, L extends ResponseListener<BASE_DATA>> {

    private L mBaseResponseListener;
    private Call<BASE_DATA> mCall;
    private ListenerCallback<BASE_DATA> mBaseCallback;

    public BaseRequest(L baseResponseListener) {
        super();
        this.mBaseResponseListener = baseResponseListener;
        mBaseCallback = initCallback(baseResponseListener);

    }


    private ListenerCallback<BASE_DATA> initCallback(L baseResponseListener) {
        // With a null listener there is no callback, and callAsyn then throws.
        return baseResponseListener != null ? new ListenerCallback<>(mBaseResponseListener) : null;
    }

    /**
     * 初始化retrofit2 Call
     */
    protected abstract Call<BASE_DATA> initCall(Map<String, Object> params);

    /**
     * 执行该请求的异步访问
     */
    protected void callAsyn(Map<String, Object> params) {
        mCall = initCall(params);
        if (mCall == null || mBaseCallback == null) {
            throw new NullPointerException("Call or Callback is null!");
        }
        // onBefore runs on the calling thread before enqueue, so it comes ahead of every other
        // listener callback.
        beforeCall();
        mCall.enqueue(mBaseCallback);
    }

    /**
     * 执行同步请求
     */
    protected Response<BASE_DATA> callSyn(Map<String, Object> params) {
        mCall = initCall(params);

        // Stays null when execute throws IOException; the listener is not used on this synchronous
        // path.
        Response<BASE_DATA> response = null;
        if (mCall != null) {
            try {
                response = mCall.execute();
            } catch (IOException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        } else {
            throw new NullPointerException("Call is null!");
        }
        return response;

    }

    //回调接口中onBefore()方法
    private void beforeCall() {
        if (mBaseResponseListener != null)
            mBaseResponseListener.onBefore();
    }




    /**
     * 取消掉当前请求
     */
    protected void cancelCall() {
        // Cancels only the last Call made; onCancel is still sent even if no call was ever
        // started.
        if (mCall != null) {
            mCall.cancel();
        }
        if (mBaseResponseListener != null) {
            mBaseResponseListener.onCancel();
        }
    }


    public Call<BASE_DATA> getmCall() {
        return mCall;
    }

    public ListenerCallback<BASE_DATA> getmBaseCallback() {
        return mBaseCallback;
    }

    public ResponseListener<BASE_DATA> getmBaseResponseListener() {
        return mBaseResponseListener;
    }
}
