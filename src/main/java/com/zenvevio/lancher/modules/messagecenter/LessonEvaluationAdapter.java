/*
 * Binds lesson-evaluation notices. A row shows the message's relative date and title, and from the
 * first msgData entry the teacher's avatar and name, a lesson-type label and the lesson time.
 * Tapping the content area first reports the click to mOnClickPresenter when one is set, then
 * opens SparringDetailActivity for that lesson.
 */
package com.zenvevio.lancher.modules.messagecenter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemLessonEvaluationBinding;
import com.zenvevio.lancher.modules.firstpage.LessonTypeHelper;
import com.zenvevio.lancher.modules.sparring.SparringDetailActivity;
import com.zenvevio.lancher.net.bean.MessageBean;
import com.zenvevio.mvp.common.databinding.AdapterItem;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

import java.util.List;

public class LessonEvaluationAdapter extends SimpleRecAdapter {

    public LessonEvaluationAdapter(Context context) {
        super(context);
    }

    @Override
    protected
    @LayoutRes
    int getLayoutIdForPosition(int position) {
        return R.layout.item_lesson_evaluation;
    }

    @Override
    public void onBind(ViewDataBinding binding, AdapterItem item) {
        MessageBean.ListBean bean = (MessageBean.ListBean) item;
        bindLessonEvaluation((ItemLessonEvaluationBinding) binding, bean);
    }


    public void bindLessonEvaluation(ItemLessonEvaluationBinding binding, MessageBean.ListBean bean) {
        super.onBind(binding, bean);

        long createdAt = bean.getCreatedAt();
        String date = MessageTimeUtils.formatRelativeDate(createdAt);
        binding.date.dateDetail.setText(date);
        binding.contentTitle.setText(bean.getTitle());
        List<MessageBean.ListBean.MsgDataBean> msgData = bean.getMsgData();
        // Without msgData the row stops after the date and title, and no click listener is set in
        // this call.
        if (msgData == null || msgData.isEmpty()) {
            return;
        }
        MessageBean.ListBean.MsgDataBean b = msgData.get(0);
        ImageLoader.getInstance().preloadWithPlaceholder(b.getTeacherAvatar(),
                R.drawable.student_account_pic_l, binding.avatar);
        binding.contentName.setText(b.getTeacherName());
        LessonTypeHelper.setLessonType(context, binding.contentType, "");
        String time = MessageTimeUtils.formatDateTimeRange(b.getLesStartTime(), b.getLesEndTime());
        binding.contentTime.setText(time);

        // The listener captures this item's bean and first entry and is replaced on every bind, so
        // a recycled row opens the lesson of the item it now shows. The schedule text comes from
        // formatLessonSchedule: MM月dd日, the weekday and HH:mm-HH:mm.
        binding.contentView.setOnClickListener(view -> {
            if (mOnClickPresenter != null) {
                mOnClickPresenter.onClick(view, bean);
            }
            SparringDetailActivity.start(context,
                    b.getLessonId(), MessageTimeUtils.formatLessonSchedule(b.getLesStartTime(),
                            b.getLesEndTime()), b.getLessonType(), b.getTeacherName(),
                    b.getTeacherAvatar());
        });
    }
}
