/*
 * Lists the lesson entries inside a schedule message, showing at most three until the user expands
 * the list. The toggle links sit on the last visible row, and tapping one flips the expanded flag
 * and rebinds every row.
 */
package com.zenvevio.lancher.modules.messagecenter.adapter;

import android.content.Context;
import android.view.View;

import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.LessonScheduleDetailItemBinding;
import com.zenvevio.lancher.common.DateFormatter;
import com.zenvevio.lancher.common.LessonTypeFormatter;
import com.zenvevio.lancher.nethttp.bean.MessageBean;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

public class LessonScheduleDetailAdapter extends SimpleRecAdapter<MessageBean.ListBean.MsgDataBean, LessonScheduleDetailItemBinding> {
    /**
     * Both the number of rows shown while collapsed and the size above which a toggle appears.
     */
    private int collapsedCount = 3;
    private boolean expanded;

    public LessonScheduleDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // With five entries this returns 3 while collapsed and 5 while expanded; with three or
        // fewer entries it returns the real count and no toggle is shown.
        int count = super.getItemCount();
        if (hasMoreItems()) {
            return !expanded ? collapsedCount : count;
        }
        return count;
    }

    @Override
    public void bindItemAt(LessonScheduleDetailItemBinding binding, MessageBean.ListBean.MsgDataBean data, int position) {
        super.bindItemAt(binding, data, position);
        ImageLoader.getInstance().loadImage(data.getTeacherAvatar(), R.mipmap.pic_portrait_default, binding.ivAvatar);
        binding.tvTeacherName.setText(data.getTeacherName());
        LessonTypeFormatter.setLessonType(context, binding.tvLessonType, data.getLessonType());
        binding.tvLessonTime.setText(DateFormatter.formatTimeRange(data.getLesStartTime(), data.getLesEndTime()));
        // Expand appears on the last row while collapsed (position 2 of 3), and collapse appears
        // on the last row while expanded. Every other row hides both, which also clears the
        // toggles on recycled views.
        binding.tvExpand.setVisibility(hasMoreItems() && position == getItemCount() - 1 && !expanded ? View.VISIBLE : View.GONE);
        binding.tvCollapse.setVisibility(hasMoreItems() && position == getItemCount() - 1 && expanded ? View.VISIBLE : View.GONE);

        binding.tvExpand.setOnClickListener(this::onExpandClick);
        binding.tvCollapse.setOnClickListener(this::onCollapseClick);
    }

    private void onExpandClick(View view) {
        expanded = true;
        // notifyDataSetChanged rebinds every row, so both the item count and the placement of the
        // toggle follow the new flag.
        notifyDataSetChanged();
    }

    private void onCollapseClick(View view) {
        expanded = false;
        notifyDataSetChanged();
    }

    private boolean hasMoreItems() {
        // Uses the parent's count, which is the full list size, because this class's getItemCount
        // is capped and itself calls this method.
        return super.getItemCount() > collapsedCount;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_lesson_schedule_detail;
    }
}
