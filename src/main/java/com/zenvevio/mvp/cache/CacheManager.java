/*
 * Wraps PreferenceUtils with typed put and get calls. Booleans and strings are stored as they are,
 * and other objects go through JsonUtils to a JSON string and back. get, getInstance and with each
 * make a new light instance bound to the application context, so instances share nothing but the
 * stored preferences.
 */
package com.zenvevio.mvp.cache;

import android.content.Context;

import com.zenvevio.common.utils.JsonUtils;
import com.zenvevio.lancher.util.PreferenceUtils;

/**
 * Key-value cache over the app's preferences; objects are stored as JSON.
 */
public class CacheManager {

    private final Context context;

    private CacheManager(Context context) {
        // The application context outlives any activity passed in, so holding it does not keep a
        // screen alive.
        this.context = context.getApplicationContext();
    }

    public static CacheManager get(Context context) {
        return new CacheManager(context);
    }

    public static CacheManager getInstance(Context context) {
        return get(context);
    }

    public static CacheManager with(Context context) {
        return get(context);
    }

    public void put(String key, boolean value) {
        PreferenceUtils.putBoolean(context, key, value);
    }

    public void put(String key, String value) {
        PreferenceUtils.putString(context, key, value);
    }

    /**
     * Overloads are picked by static type: a String reference is stored raw, while a String held
     * in an Object reference is JSON-encoded here.
     */
    public void put(String key, Object value) {
        PreferenceUtils.putString(context, key, JsonUtils.jsonFromObject(value));
    }

    public void save(String key, String value) {
        put(key, value);
    }

    /**
     * Reads raw strings written by put(String, String) or save, falling back to defaultValue.
     */
    public String get(String key, String defaultValue) {
        return PreferenceUtils.getStringOrDefault(context, key, defaultValue);
    }

    /**
     * Parses the stored JSON into cls; pair it with put(String, Object).
     */
    public <T> T get(String key, Class<T> cls) {
        return JsonUtils.objectFromJson(PreferenceUtils.getString(context, key), cls);
    }

    public <T> T getObject(String key, Class<T> cls) {
        return get(key, cls);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceUtils.getBooleanOrDefault(context, key, defaultValue);
    }
}
