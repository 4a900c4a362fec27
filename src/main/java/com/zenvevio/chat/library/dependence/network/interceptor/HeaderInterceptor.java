/*
 * OkHttp interceptor that sends every request with a fixed User-Agent header.
 */
package com.zenvevio.chat.library.dependence.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截器
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a request that already has a User-Agent
        // carries both values.
        builder.addHeader("User-Agent", "DemoApp-AM");
        return chain.proceed(builder.build());
    }
}
