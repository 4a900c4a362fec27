package com.zenvevio.lancher.util;

import java.util.Locale;

/**
 * Formats play times.
 */
public class TimeFormatter {

    /** A time in milliseconds as minutes and seconds, e.g. 83000 as "01:23". */
    public static String format(long millis) {
        long seconds = millis / 1000;
        // Minutes do not wrap into hours: 3723000 ms gives "62:03". Locale.US keeps the digits
        // ASCII.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A play position or length in milliseconds, as format(long). */
    public static String formatTime(long millis) {
        return format(millis);
    }

    public static String formatTimestamp(long millis) {
        return format(millis);
    }

    public static String formatDuration(long millis) {
        return format(millis);
    }

    public static String formatPlayTime(long millis) {
        return format(millis);
    }
}
