package com.zenvevio.lancher.nethttp.api

import com.zenvevio.chat.library.dependence.http.OkHttpClientManager
import com.zenvevio.common.data.retrofit.ZmGsonConverterFactory
import com.zenvevio.lancher.net.ApiConfig
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Services of the other version's APIs on the one server setting (ApiConfig.baseUrl), over the
 * app's OkHttp client (its session goes with each call); replies through ZmGsonConverterFactory.
 */
object ZmApiClient {
    /**
     * A new Retrofit is built on every call. Unlike ApiClient, no header interceptor is added, so
     * the accessToken headers are not sent here.
     */
    fun <S> create(service: Class<S>): S = Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(OkHttpClientManager.getInstance().client)
            .addConverterFactory(ZmGsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
}
