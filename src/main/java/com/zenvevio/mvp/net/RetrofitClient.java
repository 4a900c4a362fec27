package com.zenvevio.mvp.net;

import com.zenvevio.chat.library.dependence.http.OkHttpClientManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services on a given base URL, over the shared OkHttp client (which adds the
 * session cookie).
 */
public class RetrofitClient {

    public static <S> S createService(String baseUrl, Class<S> serviceClass) {
        // A new Retrofit is built per call; only the OkHttp client is shared. Retrofit rejects a
        // base URL whose path does not end in /.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClientManager.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
