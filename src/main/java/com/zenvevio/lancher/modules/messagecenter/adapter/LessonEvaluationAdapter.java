/*
 * Binds a lesson-evaluation message row from the first entry of its message data, showing the
 * teacher's avatar and name, the lesson type and the lesson time. Tapping the content area opens
 * SparringDetailActivity for that lesson.
 */
package com.zenvevio.lancher.modules.messagecenter.adapter;

import android.content.Context;
import android.view.View;

import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.LessonEvaluationItemBinding;
import com.zenvevio.lancher.common.DateFormatter;
import com.zenvevio.lancher.common.LessonTypeFormatter;
import com.zenvevio.lancher.modules.sparring.view.SparringDetailActivity;
import com.zenvevio.lancher.nethttp.bean.MessageBean;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

import java.util.List;

public class LessonEvaluationAdapter extends SimpleRecAdapter<MessageBean.ListBean, LessonEvaluationItemBinding> {
    public LessonEvaluationAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(LessonEvaluationItemBinding binding, MessageBean.ListBean data) {
        super.bindItem(binding, data);
        binding.layoutTime.tvTime.setText(DateFormatter.formatDate(data.getCreatedAt()));
        binding.tvTitle.setText(data.getTitle());
        List<MessageBean.ListBean.MsgDataBean> msgData = data.getMsgData();
        // Without message data, only the date and title are bound and no click listener is set on
        // the content area.
        if (msgData == null || msgData.isEmpty()) {
            return;
        }
        MessageBean.ListBean.MsgDataBean dataBean = msgData.get(0);
        // The default portrait resource is passed to the loader together with the avatar address.
        ImageLoader.getInstance().loadImage(dataBean.getTeacherAvatar(), R.mipmap.pic_portrait_default, binding.ivAvatar);
        binding.tvTeacherName.setText(dataBean.getTeacherName());
        LessonTypeFormatter.setLessonType(context, binding.tvLessonType, "");
        binding.tvLessonTime.setText(DateFormatter.formatTimeRange(dataBean.getLesStartTime(), dataBean.getLesEndTime()));
        // The listener captures this row's data and its entry, and it is replaced on each bind, so
        // a recycled view opens the lesson it currently shows.
        binding.layoutContent.setOnClickListener(view -> openSparringDetail(data, dataBean, view));
    }

    /**
     * The adapter's item click listener is notified first if one is set; the detail screen opens
     * whether or not a listener exists.
     */
    private void openSparringDetail(MessageBean.ListBean data, MessageBean.ListBean.MsgDataBean dataBean, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(view, data);
        }
        SparringDetailActivity.start(context, dataBean.getLessonId());
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_lesson_evaluation;
    }
}
