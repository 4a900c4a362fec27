/*
 * Binds report list entries into rows showing the date, teacher avatar and name, lesson type and
 * name, and one score averaged from five sub-scores. A row tap passes the entry to the item click
 * listener.
 */
package com.zenvevio.lancher.modules.sparring.adapter;

import android.content.Context;
import android.view.View;

import com.zenvevio.chat.library.common.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemSparringBinding;
import com.zenvevio.lancher.common.LessonTypeFormatter;
import com.zenvevio.lancher.modules.sparring.model.ReportPageBean;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

/**
 * 陪练报告列表
 *
 */

public class SparringAdapter extends SimpleRecAdapter<ReportPageBean.ListBean, ItemSparringBinding> {

    public SparringAdapter(Context context) {
        super(context);
    }

    @Override
    public
    void onBindItem(ItemSparringBinding binding, ReportPageBean.ListBean item) {
        super.onBindItem(binding, item);
        // A null entry skips all of the field binding below.
        if (item == null) return;
        binding.tvDate.setText(item.getDate()+"   "+ item.getWeekDay()+"   "+ item.getTimeSection());
        ImageLoader.getInstance().displayCircleImage(item.getTeaAvatar(),R.mipmap.pic_portrait_default,binding.ivAvatar);
        float total = item.getIntonationScore() + item.getRhythmScore() + item.getSkillfulScore() +
                item.getExpressiveScore() + item.getIntegralityScore();
        // The score is the plain mean of the five sub-scores, rounded to the nearest whole number.
        // For example, 80, 85, 90, 75 and 71 give 401 / 5 = 80.2, which is shown as 80.
        float avg = total / 5.0f;
        binding.tvScore.setText(Math.round(avg) + "");

        binding.tvTeacherName.setText(item.getTeaName());
        // The formatter is given the context, the TextView to fill and the entry's lesson type.
        LessonTypeFormatter.setLessonType(context,binding.tvLessonType,item.getLessonType());
        binding.tvLessonName.setText(item.getLessonName());
        binding.getRoot().setOnClickListener((v)->onItemClick(item,v));
    }

    private void onItemClick(ReportPageBean.ListBean item, View v) {
        if (itemClickListener!=null){
            itemClickListener.onClick(v,item);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sparring;
    }
}
