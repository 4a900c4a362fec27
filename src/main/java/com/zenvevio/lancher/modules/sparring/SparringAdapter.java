/*
 * Binds one practice-lesson summary per row: date, weekday and time slot, teacher avatar and name,
 * average score, and lesson type and name. Report-button taps go to the click presenter together
 * with the row's bean.
 */
package com.zenvevio.lancher.modules.sparring;

import android.content.Context;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemSparringBinding;
import com.zenvevio.lancher.entities.sparring.ReportPageBean;
import com.zenvevio.lancher.modules.firstpage.LessonTypeHelper;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

public class SparringAdapter extends SimpleRecAdapter<ReportPageBean.ListBean, ItemSparringBinding> {

    public SparringAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.item_sparring;
    }

    @Override

    public void onBind(ItemSparringBinding binding, ReportPageBean.ListBean bean) {
        super.onBind(binding, bean);
        // A null bean leaves the row as the base bind left it.
        if (bean == null) {
            return;
        }
        // The three parts are joined with three spaces each.
        binding.tvTime.setText(bean.getDate()+"   "+bean.getWeekDay()+"   "+bean.getTimeSection());
        String pictureUrl=bean.getTeaAvatar();
        ImageLoader.getInstance().preloadWithPlaceholder(pictureUrl, R.drawable.peilian_details_pic,binding.iconTeacher);
        // The average score is truncated, not rounded, so 87.9 shows as "87".
        binding.tvGrade.setText((int) bean.getAvgScore()+"");
        binding.nameTeacher.setText(bean.getTeaName());
        LessonTypeHelper.setLessonType(context,binding.courseType, bean.getLessonType());
        binding.courseName.setText(bean.getLessonName());
        // Taps are dropped when no click presenter is set.
        binding.btnSparringReport.setOnClickListener(v -> {
            if (mOnClickPresenter != null)
                mOnClickPresenter.onClick(v, bean);
        });
    }

}
