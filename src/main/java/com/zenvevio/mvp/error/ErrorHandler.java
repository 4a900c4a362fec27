package com.zenvevio.mvp.error;

import android.util.Log;

/**
 * Where errors and trace lines end up: they are written to the log.
 */
public class ErrorHandler {

    private static final String TAG = "ErrorHandler";

    public static void handle(Throwable throwable) {
        // String.valueOf turns a missing message into the text "null", so Log.e always gets a
        // non-null message.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void handleError(Throwable throwable) {
        handle(throwable);
    }

    public static void onError(Throwable throwable) {
        handle(throwable);
    }

    /**
     * With args the message is a format string.
     */
    public static void log(String tag, Object msg, Object... args) {
        String text = String.valueOf(msg);
        // Without args the text is logged as is, so a stray % in it cannot break the call.
        Log.d(tag, args.length == 0 ? text : String.format(text, args));
    }
}
