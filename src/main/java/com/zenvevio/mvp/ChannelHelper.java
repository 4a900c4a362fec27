package com.zenvevio.mvp;

/**
 * The distribution channel this build is published on, sent to the web pages the app opens.
 */
public class ChannelHelper {
    /**
     * Fixed in the code, so every build reports the same channel.
     */
    private static final String CHANNEL_ID = "official";

    public static String getChannelId() {
        return CHANNEL_ID;
    }
}
