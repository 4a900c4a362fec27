/*
 * Draws a month grid and handles picking days and changing months. The outer view holds a fixed
 * weekday header and an inner MonthView. Shared state (shownYear, shownMonth, selected, weekMode,
 * schemes) lives in the outer class, and MonthView reads it on every measure, draw and tap.
 * gridDays rebuilds the 42 visible days from the shown month each time. showMonth moves to a
 * month, fires the change listener, then calls select, which repaints and reports the chosen day
 * with its on-screen rectangle.
 */
package com.zenvevio.lancher.widgets.calenderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar: a row of weekday names over a six-week grid starting on Sunday. Days that have a
 * scheme (lessons) carry a dot in their scheme colour; today's number is red; the selected day sits
 * in a red disc. Tapping a day selects it; scrollToPre/Next/Current switch months. In week mode
 * (set by CalendarLayout) only the selected day's week is shown.
 */
public class CalendarView extends LinearLayout {

    /**
     * Column order runs Sunday to Saturday; gridDays starts each row on Sunday to line up with it.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows of seven always fit a month: at most six leading days plus 31 days is 37 cells,
     * under 42.
     */
    private static final int ROWS = 6;
    private static final int COLOR_SELECTED = 0xFFFF5455;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_OTHER_MONTH = 0xFFCCCCCC;

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, Rect rect);
    }

    public interface OnDateChangeListener {
        /** The month shown changed; calendar is its first day. */
        void onDateChange(Calendar calendar);

        void onYearChange(int year);
    }

    private final MonthView monthView;
    /**
     * Keyed by Calendar, whose equality is year, month and day only, so a day built in gridDays
     * finds the stored copy with its scheme and colour. Each value is the same object as its key.
     */
    private final Map<Calendar, Calendar> schemes = new HashMap<>();
    private OnDateSelectedListener dateSelectedListener;
    private OnDateChangeListener dateChangeListener;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private boolean weekMode;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(COLOR_TEXT);
            weekBar.addView(tv, new LayoutParams(0, dp(32), 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts on today's month with today selected; no listener is set yet, so none is told.
        Calendar today = today();
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        selected = today;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.dateChangeListener = listener;
    }

    /** Marks these days; each keeps its own scheme and colour. Replaces earlier marks. */
    public void setSchemeDate(List<Calendar> dates) {
        // A null list just clears the marks. Two entries for the same date leave the later one as
        // the value, since put replaces it.
        schemes.clear();
        if (dates != null) {
            for (Calendar c : dates) {
                schemes.put(c, c);
            }
        }
        monthView.invalidate();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToPre() {
        showMonth(shownYear, shownMonth - 1);
    }

    public void scrollToNext() {
        showMonth(shownYear, shownMonth + 1);
    }

    public void scrollToCurrent() {
        Calendar today = today();
        showMonth(today.getYear(), today.getMonth());
    }

    /**
     * requestLayout is needed because onMeasure switches the height between one row and six;
     * invalidate repaints which row is shown.
     */
    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        monthView.requestLayout();
        monthView.invalidate();
    }

    /** Shows a month (an overflowing month rolls into the year) and selects today in it, else its 1st. */
    private void showMonth(int year, int month) {
        // clear() drops the current time so only the set date counts. The lenient Calendar then
        // normalises the month: month 1 minus one sets index -1, which reads back as December of
        // the year before and also fires onYearChange.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int oldYear = shownYear;
        int oldMonth = shownMonth;
        shownYear = c.get(java.util.Calendar.YEAR);
        shownMonth = c.get(java.util.Calendar.MONTH) + 1;
        Calendar today = today();
        // Today is chosen when it falls in the new month, otherwise the 1st.
        Calendar newSelected = today.getYear() == shownYear && today.getMonth() == shownMonth
                ? today : day(shownYear, shownMonth, 1, true);
        // Listeners hear of a change only when the month really moved. scrollToCurrent on the
        // month already shown still resets the selection below.
        if (oldYear != shownYear || oldMonth != shownMonth) {
            if (dateChangeListener != null) {
                dateChangeListener.onDateChange(day(shownYear, shownMonth, 1, true));
                // onDateChange fires before onYearChange, and both fire before select reports the
                // new selection.
                if (oldYear != shownYear) {
                    dateChangeListener.onYearChange(shownYear);
                }
            }
        }
        select(newSelected);
    }

    private void select(Calendar calendar) {
        selected = calendar;
        monthView.invalidate();
        if (dateSelectedListener != null) {
            // cellRect runs after selected is updated, so in week mode the rectangle lies in the
            // newly shown row, row 0.
            dateSelectedListener.onDateSelected(calendar, monthView.cellRect(calendar));
        }
    }

    private static Calendar day(int year, int month, int day, boolean currentMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setCurrentMonth(currentMonth);
        return c;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), true);
    }

    /** The 42 days of the grid of the shown month, Sunday first. */
    private Calendar[] gridDays() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        // DAY_OF_WEEK minus SUNDAY is 0 to 6 days back to the Sunday that starts the grid. For
        // example, if the 1st is a Wednesday (4), the grid starts 3 days earlier.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        Calendar[] days = new Calendar[ROWS * 7];
        for (int i = 0; i < days.length; i++) {
            int y = c.get(java.util.Calendar.YEAR);
            int m = c.get(java.util.Calendar.MONTH) + 1;
            // Days of the previous or next month are flagged as outside the shown month. That
            // greys them and makes a tap on them switch months.
            days[i] = day(y, m, c.get(java.util.Calendar.DAY_OF_MONTH), y == shownYear && m == shownMonth);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 2.5dp at density 3 is 7.5 +
        // 0.5, giving 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class MonthView extends View {

        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int touchSlop;
        private float downX;
        private float downY;

        MonthView(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(dp(15));
            discPaint.setColor(COLOR_SELECTED);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private int cellHeight() {
            return dp(48);
        }

        /** First grid row drawn: the selected day's row in week mode, else 0. */
        private int firstRow(Calendar[] days) {
            // When selected is not in the grid, the first row is used.
            if (!weekMode) {
                return 0;
            }
            for (int i = 0; i < days.length; i++) {
                if (days[i].equals(selected)) {
                    return i / 7;
                }
            }
            return 0;
        }

        Rect cellRect(Calendar calendar) {
            Calendar[] days = gridDays();
            int first = firstRow(days);
            // This uses an integer cell width, while onDraw uses a float. Before layout the width
            // is 0, so rectangles have no width. A day outside the grid gets an empty Rect.
            int cellWidth = getWidth() / 7;
            for (int i = 0; i < days.length; i++) {
                if (days[i].equals(calendar)) {
                    int row = i / 7 - first;
                    int col = i % 7;
                    return new Rect(col * cellWidth, row * cellHeight(), (col + 1) * cellWidth, (row + 1) * cellHeight());
                }
            }
            return new Rect();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int rows = weekMode ? 1 : ROWS;
            // The height ignores the parent's spec: one or six rows of 48dp each.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * cellHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Calendar[] days = gridDays();
            Calendar today = today();
            int first = firstRow(days);
            int rows = weekMode ? 1 : ROWS;
            float cellWidth = getWidth() / 7f;
            int cellHeight = cellHeight();
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < 7; col++) {
                    Calendar day = days[(first + row) * 7 + col];
                    float cx = col * cellWidth + cellWidth / 2;
                    float cy = row * cellHeight + cellHeight / 2f;
                    boolean isSelected = day.equals(selected);
                    if (isSelected) {
                        // Selection wins over today's colour. The disc radius is 38% of the
                        // shorter cell side.
                        canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.38f, discPaint);
                        textPaint.setColor(0xFFFFFFFF);
                    } else if (day.equals(today)) {
                        textPaint.setColor(COLOR_SELECTED);
                    } else {
                        textPaint.setColor(day.isCurrentMonth() ? COLOR_TEXT : COLOR_OTHER_MONTH);
                    }
                    // ascent is negative, so subtracting half of ascent plus descent moves the
                    // baseline down to centre the digits vertically in the cell.
                    canvas.drawText(String.valueOf(day.getDay()), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
                    Calendar scheme = schemes.get(day);
                    if (scheme != null && !TextUtils.isEmpty(scheme.getScheme())) {
                        // On the selected disc the dot turns white so it stays visible.
                        dotPaint.setColor(isSelected ? 0xFFFFFFFF : scheme.getSchemeColor());
                        canvas.drawCircle(cx, cy + dp(11), dp(2.5f), dotPaint);
                    }
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // Returning true on down is needed to receive the later up event.
                    return true;
                case MotionEvent.ACTION_UP:
                    // Only a tap that stays within the slop on both axes selects. The width must
                    // be positive to divide by it.
                    if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                            && getWidth() > 0) {
                        Calendar[] days = gridDays();
                        // The clamp keeps a touch at the far right edge, where x*7/width reaches
                        // 7, in the last column.
                        int col = Math.min(6, (int) (event.getX() * 7 / getWidth()));
                        // In week mode the single visible row is offset by the selected day's row.
                        // The range check keeps touches above the grid from indexing outside it.
                        int row = firstRow(days) + (int) (event.getY() / cellHeight());
                        if (row >= 0 && row < ROWS) {
                            Calendar day = days[row * 7 + col];
                            if (day.isCurrentMonth()) {
                                select(day);
                            } else {
                                // showMonth first selects and reports today or the 1st of the new
                                // month. Then the tapped day, rebuilt with the current-month flag
                                // true, is selected and reported a second time.
                                showMonth(day.getYear(), day.getMonth());
                                select(day(day.getYear(), day.getMonth(), day.getDay(), true));
                            }
                        }
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
