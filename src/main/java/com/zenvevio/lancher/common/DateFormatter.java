package com.zenvevio.lancher.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats lesson and message times (epoch milliseconds) for the screens.
 */
public class DateFormatter {

    private static final String DATE = "yyyy.MM.dd";
    private static final String TIME = "HH:mm";
    private static final String DATE_TIME = "yyyy.MM.dd HH:mm";
    private static final String MONTH_DAY_TIME = "MM月dd日 HH:mm";
    private static final String DAY = "yyyy-MM-dd";

    /**
     * This uses the device's default locale and time zone, as do the Calendars below.
     */
    private static String format(long timeMillis, String pattern) {
        // A new formatter per call: SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * A message time relative to today: "今天   14:05", "昨天   14:05", the weekday for 2–5 days
     * ago, otherwise "yyyy.MM.dd   14:05"; a time in another year always gets the full date.
     */
    public static String formatDate(long timeMillis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        Calendar now = Calendar.getInstance();
        // The offset counts calendar days, not 24-hour spans: 23:50 yesterday is offset 1 at 00:10
        // today. A different year forces -1, so Dec 31 seen on Jan 1 shows the full date rather
        // than 昨天. A later day in this year gives a negative offset and also gets the full date.
        int offset = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                ? now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) : -1;
        String date;
        if (offset == 0) {
            date = "今天";
        } else if (offset == 1) {
            date = "昨天";
        } else if (offset > 1 && offset < 6) {
            date = weekdayOf(then);
        } else {
            date = format(timeMillis, DATE);
        }
        return date + "   " + format(timeMillis, TIME);
    }

    /** A lesson slot, e.g. "2024.05.06 19:00-20:00"; the end is shown without its date. */
    public static String formatTimeRange(long start, long end) {
        return format(start, DATE_TIME) + "-" + format(end, TIME);
    }

    /** A free lesson slot, e.g. "05月06日 周一 19:00-20:00". */
    public static String formatRange(long start, long end) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(start);
        return format(start, "MM月dd日") + " " + weekdayOf(then) + " "
                + format(start, TIME) + "-" + format(end, TIME);
    }

    /** When a report arrived, e.g. "05月06日 19:00". */
    public static String formatReportTime(long timeMillis) {
        return format(timeMillis, MONTH_DAY_TIME);
    }

    /** A single point in time, e.g. "2024.05.06 19:00". */
    public static String formatTime(long timeMillis) {
        return format(timeMillis, DATE_TIME);
    }

    /** Today as "yyyy-MM-dd". */
    public static String currentDate() {
        return format(System.currentTimeMillis(), DAY);
    }

    private static String weekdayOf(Calendar calendar) {
        String[] names = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes names starting at 周日.
        return names[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
