package com.zenvevio.lancher;

import android.content.Context;

import com.zenvevio.chat.library.dependence.config.EnvConfig;
import com.zenvevio.chat.library.dependence.config.ServerConfig;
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
        // It is set first, and getAppContext() throws if called before this line.
        instance = this;
        com.zenvevio.lancher.dao.DaoManager.getInstance().init(this);
        // The session of the last login goes on with the requests of this start.
        LoginBean loginBean = CacheManager.get(this).getObject("login_bean", LoginBean.class);
        if (loginBean != null) {
            setSessonId(loginBean.getSessionid());
        }
    }

    /**
     * The build type chosen on the environment screen picks the servers of this start.
     */
    @Override
    protected void initEnvironment() {
        // Any build type other than "release" picks the test servers.
        boolean release = "release".equals(EnvConfig.getBuildType());
        ApiConfig.setEnvironment(release ? ApiConfig.ENV_ONLINE : ApiConfig.ENV_TEST);
        ServerConfig.setEnvironment(release ? ServerConfig.ENV_PRODUCTION : ServerConfig.ENV_TEST);
        // classHost holds a copy of baseUrl, so it is set again once the environment has changed
        // it.
        classHost = ApiConfig.baseUrl;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
