package com.zenvevio.chat.library.dependence.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Lazily created singleton holding the app's shared OkHttpClient. It is built with the header
 * interceptor and a hostname verifier that delegates to the platform default. The setters do not
 * mutate the client: each builds a new client from the current one and swaps the field. Earlier
 * getClient callers keep their old configuration, while later callers see every change made so
 * far.
 */
public class OkHttpClientManager {

    public static final long TIMEOUT_MS = 10000;

    public static final String TAG = "OkHttpUtils";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile OkHttpClientManager instance;

    private OkHttpClient client;

    private Handler mainHandler;

    private boolean ready;

    private String baseUrl;

    private OkHttpClientManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        mainHandler = new Handler(Looper.getMainLooper());

        builder.addInterceptor(new HeaderInterceptor());

        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Delegates each check to the default verifier of HttpsURLConnection.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });

        client = builder.build();
    }


    public static OkHttpClientManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientManager.class) {
                if (instance == null) {
                    instance = new OkHttpClientManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }


    public void setConnectTimeout(int timeOut, TimeUnit unit) {
        // newBuilder copies all current settings, so earlier timeout and interceptor changes carry
        // over into the rebuilt client.
        client = getClient().newBuilder()
                .connectTimeout(timeOut, unit)
                .build();
    }

    public void setReadTimeout(int timeOut, TimeUnit unit) {
        client = getClient().newBuilder()
                .readTimeout(timeOut, unit)
                .build();
    }

    public void setWriteTimeout(int timeOut, TimeUnit unit) {
        client = getClient().newBuilder()
                .writeTimeout(timeOut, unit)
                .build();
    }

    public void addInterceptor(Interceptor interceptor) {
        // Interceptors are appended, so this one runs after HeaderInterceptor and sees the headers
        // it added.
        client = getClient().newBuilder()
                .addInterceptor(interceptor)
                .build();
    }

}
