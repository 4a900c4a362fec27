package com.zenvevio.lancher.util;

import android.content.Context;
import android.util.Log;

/**
 * Records the app's user events (an event id and a readable label).
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void trackEventWithLabel(Context context, String event, String label) {
        Log.i(TAG, event + " " + label);
    }
}
