package com.zenvevio.lancher.common;

import android.content.Context;

import com.zenvevio.lancher.APP;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.lancher.net.bean.StuInfo;
import com.zenvevio.mvp.cache.CacheManager;

/**
 * The logged-in user, kept in the cache: the login flag under "login_success", the login result
 * under "login_bean" and the student's profile under "stu_info".
 */
public class UserManager {

    private static final String KEY_LOGIN_SUCCESS = "login_success";
    private static final String KEY_LOGIN_BEAN = "login_bean";
    private static final String KEY_STU_INFO = "stu_info";

    private static final UserManager INSTANCE = new UserManager();

    /**
     * The cache is looked up on every call through the application context, so the static methods
     * work without getInstance.
     */
    private static CacheManager cache() {
        Context context = APP.getAppContext();
        return CacheManager.getInstance(context);
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public static boolean isLogin() {
        // This is false until setLoggedIn has stored a value.
        return cache().getBoolean(KEY_LOGIN_SUCCESS, false);
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * The flag and the login bean are written separately. Saving a bean does not set the flag, and
     * clearing the flag keeps the bean.
     */
    public static void setLoggedIn(boolean loggedIn) {
        cache().put(KEY_LOGIN_SUCCESS, loggedIn);
    }

    /** The cached login result, or null before the first login. */
    public static LoginBean getLoginBean() {
        return cache().getObject(KEY_LOGIN_BEAN, LoginBean.class);
    }

    public static void saveLoginBean(LoginBean loginBean) {
        cache().put(KEY_LOGIN_BEAN, loginBean);
    }

    public static void saveLoginInfo(LoginBean loginBean) {
        saveLoginBean(loginBean);
    }

    /** The logged-in account (mobile, session); same as getLoginBean(). */
    public static LoginBean getUser() {
        return getLoginBean();
    }

    /** The logged-in student's profile (seller phone, avatar, ...), or null if none is cached. */
    public static StuInfo getCurrentUser() {
        return cache().getObject(KEY_STU_INFO, StuInfo.class);
    }

    public static void saveStuInfo(StuInfo stuInfo) {
        cache().put(KEY_STU_INFO, stuInfo);
    }

    /** Whether logging in on the code screen has to send a verification code: when not logged in. */
    public boolean needsVerification() {
        return !isLogin();
    }
}
