/*
 * Shows each CourseSituationItem as one tag view that is selected while the item's count is above
 * 0. Taps change the count on the item itself, so the caller reads the chosen tags back from the
 * same items it handed in.
 */
package com.zenvevio.lancher.modules.scoring;

import android.content.Context;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemCourseSituationBinding;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

/**
 * The tags of one course-situation group; a tap chooses a tag or takes it back.
 */
public class CourseSituationAdapter extends SimpleRecAdapter<CourseSituationItem, ItemCourseSituationBinding> {

    public CourseSituationAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.item_course_situation;
    }

    @Override
    public void onBind(ItemCourseSituationBinding binding, CourseSituationItem item) {
        super.onBind(binding, item);
        binding.courseSituationMsg.setText(item.getTag());
        binding.courseSituationMsg.setSelected(item.getCount() > 0);
        binding.courseSituationMsg.setOnClickListener(v -> {
            // Any count above 0 (say 3) becomes 0 and 0 becomes 1; the tapped view is updated
            // directly instead of rebinding the row.
            item.setCount(item.getCount() > 0 ? 0 : 1);
            v.setSelected(item.getCount() > 0);
        });
    }
}
