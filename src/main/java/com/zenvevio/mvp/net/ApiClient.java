package com.zenvevio.mvp.net;

import com.zenvevio.lancher.net.ApiConfig;

/**
 * Services of the student API, on ApiConfig.baseUrl.
 */
public class ApiClient {

    public static <S> S create(Class<S> serviceClass) {
        // baseUrl is read on each call, so a changed value reaches services created afterwards.
        return RetrofitClient.createService(ApiConfig.baseUrl, serviceClass);
    }
}
