/*
 * Binds a lesson-schedule message row with its date and title, plus a nested vertical list of the
 * message's lesson entries shown through LessonScheduleDetailAdapter.
 */
package com.zenvevio.lancher.modules.messagecenter.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.LessonScheduleItemBinding;
import com.zenvevio.lancher.common.DateFormatter;
import com.zenvevio.lancher.nethttp.bean.MessageBean;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

public class LessonScheduleAdapter extends SimpleRecAdapter<MessageBean.ListBean, LessonScheduleItemBinding> {
    public LessonScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(LessonScheduleItemBinding binding, MessageBean.ListBean data) {
        super.bindItem(binding, data);
        binding.layoutTime.tvTime.setText(DateFormatter.formatDate(data.getCreatedAt()));
        binding.tvTitle.setText(data.getTitle());
        // A new detail adapter and layout manager are created on every bind, so the expand state
        // held by the detail adapter starts collapsed each time this row is bound.
        LessonScheduleDetailAdapter detailAdapter = new LessonScheduleDetailAdapter(context);
        binding.rvLessons.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.rvLessons.setAdapter(detailAdapter);
        detailAdapter.setData(data.getMsgData());
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_lesson_schedule;
    }
}
