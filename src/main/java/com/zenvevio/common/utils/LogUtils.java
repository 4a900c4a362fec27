package com.zenvevio.common.utils;

import android.util.Log;

/**
 * The app's log, over android.util.Log. Calls without a tag log under "LogUtils".
 */
public class LogUtils {

    /**
     * The default tag of every overload called without one; logHttp(String) uses "Http" instead.
     */
    private static final String TAG = "LogUtils";

    /**
     * The operation log (log/write with a type flag, info, user id), also reached as
     * {@code LogUtils.Logger} and {@code LogUtils.INSTANCE}.
     */
    public static final OperationLog Logger = new OperationLog();
    /**
     * The same object as Logger, so a user id set through either shows in both.
     */
    public static final OperationLog INSTANCE = Logger;

    public static void d(String tag, Object msg) {
        // String.valueOf turns a null msg into "null", which Log would otherwise refuse.
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debugWithTag(String tag, Object msg) {
        debug(tag, msg);
    }

    /**
     * log and info write at info level, e and error at error, trace and logDetail at verbose, and
     * d, debug and logHttp at debug.
     */
    public static void log(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void trace(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void trace(String msg) {
        trace(TAG, msg);
    }

    /** Fine-grained detail (layout, touch), at verbose level. */
    public static void logDetail(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void logDetail(String msg) {
        logDetail(TAG, msg);
    }

    public static void logHttp(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logHttp(String msg) {
        logHttp("Http", msg);
    }

    /** Logs how long something took since startMillis, e.g. "load took 120ms". */
    public static void logTime(String msg, long startMillis) {
        // Elapsed wall-clock time: start 1000 and now 1120 give "load took 120ms"; a clock change
        // skews it.
        Log.d(TAG, msg + " took " + (System.currentTimeMillis() - startMillis) + "ms");
    }

    /**
     * Operation log: what the user did (button taps, logins), with the logged-in user's id in front
     * once it is known. The type is the caller's log type flag, written with the message.
     */
    public static class OperationLog {
        private static final String LOG_TAG = "AppLogger";
        /**
         * 0 until setUserId is called, so early lines start with [0].
         */
        private int userId;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void log(String msg, int type) {
            // User 7, type 2 and "tap ok" give "[7][2] tap ok".
            Log.i(LOG_TAG, "[" + userId + "][" + type + "] " + msg);
        }

        public void write(String msg, int type) {
            log(msg, type);
        }

        public void info(String msg) {
            Log.i(LOG_TAG, "[" + userId + "] " + msg);
        }
    }
}
