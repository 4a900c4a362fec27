package com.zenvevio.lancher.util;

import android.content.Context;
import android.util.Log;

/**
 * Records the app's user events (an event id and a readable label) and page visits.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void trackEventWithLabel(Context context, String event, String label) {
        // Events only go to Logcat, and context is not used.
        Log.i(TAG, event + " " + label);
    }

    public static void onEvent(Context context, String event, String label) {
        trackEventWithLabel(context, event, label);
    }

    /** An event without a label; the event id stands for itself. */
    public static void onEvent(Context context, String event) {
        // The label repeats the event id, so the event still has a readable text.
        trackEventWithLabel(context, event, event);
    }

    /**
     * Same as onEvent with a label.
     */
    public static void track(Context context, String event, String label) {
        trackEventWithLabel(context, event, label);
    }

    public static void trackEvent(Context context, String event) {
        onEvent(context, event);
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }

    public static void onActivityResumed(Context context) {
        // The page name is the activity's simple class name, so renaming the class changes what is
        // logged.
        onPageStart(context.getClass().getSimpleName());
    }

    public static void onActivityPaused(Context context) {
        onPageEnd(context.getClass().getSimpleName());
    }
}
