/*
 * Stores and reads typed values in one private SharedPreferences file named by the public static
 * prefsName. Each put opens a fresh Editor, writes one key and commits synchronously, returning
 * whether the write succeeded. Each get without a default delegates to its OrDefault variant.
 * Reassigning prefsName sends all later reads and writes to a different file.
 */
package com.zenvevio.lancher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Description: Sharedpreferences工具类
 */

public class PreferenceUtils {

    public static String prefsName = "TileExpertSettings";

    private static Editor getEditor(Context context) {

        // A new Editor per call, so writes are never batched; each put is its own commit.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
    }

    private static SharedPreferences getSharedPreferences(Context context) {

        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {

        Editor editor = getEditor(context);
        editor.putString(key, value);
        // commit writes synchronously on the calling thread and returns false if the write fails.
        return editor.commit();
    }

    public static String getString(Context context, String key) {

        // Returns null when the key is absent.
        return getStringOrDefault(context, key, null);
    }

    public static String getStringOrDefault(Context context, String key,
                                            String defaultValue) {

        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(key, defaultValue);

    }

    public static boolean putInt(Context context, String key, int value) {

        Editor editor = getEditor(context);

        editor.putInt(key, value);
        return editor.commit();
    }

    public static int getInt(Context context, String key) {

        // Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing
        // key.
        return getIntOrDefault(context, key, -1);
    }

    public static int getIntOrDefault(Context context, String key, int value) {

        SharedPreferences preferences = getSharedPreferences(context);
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        return preferences.getInt(key, value);

    }

    public static boolean putLong(Context context, String key, long value) {

        Editor editor = getEditor(context);
        editor.putLong(key, value);
        return editor.commit();
    }

    public static long getLong(Context context, String key) {


        // Returns -1 when the key is absent, the same ambiguity as getInt.
        return getLongOrDefault(context, key, -1L);
    }

    public static long getLongOrDefault(Context context, String key, long value) {

        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getLong(key, value);

    }

    public static boolean putFloat(Context context, String key, float value) {
        Editor editor = getEditor(context);
        editor.putFloat(key, value);
        return editor.commit();
    }

    public static float getFloat(Context context, String key) {
        // Returns -1f when the key is absent.
        return getFloatOrDefault(context, key, -1f);
    }

    public static float getFloatOrDefault(Context context, String key, float value) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getFloat(key, value);

    }

    public static boolean putBoolean(Context context, String key, boolean value) {

        Editor editor = getEditor(context);

        editor.putBoolean(key, value);

        return editor.commit();
    }

    public static boolean getBoolean(Context context, String key) {


        // Returns false when the key is absent, so a stored false looks the same as no value.
        return getBooleanOrDefault(context, key, false);
    }

    public static boolean getBooleanOrDefault(Context context, String key, boolean value) {

        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getBoolean(key, value);

    }

    public static void remove(Context context, String key) {

        // The commit result is not returned, so the caller cannot tell whether the removal was
        // written.
        getEditor(context).remove(key).commit();
    }

    public static void clear(Context context) {
        // Clears every key in the prefsName file only; other preference files are untouched.
        getEditor(context).clear().commit();
    }
}
