package com.zenvevio.chat.library.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Current time and time formatting for the lesson and chat code; times are epoch milliseconds.
 */
public class DateUtils {

    public static final String START_TIME_PATTERN = "MM月dd日 HH:mm";
    public static final String END_TIME_PATTERN = "HH:mm";

    public static String format(long timeMillis, String pattern) {
        // A new formatter per call: SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Same value as now().
     */
    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /** The current time in milliseconds as a string, e.g. for the login request. */
    public static String currentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getCurrentTime() {
        return currentTime();
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** The clock time of a moment, e.g. "19:00". */
    public static String formatTime(long timeMillis) {
        return format(timeMillis, "HH:mm");
    }

    /** A number of seconds as "HH:mm:ss", e.g. 3725 as "01:02:05". */
    public static String formatSeconds(int seconds) {
        // Hours are not capped at 24, and past 99 they take more digits, e.g. 360000 as
        // "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Time left as hours and minutes, e.g. "2小时5分钟"; under an hour only the minutes, e.g.
     * "5分钟".
     */
    public static String formatCountdown(long millis) {
        // Whole minutes only, rounded down: 7,500,000 ms is 125 minutes, "2小时5分钟", and anything
        // under a minute is "0分钟".
        long minutes = millis / 60000;
        long hours = minutes / 60;
        if (hours > 0) {
            return hours + "小时" + minutes % 60 + "分钟";
        }
        return minutes + "分钟";
    }
}
