/*
 * Builds Retrofit services for the app's API, and they all share one header map on a single
 * instance. Headers are set through addHeader or put. Each create call makes a new Retrofit on the
 * shared OkHttp client, and its interceptor copies the current headers onto each request.
 */
package com.zenvevio.lancher.nethttp;

import com.zenvevio.chat.library.dependence.http.OkHttpClientManager;
import com.zenvevio.lancher.net.ApiConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Services of the app's API on ApiConfig.baseUrl (the one server setting), over the shared OkHttp
 * client; the headers put here (the login's accessToken) go with every call.
 */
public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    /**
     * A ConcurrentHashMap, so a header can change while requests are reading the map; it takes no
     * null key or value.
     */
    private final Map<String, String> headers = new ConcurrentHashMap<>();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public ApiClient addHeader(String name, String value) {
        // Null means remove, since ConcurrentHashMap.put rejects a null value.
        if (value == null) {
            headers.remove(name);
        } else {
            headers.put(name, value);
        }
        return this;
    }

    public ApiClient put(String name, String value) {
        return addHeader(name, value);
    }

    public static <S> S create(Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)
                .client(OkHttpClientManager.getInstance().getClient().newBuilder()
                        .addInterceptor(chain -> {
                            // Headers are read as each request goes out, so a header added after
                            // create still reaches services made earlier. header() replaces any
                            // value of the same name.
                            Request.Builder request = chain.request().newBuilder();
                            for (Map.Entry<String, String> header : INSTANCE.headers.entrySet()) {
                                request.header(header.getKey(), header.getValue());
                            }
                            return chain.proceed(request.build());
                        })
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
