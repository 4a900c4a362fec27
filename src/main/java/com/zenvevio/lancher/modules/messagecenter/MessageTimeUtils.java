/*
 * Formats epoch-millisecond times into the strings used across the message center. These are a
 * plain date and clock time, a relative label of today, yesterday or a weekday, time ranges, and a
 * month-day lesson schedule line. All of it uses three shared SimpleDateFormat patterns and
 * Calendar in the device's default locale and time zone.
 */
package com.zenvevio.lancher.modules.messagecenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MessageTimeUtils {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd",
            Locale.getDefault());
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm",
            Locale.getDefault());
    private static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM月dd日",
            Locale.getDefault());

    public static String formatDate(long timeMillis) {
        return DATE_FORMAT.format(timeMillis);
    }

    public static String formatTime(long timeMillis) {
        return TIME_FORMAT.format(timeMillis);
    }

    /**
     * Compares the day of year of the time with that of now. Example, same year with now on day
     * 100: day 100 gives 今天 HH:mm and day 99 gives 昨天. Days 95 to 98 give a weekday, while day 94
     * or earlier, or any future time, keeps yyyy.MM.dd. Date and time are joined by three spaces.
     */
    public static String formatRelativeDate(long timeMillis) {
        String date = formatDate(timeMillis);
        String time = formatTime(timeMillis);
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeMillis));
        int millisDay = cal.get(Calendar.DAY_OF_YEAR);
        int millisYear = cal.get(Calendar.YEAR);
        cal.setTime(new Date());
        int nowDay = cal.get(Calendar.DAY_OF_YEAR);
        int offset = nowDay - millisDay;
        if (cal.get(Calendar.YEAR) != millisYear) {
            // 不同年份不显示相对日期
            offset = -1;
        }
        if (offset == 0) {
            date = "今天";
        } else if (offset == 1) {
            date = "昨天";
        } else if (offset > 1 && offset < 6) {
            date = weekdayOf(timeMillis);
        }
        return date + "   " + time;
    }

    /**
     * The date comes from fromTime only and toTime adds just its clock time, giving yyyy.MM.dd
     * HH:mm-HH:mm even when the end falls on another day.
     */
    public static String formatDateTimeRange(long fromTime, long toTime) {
        return formatDate(fromTime) + " " +
                formatTime(fromTime) + "-" + formatTime(toTime);
    }

    public static String formatMonthDay(long timeMillis) {
        return MONTH_DAY_FORMAT.format(timeMillis);
    }

    public static String weekdayOf(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeMillis));
        // DAY_OF_WEEK always yields one of the seven cases below, so the empty start value is
        // always replaced.
        String weekday = "";
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weekday = "周日";
                break;
            case Calendar.MONDAY:
                weekday = "周一";
                break;
            case Calendar.TUESDAY:
                weekday = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekday = "周三";
                break;
            case Calendar.THURSDAY:
                weekday = "周四";
                break;
            case Calendar.FRIDAY:
                weekday = "周五";
                break;
            case Calendar.SATURDAY:
                weekday = "周六";
                break;
        }
        return weekday;
    }

    public static String formatTimeRange(long fromTime, long toTime) {
        return TIME_FORMAT.format(fromTime) + "-" + TIME_FORMAT.format(toTime);
    }

    /**
     * Produces MM月dd日, the weekday and HH:mm-HH:mm, joined by three spaces;
     * LessonEvaluationAdapter passes this text to SparringDetailActivity.
     */
    public static String formatLessonSchedule(long fromTime, long toTime) {
        return formatMonthDay(fromTime) + "   " + weekdayOf(fromTime) + "   " +
                formatTimeRange(fromTime, toTime);
    }
}
