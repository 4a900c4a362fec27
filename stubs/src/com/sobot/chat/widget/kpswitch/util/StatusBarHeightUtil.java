/*
 * Stand-in for the Sobot customer-service SDK's StatusBarHeightUtil (not served): only the member
 * the app calls, reading the framework's status_bar_height dimension.
 */
package com.sobot.chat.widget.kpswitch.util;

import android.content.Context;

public class StatusBarHeightUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
