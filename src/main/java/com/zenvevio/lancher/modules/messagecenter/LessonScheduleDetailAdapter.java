/*
 * Lists the lessons of one schedule notice and folds long lists: with more than three entries,
 * only the first three show until the user taps expand. getItemCount reports the visible count
 * from the shared expand flag. Each bound row compares its position with that count to decide
 * whether it is the last visible row and so carries the expand or hide control.
 */
package com.zenvevio.lancher.modules.messagecenter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemLessonScheduleDetailBinding;
import com.zenvevio.lancher.modules.firstpage.LessonTypeHelper;
import com.zenvevio.lancher.net.bean.MessageBean;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;
import com.zenvevio.mvp.common.databinding.SimpleViewHolder;

public class LessonScheduleDetailAdapter
        extends SimpleRecAdapter<MessageBean.ListBean.MsgDataBean, ItemLessonScheduleDetailBinding> {

    /**
     * Rows shown while collapsed; a list folds only when it has more entries than this.
     */
    private int collapsibleCount = 3;
    /**
     * True once the user has expanded the list; one flag for all rows of this adapter, false on
     * creation.
     */
    private boolean expand;

    public LessonScheduleDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // Example: 5 entries report 3 while collapsed and 5 when expanded; 3 or fewer entries
        // always report their full size.
        if (isCollapsible()) {
            return expand ? itemCount : collapsibleCount;
        }
        return itemCount;
    }

    @Override
    protected
    @LayoutRes
    int getLayoutIdForPosition(int position) {
        return R.layout.item_lesson_schedule_detail;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<ItemLessonScheduleDetailBinding> holder,
                                 int position) {
        bindDetailItem(holder.getBinding(), getObjForPosition(position), position);
    }

    private void bindDetailItem(ItemLessonScheduleDetailBinding binding,
                                MessageBean.ListBean.MsgDataBean bean, int position) {
        ImageLoader.getInstance().preloadWithPlaceholder(bean.getTeacherAvatar(),
                R.drawable.student_account_pic_l, binding.avatar);
        String name = bean.getTeacherName();
        binding.name.setText(name);
        LessonTypeHelper.setLessonType(context, binding.type, bean.getLessonType());
        String time = MessageTimeUtils.formatDateTimeRange(bean.getLesStartTime(), bean.getLesEndTime());
        binding.time.setText(time);
        // Only the last visible row shows a toggle. With 5 entries, position 2 shows expand while
        // collapsed and position 4 shows hide once expanded; lists of three or fewer show neither.
        binding.expand.setVisibility((isCollapsible()
                && position == getItemCount() - 1 && !expand) ? View.VISIBLE : View.GONE);
        binding.hide.setVisibility((isCollapsible()
                && position == getItemCount() - 1 && expand) ? View.VISIBLE : View.GONE);
        // Both listeners set the shared flag and call notifyDataSetChanged, so the item count and
        // every row's toggle are recomputed together.
        binding.expand.setOnClickListener(v -> {
            expand = true;
            notifyDataSetChanged();
        });
        binding.hide.setOnClickListener(v -> {
            expand = false;
            notifyDataSetChanged();
        });
    }

    private boolean isCollapsible() {
        // Reads super.getItemCount, the full data size, because this class's getItemCount calls
        // isCollapsible and would recurse.
        int itemCount = super.getItemCount();
        if (itemCount > collapsibleCount) {
            return true;
        }
        return false;
    }
}
