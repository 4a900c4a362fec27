package com.zenvevio.lancher;

import android.content.Context;

import com.zenvevio.lib.agora.AgoraApplication;

/**
 * The application.
 */
public class APP extends AgoraApplication {

    /**
     * Base URL of the classroom service.
     */
    public static String classHost;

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
