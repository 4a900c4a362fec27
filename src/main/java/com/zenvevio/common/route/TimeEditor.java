package com.zenvevio.common.route;

import android.content.Intent;

import com.zenvevio.app.BaseApplication;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.net.ApiConfig;

/**
 * Opens the server's page where a lesson's time is changed (pages/edit-time.html), for the lesson
 * and the start it has now; position: the entry the page opens with.
 */
public class TimeEditor {

    public static void open(int position, int lessonId, long lessonStartTime) {
        // The start goes in as the raw number, e.g. lessonId=42&position=1&start=5000.
        String url = ApiConfig.baseUrl + "pages/edit-time.html?lessonId=" + lessonId + "&position=" + position
                + "&start=" + lessonStartTime;
        Intent intent = new Intent(BaseApplication.getInstance(), ZmWebViewActivity.class);
        intent.putExtra("url_string", url);
        intent.putExtra("url_title", "修改上课时间");
        // The start comes from the application context, and without a new-task flag startActivity
        // from a non-activity context throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
