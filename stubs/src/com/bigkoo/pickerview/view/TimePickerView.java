// Stand-in for Android-PickerView (not served): year, month and day wheels within a range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Only year, month and day wheels are built in this stub, and start and end bound just the year
 * wheel; the library's picker can also show hour, minute and second columns chosen with setType,
 * and keeps the months and days of the first and last year inside the range.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean isDialog, String title, int titleBgColor,
                          int cancelColor, int submitColor, Calendar start, Calendar end, Calendar date) {
        super(context, isDialog, title, titleBgColor, cancelColor, submitColor);
        this.listener = listener;
        year = addWheel();
        month = addWheel();
        day = addWheel();
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener days = (p, o, n) -> day.setMaxValue(daysIn(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(days);
        month.setOnValueChangedListener(days);
        setDate(date == null ? Calendar.getInstance() : date);
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void setDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        day.setMaxValue(daysIn(year.getValue(), month.getValue()));
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void returnData(View v) {
        if (listener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            listener.onTimeSelect(c.getTime(), v);
        }
    }
}
