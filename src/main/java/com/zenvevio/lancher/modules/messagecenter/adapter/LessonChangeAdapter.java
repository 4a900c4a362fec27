/*
 * Binds one lesson-change message per row, showing the created date, the title, and the original
 * and changed time ranges of the first entry in the message data.
 */
package com.zenvevio.lancher.modules.messagecenter.adapter;

import android.content.Context;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.LessonChangeItemBinding;
import com.zenvevio.lancher.common.DateFormatter;
import com.zenvevio.lancher.nethttp.bean.MessageBean;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

import java.util.List;

public class LessonChangeAdapter extends SimpleRecAdapter<MessageBean.ListBean, LessonChangeItemBinding> {
    public LessonChangeAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(LessonChangeItemBinding binding, MessageBean.ListBean data) {
        super.bindItem(binding, data);
        binding.layoutTime.tvTime.setText(DateFormatter.formatDate(data.getCreatedAt()));
        binding.tvTitle.setText(data.getTitle());
        List<MessageBean.ListBean.MsgDataBean> msgData = data.getMsgData();
        // With no message data, only the date and title are set and the two time rows are left
        // untouched.
        if (msgData == null || msgData.isEmpty()) {
            return;
        }
        // Only the first entry is read, and any later entries are ignored.
        MessageBean.ListBean.MsgDataBean dataBean = msgData.get(0);
        // Each row puts a fixed label in front of a range built by DateFormatter.formatTimeRange
        // from a start time and an end time.
        String originalInfo = "原课程时间: " + DateFormatter.formatTimeRange(dataBean.getBeforeStartTime(), dataBean.getBeforeEndTime());
        String changedInfo = "调整后时间: " + DateFormatter.formatTimeRange(dataBean.getAfterStartTime(), dataBean.getAfterEndTime());
        binding.tvOriginalTime.setText(originalInfo);
        binding.tvChangedTime.setText(changedInfo);
        // A start time of 0 means no new time and hides the changed row; otherwise the row is
        // shown, so a recycled view does not stay hidden for a later item that has a time.
        if (dataBean.getAfterStartTime() == 0) {
            binding.tvChangedTime.setVisibility(View.GONE);
        } else {
            binding.tvChangedTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_lesson_change;
    }
}
