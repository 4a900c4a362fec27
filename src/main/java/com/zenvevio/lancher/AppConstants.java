package com.zenvevio.lancher;

import com.zenvevio.lancher.net.ApiConfig;

/**
 * App-wide values: the link shared before a report gives its own.
 */
public class AppConstants {

    public static String umengBaseUrl = ApiConfig.baseUrl;
}
