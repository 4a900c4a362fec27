/*
 * Wraps a two-level options picker whose first column lists ListBean items and whose second lists
 * the chosen item's children. create builds the second-level lists in the same order as the
 * first-level list, so both are indexed by the same first index. Preselection works by index or by
 * matching display text. On confirm, the listener receives both display texts and the raw indexes.
 */
package com.zenvevio.lancher.widgets.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenvevio.lancher.net.bean.RankOrgDist;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个多级联动选择器
 */
public class LinkagePickerHelper {

    private OptionsPickerView picker;
    private OnLinkageSelectListener listener;
    /**
     * Invariant: options2Items.get(i) holds the children of options1Items.get(i); the callback and
     * setSelectedOptions rely on this pairing.
     */
    private List<List<RankOrgDist.ListBean.ChildrenBean>> options2Items;
    private List<RankOrgDist.ListBean> options1Items;

    public interface OnLinkageSelectListener {
        void onLinkageSelect(String option1, String option2, String option3, View v,
                             int index1, int index2, int index3);
    }

    /**
     * @param items 多级联动的数据
     */
    private LinkagePickerHelper(Context context, String title, List<RankOrgDist.ListBean> items, List<List<RankOrgDist.ListBean.ChildrenBean>> options2) {
        options1Items = items;
        options2Items = options2;
        // The texts are looked up by the indexes the picker reports. The third text is always
        // null, while the third index is passed on as the library gives it.
        picker = new OptionsPickerBuilder(context, (option1, option2, option3, v) -> {
            if (listener != null) {
                listener.onLinkageSelect(options1Items.get(option1).getPickerViewText(),
                        options2Items.get(option1).get(option2).getPickerViewText(),
                        null,
                        v, option1, option2, option3);
            }
        })
                .setTitleText(title)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(0xFF999999)
                .setSubmitColor(0xFFFF5455)
                .build();

        // Only two levels of data are supplied, so the picker shows two columns.
        picker.setPicker(options1Items, options2Items);
    }

    /**
     * 创建一个多级联动Picker
     * @param context 上下文
     * @param items 一级数据列表
     */
    public static LinkagePickerHelper create(Context context, String title, List<RankOrgDist.ListBean> items) {
        // One entry is added per item in order, which keeps the parallel indexing.
        List<List<RankOrgDist.ListBean.ChildrenBean>> options2 = new ArrayList<>();
        for (RankOrgDist.ListBean item : items) {
            options2.add(item.getChildren());
        }
        return new LinkagePickerHelper(context, title, items, options2);
    }

    public LinkagePickerHelper setOnLinkageSelectListener(OnLinkageSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        picker.show();
    }

    public LinkagePickerHelper setSelectedOptions(int option1, int option2) {
        // The indexes are passed to the picker unchecked.
        picker.setSelectOptions(option1, option2);
        return this;
    }

    public LinkagePickerHelper setSelectedOptions(String option1, String option2) {
        int position1 = 0, position2 = 0;
        // If either text is empty, the selection falls back to 0,0.
        if (!TextUtils.isEmpty(option1) && !TextUtils.isEmpty(option2)) {
            for (int i = 0; i < options1Items.size(); i++) {
                RankOrgDist.ListBean s = options1Items.get(i);
                if (option1.equals(s.getPickerViewText())) {
                    position1 = i;
                    break;
                }
            }
            // If option1 is not found, position1 stays 0 and option2 is searched in the first
            // group. For example, ("X","B") with no "X" selects B's index inside group 0, or 0 if
            // it is absent there too.
            List<RankOrgDist.ListBean.ChildrenBean> options2child = options2Items.get(position1);
            for (int i = 0; i < options2child.size(); i++) {
                RankOrgDist.ListBean.ChildrenBean s = options2child.get(i);
                if (option2.equals(s.getPickerViewText())) {
                    position2 = i;
                    break;
                }
            }
        }
        picker.setSelectOptions(position1, position2);
        return this;
    }
}
