package com.zenvevio.lancher;

import com.zenvevio.lancher.net.ApiConfig;

/**
 * App-wide values: the link shared before a report gives its own; reloadLessonPages asks the
 * lesson's page screen to reload once when it shows again after an upload elsewhere.
 */
public class AppConstants {

    public static boolean reloadLessonPages;

    /**
     * This copy of baseUrl is taken when the class loads, and later environment changes don't
     * reach it.
     */
    public static String umengBaseUrl = ApiConfig.baseUrl;
}
