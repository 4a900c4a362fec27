/*
 * Shows centered toasts built on the application context; one variant drops calls that arrive
 * within two seconds of the last accepted one.
 */
package com.zenvevio.chat.library.dependence.customview;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.zenvevio.chat.library.util.StringUtils;

public class ToastUtils {
    private static long lastToastTime;

    /**
     * 居中显示短时提示，两秒内只显示一次
     * @param context
     * @param msg message
     */
    public static void showThrottledToast(Context context, String msg) {
        long currentTime = System.currentTimeMillis();
        // Calls at 0, 1500 and 2100 ms show the first and third toasts, since 2100 - 0 is at least
        // 2000.
        if ((currentTime - lastToastTime) < 2000) {
            return;
        }

        // The timestamp is updated even when msg is empty, so an empty call also starts a new
        // two-second window.
        lastToastTime = currentTime;

        if (!StringUtils.isEmpty(msg)) {
            Toast mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    /**
     *
     * @param context
     * @param msg
     * @param duration int Constant : Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void showToast(Context context, String msg, int duration) {
        if (!StringUtils.isEmpty(msg)) {
            Toast mToast = Toast.makeText(context.getApplicationContext(), msg, duration);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

}
