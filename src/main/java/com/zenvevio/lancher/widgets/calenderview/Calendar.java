/*
 * Plain value object for one calendar day, with the day's scheme text and colour carried along.
 * Equality and hash use only year, month and day. So a grid day built fresh in CalendarView finds
 * the marked copy stored under the same date in the scheme map, whatever its currentMonth, scheme
 * or colour.
 */
package com.zenvevio.lancher.widgets.calenderview;

import java.io.Serializable;

/**
 * A day shown by CalendarView. The month is one-based (1 = January). A day with a non-empty scheme
 * is marked in the calendar with a dot in schemeColor.
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    @Override
    public boolean equals(Object o) {
        // Any object that is not a Calendar, null included, is unequal.
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Packs the date into decimal digits: year Y, month 3, day 5 gives Y*10000 + 305. Equal
        // dates always get equal hashes, which keeps hashCode consistent with equals.
        return (year * 100 + month) * 100 + day;
    }
}
