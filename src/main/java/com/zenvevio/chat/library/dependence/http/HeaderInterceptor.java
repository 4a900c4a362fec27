package com.zenvevio.chat.library.dependence.http;

import com.zenvevio.chat.library.BaseApplication;
import com.zenvevio.chat.library.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a fixed User-Agent header to each outgoing request and sets or strips the session Cookie
 * based on the application's current session id.
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("User-Agent", "Sample-AM");
        if (!StringUtils.isEmpty(BaseApplication.getSessonId())){
            // header replaces any existing Cookie, so only the session cookie is sent.
            builder.header("Cookie", "sessionid=" + BaseApplication.getSessonId());
        }else{
            // Removes any Cookie the caller set, so no stale session is sent when there is no
            // session id.
            builder.removeHeader("Cookie");
        }
        return chain.proceed(builder.build());
    }
}
