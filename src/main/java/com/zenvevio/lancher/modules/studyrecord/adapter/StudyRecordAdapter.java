/*
 * Binds each StudyRecord to a row of the study-record list: the instrument, the lesson type
 * through LessonTypeFormatter.showLessonType, the formatted start time, the duration and the
 * package-type label.
 */
package com.zenvevio.lancher.modules.studyrecord.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.modules.studyrecord.model.StudyRecord;
import com.zenvevio.lancher.common.DateFormatter;
import com.zenvevio.lancher.helper.LessonTypeFormatter;

import java.util.List;

public class StudyRecordAdapter extends BaseQuickAdapter<StudyRecord,BaseViewHolder> {

    public StudyRecordAdapter(@Nullable List<StudyRecord> data) {
        super(R.layout.item_studyrecord,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyRecord item) {
        helper.setText(R.id.tv_lesson_instrument, item.getLessonInstrument());
        LessonTypeFormatter.showLessonType(mContext, (TextView) helper.getView(R.id.tv_lesson_type), item.getLessonType());
        helper.setText(R.id.tv_lesson_time, DateFormatter.formatTime(item.getLessonTime()));
        // Duration gets a leading minus and a unit suffix, so 45 becomes -45 followed by the
        // suffix. String.format is called without a locale here, so it uses the device default.
        helper.setText(R.id.tv_lesson_duration, String.format("-%s分钟", String.valueOf(item.getLessonDuration())));
        helper.setText(R.id.tv_lesson_normal, LessonTypeFormatter.formatPkgType(item.getPkgType()));
    }
}
