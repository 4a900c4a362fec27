/*
 * Opens a screen for a notification payload. dispatchLink reads "link_url", parseQuery splits its
 * query string into key/value pairs, and navigate maps the "action" value either to the app's
 * launch intent or to SimpleNotificationActivity with a fixed type key. Unknown or missing actions
 * open nothing.
 */
package com.zenvevio.lancher.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvevio.lancher.modules.messagecenter.SimpleNotificationActivity;
import com.zenvevio.mvp.error.ErrorHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 对消息通知的特殊的页面跳转
 */
public class DeepLinkRouter {

    public static void dispatchLink(Context context, Map<String, String> intentData) {
        if (intentData == null) {
            return;
        }

        String link = intentData.get("link_url");
        // A missing or empty link yields an empty map, so action becomes null here; navigate then
        // does nothing.
        Map<String, String> query = parseQuery(link);
        String action = query.get("action");
        navigate(context, action);
    }

    // 解析url的query
    private static Map<String, String> parseQuery(String urlString) {

        Map<String, String> queryMap = new HashMap<>();
        if (TextUtils.isEmpty(urlString)) {
            return queryMap;
        }
        try {
            // Only the text after the first "?" is read, e.g. "x?action=home&id=3" gives
            // {action=home, id=3}. A link without "?" throws at split[1], and the exception is
            // passed to ErrorHandler, leaving the map empty. A pair without "=" throws partway,
            // keeping the pairs already added.
            String[] split = urlString.split("\\?");

            String[] keyValues = split[1].split("&");

            for (int i = 0; i < keyValues.length; i++) {
                String[] pair = keyValues[i].split("=");
                queryMap.put(pair[0], pair[1]);
            }

        } catch (Exception ex) {
            ErrorHandler.handle(ex);
        }

        return queryMap;
    }

    private static void navigate(Context context, String action) {

        // A null action (no link or no action parameter) goes to the default: nothing opens.
        switch (action == null ? "" : action) {
            case "home":
                Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.zenvevio.lancher");
                // NEW_TASK lets the activity start from a context that is not an activity;
                // setFlags replaces the launch intent's own flags.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // Each course action opens the same activity with its own type key.
            case "courseChanged":
                SimpleNotificationActivity.startNewTask(context, "change_lesson");
                break;
            case "courseScheduling":
                SimpleNotificationActivity.startNewTask(context, "arrange_lesson");
                break;
            case "courseComment":
                SimpleNotificationActivity.startNewTask(context, "receiv_assess");
                break;
            default:

                break;
        }
    }
}
