package com.zenvevio.lancher.util;

import com.zenvevio.lancher.net.ApiConfig;

/**
 * Addresses of files on the app's server.
 */
public class UriUtils {

    /**
     * The picture of one slide: slides/<lesHash>/slide-<imageIndex>.png.
     */
    public static String buildSlideUrl(String lesHash, int imageIndex) {
        // baseUrl must end with "/"; lesHash goes in unencoded.
        return ApiConfig.baseUrl + "slides/" + lesHash + "/slide-" + imageIndex + ".png";
    }
}
