/*
 * Wraps a single-column string picker. create turns a selected value or index into a starting
 * position, and on confirm the listener gets the index and the string at that index.
 */
package com.zenvevio.lancher.widgets.picker;

import android.content.Context;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * 一个选择器
 */
public class OptionsPickerHelper {

    private OnOptionsSelectListener listener;

    private OptionsPickerView<String> picker;

    public interface OnOptionsSelectListener {
        /**
         * 选择好选项
         * @param position 索引
         * @param option 选项内容
         */
        void onOptionsSelect(int position, String option);
    }

    private OptionsPickerHelper(Context context, String title, List<String> options, int selected) {

        picker = new OptionsPickerBuilder(context, (option1, option2, option3, v) -> {
            if (listener != null) {
                // Looks up the string in the same list reference the helper was built with, by the
                // index the picker reports.
                listener.onOptionsSelect(option1, options.get(option1));
            }
        })
                .setTitleText(title)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(0xFF999999)
                .setSubmitColor(0xFFFF5455)
                .build();

        picker.setPicker(options);
        // The starting position, resolved by findIndex or given directly by the caller.
        picker.setSelectOptions(selected);
    }

    private static int findIndex(List<String> options, String selected) {
        // Empty or absent values give 0; duplicates give the first match. Example: ["A","B","C"]
        // with "B" gives 1, and with "D" gives 0.
        return !TextUtils.isEmpty(selected) && options.contains(selected) ? options.indexOf(selected) : 0;
    }

    public OptionsPickerHelper setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 创建PickerHelper
     * @param context 上下文
     * @param title 标题，可显示在头部
     * @param options 选项内容
     * @param selected 选中值
     */
    public static OptionsPickerHelper create(Context context, String title, List<String> options, String selected) {
        int position = findIndex(options, selected);
        return new OptionsPickerHelper(context, title, options, position);
    }

    /**
     * 创建PickerHelper
     * @param context 上下文
     * @param options 选项内容
     * @param selected 选中值
     */
    public static OptionsPickerHelper create(Context context, String title, List<String> options, int selected) {
        // The index is passed on unchecked.
        return new OptionsPickerHelper(context, title, options, selected);
    }

    public void show() {
        picker.show();
    }
}
