package com.zenvevio.lancher;

import android.content.Context;

import com.zenvevio.lancher.net.ApiConfig;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.lib.agora.AgoraApplication;
import com.zenvevio.mvp.cache.CacheManager;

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
        // The session of the last login goes on with the requests of this start.
        LoginBean loginBean = CacheManager.get(this).getObject("login_bean", LoginBean.class);
        if (loginBean != null) {
            setSessonId(loginBean.getSessionid());
        }
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
