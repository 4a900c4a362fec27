package com.zenvevio.common.utils;

import com.zenvevio.app.BaseApplication;
import com.zenvevio.mvp.cache.CacheManager;

/**
 * The app's preferences (CacheManager) as the other version reads them, without a context.
 */
public class SharedPrefs {

    private static final SharedPrefs INSTANCE = new SharedPrefs();

    public static SharedPrefs getSpUtils() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        // Looked up through the application on each call, so it works without a page; keys are
        // shared with CacheManager's other users.
        return CacheManager.get(BaseApplication.getInstance()).get(key, defaultValue);
    }

    public void putString(String key, String value) {
        CacheManager.get(BaseApplication.getInstance()).save(key, value);
    }
}
