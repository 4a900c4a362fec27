/*
 * Routes every overload to the inherited showToast, using Toast.LENGTH_SHORT unless a duration is
 * given.
 */
package com.zenvevio.chat.library.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts shown in the middle of the screen, over the customview ToastUtils; empty messages are
 * ignored.
 */
public class ToastUtils extends com.zenvevio.chat.library.dependence.customview.ToastUtils {

    public static void show(Context context, String msg, int duration) {
        showToast(context, msg, duration);
    }

    public static void show(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int msgRes) {
        // Resolves the text through the context first, so an unknown id throws
        // Resources.NotFoundException before anything is shown.
        show(context, context.getString(msgRes));
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg);
    }

    public static void showText(Context context, String msg) {
        show(context, msg);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg);
    }
}
