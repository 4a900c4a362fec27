/*
 * Binds lesson-change notices in a recycler list, where each item is a MessageBean.ListBean.
 * onBind casts the generic item and binding and hands them to bindLessonChange. That method fills
 * the relative date and title, then the original and adjusted lesson times from the first msgData
 * entry.
 */
package com.zenvevio.lancher.modules.messagecenter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemLessonChangeBinding;
import com.zenvevio.lancher.net.bean.MessageBean;
import com.zenvevio.mvp.common.databinding.AdapterItem;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

import java.util.List;

public class LessonChangeAdapter extends SimpleRecAdapter {

    public LessonChangeAdapter(Context context) {
        super(context);
    }

    @Override
    protected
    @LayoutRes
    int getLayoutIdForPosition(int position) {
        return R.layout.item_lesson_change;
    }

    @Override
    public void onBind(ViewDataBinding binding, AdapterItem item) {
        MessageBean.ListBean bean = (MessageBean.ListBean) item;
        bindLessonChange((ItemLessonChangeBinding) binding, bean);
    }

    public void bindLessonChange(ItemLessonChangeBinding binding, MessageBean.ListBean bean) {
        super.onBind(binding, bean);
        long createdAt = bean.getCreatedAt();
        String dateStr = MessageTimeUtils.formatRelativeDate(createdAt);
        binding.itemLessonDate.dateDetail.setText(dateStr);
        binding.title.setText(bean.getTitle());
        List<MessageBean.ListBean.MsgDataBean> msgData = bean.getMsgData();
        // Only the first msgData entry is read. With null or empty msgData the method returns
        // after the date and title, leaving the two time lines as they were.
        if (msgData == null || msgData.isEmpty()) {
            return;
        }
        MessageBean.ListBean.MsgDataBean b = msgData.get(0);
        // Each line is a fixed label followed by formatDateTimeRange's text for that start and
        // end, so a missing time of 0 is still formatted as a date.
        String timeBeforeStr = "原课程时间: " + MessageTimeUtils.formatDateTimeRange(b.getBeforeStartTime(), b.getBeforeEndTime());

        String timeAfterStr = "调整后时间: " + MessageTimeUtils.formatDateTimeRange(b.getAfterStartTime(), b.getAfterEndTime());

        binding.timeBefore.setText(timeBeforeStr);
        binding.timeAfter.setText(timeAfterStr);

        // An after-start time of 0 is read as "no new time", so that line is hidden. Otherwise it
        // is shown, so a recycled view does not stay hidden.
        if (b.getAfterStartTime() == 0) {
            binding.timeAfter.setVisibility(View.GONE);
        } else {
            binding.timeAfter.setVisibility(View.VISIBLE);
        }
    }
}
