/*
 * Binds lesson-schedule notices. Each row shows the message's relative date and title and lists
 * all of its msgData entries in a nested vertical list driven by a LessonScheduleDetailAdapter.
 */
package com.zenvevio.lancher.modules.messagecenter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemLessonScheduleBinding;
import com.zenvevio.lancher.net.bean.MessageBean;
import com.zenvevio.mvp.common.databinding.AdapterItem;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

/**
 * <p>
 * Description:排课通知
 * </p>
 */

public class LessonScheduleAdapter extends SimpleRecAdapter {

    public LessonScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    protected
    @LayoutRes
    int getLayoutIdForPosition(int position) {
        return R.layout.item_lesson_schedule;
    }

    @Override
    public void onBind(ViewDataBinding binding, AdapterItem item) {
        MessageBean.ListBean bean = (MessageBean.ListBean) item;
        bindLessonSchedule((ItemLessonScheduleBinding) binding, bean);
    }

    public void bindLessonSchedule(ItemLessonScheduleBinding binding, MessageBean.ListBean bean) {
        super.onBind(binding, bean);

        long createdAt = bean.getCreatedAt();
        String s = MessageTimeUtils.formatRelativeDate(createdAt);
        binding.scheduleItem.dateDetail.setText(s);
        binding.title.setText(bean.getTitle());
        // A new detail adapter and layout manager are made on every bind. Because the new adapter
        // starts with expand false, a rebound row, for example one scrolled back into view, always
        // shows its lessons collapsed again.
        LessonScheduleDetailAdapter adapter = new LessonScheduleDetailAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // How many of these entries are visible is decided by the detail adapter, not here.
        adapter.setData(bean.getMsgData());
    }

}
