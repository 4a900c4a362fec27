/*
 * OkHttp interceptor that logs each request's URL, connection and headers, then the response
 * headers with the elapsed time.
 */
package com.zenvevio.chat.library.dependence.network.interceptor;

import com.zenvevio.chat.library.util.LogUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求及响应信息
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        // chain.connection() is null when this is added as an application interceptor, and the log
        // then shows null.
        LogUtils.logHttp(String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers()));

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        // Dividing nanoseconds by 1e6 gives milliseconds with one decimal, so 12,345,678 ns prints
        // 12.3ms. The URL comes from the final request, which can differ from the one sent.
        LogUtils.logHttp(String.format(Locale.CHINA,"Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));
        return response;
    }
}
