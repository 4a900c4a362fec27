/*
 * Lazily creates one shared wrapper over the private preferences file chat_library_prefs. It is
 * opened with the context that BaseApplication.getInstance() returns on first use, and getInstance
 * is synchronized so only one wrapper is made.
 */
package com.zenvevio.chat.library.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvevio.chat.library.BaseApplication;

/**
 * The app's flags kept across starts, in one preferences file.
 */
public class PreferenceUtils {
    private static PreferenceUtils instance;

    private final SharedPreferences preferences;

    private PreferenceUtils(Context context) {
        preferences = context.getSharedPreferences("chat_library_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtils getInstance() {
        if (instance == null) {
            instance = new PreferenceUtils(BaseApplication.getInstance());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once, so getBoolean sees the value immediately, and writes to
        // disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
