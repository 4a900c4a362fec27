/*
 * OkHttp interceptor that wraps each request body in a ProgressRequestBody carrying the upload
 * listener, keeping the original method, URL and headers.
 */
package com.zenvevio.chat.library.dependence.network.interceptor;

import com.zenvevio.chat.library.dependence.http.ProgressRequestBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UploadProgressInterceptor implements Interceptor {
    private ProgressRequestBody.ProgressListener uploadListener;

    public UploadProgressInterceptor(ProgressRequestBody.ProgressListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // Bodyless requests such as GET pass through untouched, since there is nothing to upload.
        if (original.body() == null){
            return chain.proceed(original);
        }
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(original.body(), uploadListener);
        return chain.proceed(original.newBuilder().method(original.method(), progressRequestBody).build());
    }
}
