/*
 * Renders the category list from OnlineProblemItem objects, showing each title in a selected or
 * unselected color and icon, and reports the selected item as a 1-based number for submission.
 */
package com.zenvevio.lancher.modules.currentlesson.onlinehelp;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.lancher.R;

import java.util.List;

public class OnlineProblemAdapter extends BaseQuickAdapter<OnlineProblemItem, BaseViewHolder> {

    private Context context;

    public OnlineProblemAdapter(Context context, @Nullable List<OnlineProblemItem> data) {
        super(R.layout.item_problem, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineProblemItem item) {
        // Only the colors and icon change here; which row is selected is set on the items, which
        // the activity updates before pushing the list back.
        boolean isChecked = item.isSelected();
        helper.setText(R.id.tv, item.getTitle())
                .setTextColor(R.id.tv, isChecked ? context.getResources().getColor(R.color.bg_main)
                        : context.getResources().getColor(R.color.black_333))
                .setImageResource(R.id.img,
                        isChecked ? R.drawable.help_icon_choose_selected
                                : R.drawable.help_icon_choose);
    }

    // 1-based number of the selected problem, 0 if none is selected
    public int getSelectedProblemNumber() {
        // Returns the first selected item's position plus one: with items [A, B, C] and B
        // selected, the result is 2.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                return i + 1;
            }
        }
        return 0;
    }
}
