/*
 * Answers questions about the device's current network from the active network that
 * ConnectivityManager reports. Each check goes through activeNetwork. A missing system service or
 * no active network reads as false, or as 0 for the generation.
 */
package com.zenvevio.chat.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Network state checks.
 */
public class NetworkUtils {

    /**
     * Null when the service is unavailable or no network is active; every caller tests for null
     * before using it.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // isAvailable can be true while the link is still coming up, so this may answer true where
        // isNetworkConnected answers false.
        return info != null && info.isAvailable();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * The generation of the mobile network: 2, 3 or 4 for 2G, 3G and 4G, 5 for another mobile
     * network, 0 when not on a mobile network.
     */
    public static int getMobileNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Unlike isMobileNetwork, this does not ask whether the network is connected, only whether
        // the active one is mobile.
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        // Maps the subtype to a generation; for example, HSPA gives 3 and LTE gives 4. Any subtype
        // not listed, including unknown ones, falls to 5.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            default:
                return 5;
        }
    }

    /** Whether the system has an HTTP proxy set. */
    public static boolean isProxyEnabled(Context context) {
        // Reads the JVM system property http.proxyHost; a value that is set but empty counts as no
        // proxy.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }
}
