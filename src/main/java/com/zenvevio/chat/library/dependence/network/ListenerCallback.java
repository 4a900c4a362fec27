/*
 * Adapts a retrofit2 Callback to a ResponseListener. Both outcomes end in onFinish, and every
 * listener call is skipped when the listener is null.
 */
package com.zenvevio.chat.library.dependence.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListenerCallback<BASE_DATA> implements Callback<BASE_DATA> {
    ResponseListener<BASE_DATA> listener;

    public ListenerCallback(ResponseListener<BASE_DATA> listener) {
        this.listener = listener;

    }

    @Override
    public void onResponse(Call<BASE_DATA> call, Response<BASE_DATA> response) {
        // Order on a response: onResponse first, then onSuccess for 2xx codes or onError with the
        // code and error body otherwise, then onFinish. For example, a 404 gives onError(404,
        // errorBody).
        if (listener != null) {
            listener.onResponse(response);
        }

        int responseCode = response.code();
        if (response.isSuccessful()) {
            // The body can be null on success, for example for an empty 204 reply.
            BASE_DATA baseData = response.body();
            if (listener != null) {
                listener.onSuccess(baseData);
            }
        } else {
            ResponseBody errorBody = response.errorBody();
            if (listener != null) {
                listener.onError(responseCode, errorBody);
            }

        }
        if (listener != null) {
            listener.onFinish();
        }

    }

    @Override
    public void onFailure(Call<BASE_DATA> call, Throwable t) {
        // Network failures and conversion errors land here, never in onError.
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
        if (listener != null) {
            listener.onFailure(t);
            listener.onFinish();
        }

    }

}
