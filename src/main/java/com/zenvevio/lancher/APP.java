package com.zenvevio.lancher;

import android.content.Context;

import com.zenvevio.lancher.net.ApiConfig;
import com.zenvevio.lib.agora.AgoraApplication;

/**
 * The application.
 */
public class APP extends AgoraApplication {

    /**
     * Base URL of the classroom service; the same server as the app's API.
     */
    public static String classHost = ApiConfig.baseUrl;

    private static APP instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
