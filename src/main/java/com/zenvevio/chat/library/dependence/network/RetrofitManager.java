/*
 * Lazily creates one RetrofitManager whose constructor builds two Retrofit instances, one on the
 * data base URL and one on the app base URL. Each gets a client from OkHttpClientManager, RxJava2
 * call adapters and a Gson converter. Callers obtain service proxies from createAppService or
 * createDataService after getInstance. The Retrofit fields are static and null-guarded, so each is
 * built once per process.
 */
package com.zenvevio.chat.library.dependence.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenvevio.chat.library.dependence.config.ServerConfig;
import com.zenvevio.chat.library.dependence.http.OkHttpClientManager;
import com.zenvevio.chat.library.util.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit集成
 */
public class RetrofitManager {

    private static Retrofit appRetrofit;
    private static Retrofit dataRetrofit;
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile RetrofitManager instance;

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    private RetrofitManager() {
        // Data is built before app. Both must exist before any create*Service call, because those
        // calls use them without a null check.
        initDataRetrofit();
        initAppRetrofit();
    }

    private void initAppRetrofit() {
        if (appRetrofit == null) {
            synchronized (RetrofitManager.class) {
                if (appRetrofit == null) {
                    LogUtils.log("Response from: initRetrofitApp=");
                    appRetrofit = new Retrofit.Builder()
                            .baseUrl(ServerConfig.getAppBaseUrl())
                            .client(createOkHttpClient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(createGson()))
                            .build();
                }
            }
        }
    }

    private void initDataRetrofit() {
        if (dataRetrofit == null) {
            synchronized (RetrofitManager.class) {
                if (dataRetrofit == null) {
                    dataRetrofit = new Retrofit.Builder()
                            .baseUrl(ServerConfig.getDataBaseUrl())
                            .client(createOkHttpClient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(createGson()))
                            .build();
                }
            }
        }
    }

    public Retrofit getAppRetrofit() {
        return appRetrofit;
    }

    public Retrofit getDataRetrofit() {
        return dataRetrofit;
    }

    public <T> T createAppService(Class<T> service) {
        LogUtils.log("Response from: createMobileApiService=");
        return appRetrofit.create(service);
    }

    public <T> T createDataService(Class<T> service) {
        return dataRetrofit.create(service);
    }


    private OkHttpClient createOkHttpClient() {
        LogUtils.log("Response from: initOkHttpClient=");
        // Runs once per Retrofit build, so the timeouts (15 s connect, 30 s read and write) are
        // set twice.
        OkHttpClient client = OkHttpClientManager.getInstance().getClient();
        OkHttpClientManager.getInstance().setConnectTimeout(15, TimeUnit.SECONDS);
        OkHttpClientManager.getInstance().setReadTimeout(30, TimeUnit.SECONDS);
        OkHttpClientManager.getInstance().setWriteTimeout(30, TimeUnit.SECONDS);
        return client;
    }

    private Gson createGson() {
        // Dates use a literal T between date and time and a numeric zone offset for Z, such as
        // +0800.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
    }
}
