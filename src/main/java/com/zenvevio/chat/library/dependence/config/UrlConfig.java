package com.zenvevio.chat.library.dependence.config;

import com.zenvevio.lancher.net.ApiConfig;

/**
 * Addresses of the app's pages on its server (the one server setting).
 */
public class UrlConfig {

    /** A reading of the home page is this address followed by its id. */
    public static String getReadingBaseUrl() {
        return ApiConfig.baseUrl + "pages/reading/";
    }
}
