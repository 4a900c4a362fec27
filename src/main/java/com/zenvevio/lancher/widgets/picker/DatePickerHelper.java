/*
 * Wraps a dialog-style year-month-day picker from the pickerview library. A static create builds
 * it from a Calendar or a "year-month-day" string and fixes the range from 1980 to now. The dialog
 * is anchored full-width at the bottom. When the user confirms, the listener receives the Date and
 * a yyyy-MM-dd string.
 */
package com.zenvevio.lancher.widgets.picker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenvevio.lancher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 一个日期选择器
 */
public class DatePickerHelper {

    private TimePickerView picker;

    private OnDateSelectListener listener;

    public interface OnDateSelectListener {
        /**
         * 用户选择完日期的回调
         * @param date 原始Date对象
         * @param dateString 例如 yyyy-MM-dd格式的日期字符串
         */
        void onDateSelect(Date date, String dateString);
    }

    /**
     * The range starts in 1980 on today's month and day and ends at the current moment.
     */
    private DatePickerHelper(Context context, String title, Calendar selected) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1980);
        Calendar endDate = Calendar.getInstance();

        // The listener is read when the user confirms, so it may be set after create; the type
        // array shows only the year, month and day columns.
        picker = new TimePickerBuilder(context, (date, v) -> {
            if (listener != null) {
                listener.onDateSelect(date, formatDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setTitleText(title)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(0xFF999999)
                .setSubmitColor(0xFFFF5455)
                .setRangDate(startDate, endDate)
                .setDate(selected)
                .build();

        // Makes the dialog container full width and bottom-anchored with zero side margins, then
        // gives the window bottom gravity and the slide animation; each step is skipped when the
        // dialog or window is null.
        Dialog dialog = picker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            picker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

    }

    /**
     * Example: "2020-3-5" gives year 2020, month index 2 (Calendar months start at 0) and day 5.
     * Time-of-day fields keep the current moment. Empty input or input without "-" returns now.
     */
    private static Calendar parseCalendar(String date) {
        Calendar selected = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(date) && date.contains("-")) {
                String[] ds = date.split("-");
                int year = Integer.parseInt(ds[0]);
                int month = Integer.parseInt(ds[1]) - 1;
                int dayOfMonth = Integer.parseInt(ds[2]);

                // All three parts are parsed before any set, so a short or non-numeric string
                // changes nothing.
                selected.set(Calendar.YEAR, year);
                selected.set(Calendar.MONTH, month);
                selected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            }
        } catch (Exception e) {
            // On failure the current date is returned.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return selected;
    }

    private String formatDate(Date date) {
        // A fixed locale keeps the digits and layout the same whatever the device locale; a new
        // formatter is made on each call.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static DatePickerHelper create(Context context, String title, String selected) {
        Calendar selectedCalendar = parseCalendar(selected);
        return new DatePickerHelper(context, title, selectedCalendar);
    }

    public static DatePickerHelper create(Context context, String title, Calendar selected) {
        return new DatePickerHelper(context, title, selected);
    }

    public DatePickerHelper setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        picker.show();
    }

    public void showAt(Calendar selected) {
        picker.setDate(selected);
        // Moves the wheels to the given date before showing, so one helper can be reopened at a
        // different date.
        picker.show();
    }
}
