package com.zenvevio.logger;

import android.os.Build;

/**
 * Name under which the lesson proxies and the call screen write the operation log; everything is
 * in {@link com.zenvevio.common.utils.LogUtils} (its Logger).
 */
public class AppLogger extends com.zenvevio.common.utils.LogUtils {

    public static void write(String msg) {
        Logger.info(msg);
    }

    public static void write(String msg, int type) {
        Logger.write(msg, type);
    }

    /**
     * Writes to the operation log and also as an error under the tag AppLogger.
     */
    public static void writeError(String msg, int type) {
        Logger.write(msg, type);
        error("AppLogger", msg);
    }

    /** The device the log comes from, put in front of a failure's details. */
    public static String params() {
        // Release and model are joined by a comma with no space.
        return "Android " + Build.VERSION.RELEASE + "," + Build.MODEL;
    }
}
