package com.cyvozo.tracker2.am.base;

/** The tracker's settings: the user the events belong to. */
public class TrackerConfig {
    /**
     * Static, so one user id for the whole process; it stays empty until setUserId is called.
     */
    private static String userId = "";

    public static void setUserId(String userId) {
        TrackerConfig.userId = userId;
    }
}
