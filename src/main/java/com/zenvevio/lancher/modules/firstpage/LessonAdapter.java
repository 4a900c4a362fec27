/*
 * Binds lesson entities into item_lesson rows through data binding, showing time, teacher, lesson
 * type and one of three states: prepare, begin or finished. onBindViewHolder sets the binding
 * variables, then calls the private position-aware onBind, which fills the views through
 * updateView and hides the top element on the first row. Clicks on either button go to
 * mOnClickPresenter with the row's entity.
 */
package com.zenvevio.lancher.modules.firstpage;

import android.content.Context;
import android.view.View;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemLessonBinding;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;
import com.zenvevio.mvp.common.databinding.SimpleViewHolder;

public class LessonAdapter extends SimpleRecAdapter<LessonEntity,ItemLessonBinding> {

    private static final long TWENTY_MINUTE = 20*60*1000L;
    private static final long TWO_HOUR = 2*60*60*1000L;
    private static final long FOUR_HOUR = 4*60*60*1000L;

    public LessonAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBind(ItemLessonBinding binding, LessonEntity entity) {
        super.onBind(binding, entity);

        updateView(binding,entity);


    }

    /**
     * Returns early for a null entity, leaving the views as they were last bound.
     */
    private void updateView(ItemLessonBinding binding,LessonEntity entity) {

        if (entity == null) {
            return;
        }
        binding.lessonTime.setText(entity.getLessonTime());
        ImageLoader.getInstance().preloadWithPlaceholder(entity.getTeacherAvatarUrl(),R.drawable.home_list_pic, binding.teacherAvatar);
        binding.teacherName.setText(entity.getTeacherName());
        LessonTypeHelper.setLessonType(context,binding.lessonType, entity.getLessonType());
        // Both buttons share mOnClickPresenter, which is checked when a button is clicked, not
        // when the row is bound; reassigning on each bind keeps a recycled row tied to its current
        // entity.
        binding.btnPrepare.setOnClickListener(v -> {
            if (mOnClickPresenter != null) {
                mOnClickPresenter.onClick(v,entity);
            }
        });
        binding.btnBegin.setOnClickListener(v -> {
            if (mOnClickPresenter != null) {
                mOnClickPresenter.onClick(v,entity);
            }
        });
        // State 0 is decided by time in processState, 1 shows begin, and any other number shows
        // finished; a non-numeric state makes parseInt throw.
        switch (Integer.parseInt(entity.getClientState())) {
            case 0:
                processState(binding,entity);
                break;
            case 1:
                showBtnBegin(binding);
                break;
            default:
                showImgComplete(binding);
                break;
        }
    }

    /**
     * More than 20 minutes before the start shows prepare, 20 minutes or less shows begin, before
     * the end shows begin, and otherwise finished. For example, 25 minutes ahead is 1,500,000 ms,
     * above 1,200,000, so prepare.
     */
    private void processState(ItemLessonBinding h,LessonEntity entity) {
        long begin = Long.parseLong(entity.getLesStartTime());
        long end = Long.parseLong(entity.getLesEndTime());
        long current = System.currentTimeMillis();

        if (current < begin) {
            long dValue = begin - current;
            if (dValue > FOUR_HOUR) {
                showBtnPrepare(h);
            } else if (dValue > TWENTY_MINUTE) {
                showBtnPrepare(h);
            } else {
                showBtnBegin(h);
            }
        } else if (current < end){
            showBtnBegin(h);
        } else {
            showImgComplete(h);

        }
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.item_lesson;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<ItemLessonBinding> holder, int position) {
        // The click presenters are set only when present, so a null one never overwrites a value
        // already on a recycled binding.
        LessonEntity forPosition = getObjForPosition(position);
        holder.binding.setVariable(4, forPosition);
        if (mOnClickPresenter != null) {
            holder.binding.setVariable(1, mOnClickPresenter);
        }
        if (mOnLongClickPresenter != null) {
            holder.binding.setVariable(2, mOnLongClickPresenter);
        }

        onBind(holder.getBinding(),forPosition,position);

        // Applies pending binding expressions now, so the row is complete within this bind pass.
        holder.binding.executePendingBindings();
    }

    private void onBind(ItemLessonBinding binding,LessonEntity entity,int position) {
        updateView(binding,entity);

        // Only the first row hides top, and INVISIBLE keeps its space in the layout.
        binding.top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

    }


    private void showBtnPrepare(ItemLessonBinding binding) {
        binding.btnPrepare.setVisibility(View.VISIBLE);
        binding.btnBegin.setVisibility(View.GONE);
        binding.ivFinish.setVisibility(View.GONE);
    }

    private void showBtnBegin(ItemLessonBinding binding) {
        binding.btnPrepare.setVisibility(View.GONE);
        binding.btnBegin.setVisibility(View.VISIBLE);
        binding.ivFinish.setVisibility(View.GONE);
    }

    private void showImgComplete(ItemLessonBinding binding) {
        binding.btnPrepare.setVisibility(View.GONE);
        binding.btnBegin.setVisibility(View.GONE);
        binding.ivFinish.setVisibility(View.VISIBLE);
    }
}
