package com.cyvozo.tracker2.am.base.util;

import android.util.Log;

/** The tracker's log line. */
public class ZMLogger {
    public static void log(String msg) {
        // Debug level under the tag ZMTracker; filter logcat on that tag to see the tracker.
        Log.d("ZMTracker", msg);
    }
}
