package com.zenvevio.lancher.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Facts about the device: tablet or phone, ids and the app version.
 */
public class DeviceUtils {

    /** Picture grid columns on a phone and on a tablet. */
    private static final int PHONE_COLUMNS = 3;
    private static final int TABLET_COLUMNS = 4;

    /** A tablet is a device whose smallest screen width is at least 600dp (layout-sw600dp). */
    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp does not change with rotation, so the answer is the same in either
        // orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isPad(Context context) {
        return isTablet(context);
    }

    /** Columns of a picture grid: more on a tablet. */
    public static int getSpanCount(Context context) {
        // A phone gets 3 columns and a tablet gets 4.
        return isTablet(context) ? TABLET_COLUMNS : PHONE_COLUMNS;
    }

    public static int getColumnCount(Context context) {
        return getSpanCount(context);
    }

    /**
     * Whether the screen behind the context can no longer be updated: no context, or an activity
     * that is finishing or destroyed.
     */
    public static boolean isUnavailable(Context context) {
        if (context == null) {
            return true;
        }
        // Contexts that are not activities, such as the application context, always count as
        // available.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Either state means the activity's views must not be updated any more.
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /** The Android id of the device. */
    public static String getDeviceId(Context context) {
        // On Android 8 and later the value differs per app signing key and per user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The app's version code, or 0 if the package cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 reads only the basic package info, which is enough for versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Maker, model and Android version, e.g. "Xiaomi MI 8 Android 10". */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
