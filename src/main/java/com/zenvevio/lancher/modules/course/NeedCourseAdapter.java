/*
 * Shows the list of upcoming lessons in a RecyclerView, one inflated row per lesson. onBindHolder
 * fills each row with the subject, a formatted start–end time, and either a countdown to the start
 * or a started message. It styles the countdown piece by piece with text spans. The enter button
 * reports the row's lesson to an optional OnCourseEnterListener.
 */
package com.zenvevio.lancher.modules.course;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevio.chat.library.util.DateUtils;
import com.zenvevio.chat.library.widgets.recyclerview.BaseRecyclerAdapter;
import com.zenvevio.chat.library.widgets.recyclerview.BaseViewHolder;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.entities.NeedCourseBean;

import java.util.List;

/**
 * The context is kept because both row inflation and the TextAppearanceSpan styles need it.
 */
public class NeedCourseAdapter extends BaseRecyclerAdapter<NeedCourseBean.CourseCalListBean.LessonsBean> {
    private Context context;
    private OnCourseEnterListener listener;

    /**
     * With this constructor listener stays null, so the enter button does nothing when clicked.
     */
    public NeedCourseAdapter(final Context context, List<NeedCourseBean.CourseCalListBean.LessonsBean> list) {
        super(context, list);
        this.context = context;
    }

    public NeedCourseAdapter(final Context context, List<NeedCourseBean.CourseCalListBean.LessonsBean> list, OnCourseEnterListener listener) {
        super(context, list);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public NeedCourseHolder createHolder(final ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_need_courses, parent, false);
        return new NeedCourseHolder(view);
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, int position, final NeedCourseBean.CourseCalListBean.LessonsBean item) {
        NeedCourseHolder h = (NeedCourseHolder) holder;
        // A classType of 1 adds the small-class label to the subject; every other value shows the
        // subject alone.
        if (item.getClassType() == 1) {
            h.tvCourse.setText(String.valueOf(item.getSubject() + " 小班课"));
        } else
            h.tvCourse.setText(item.getSubject());
        // The start and end times use different DateUtils patterns, so the two halves of the range
        // can show different fields.
        h.tvTime.setText(DateUtils.format(item.getStartTime(), DateUtils.START_TIME_PATTERN) + " - " + DateUtils.format(item.getEndTime(), DateUtils.END_TIME_PATTERN));

        //倒计时
        if (item.getStartTime() > DateUtils.now()) {
            // The prefix "离上课时间还有 " is 8 characters, so the length test below compares the
            // formatted countdown against 4 characters: text longer than 12 means a countdown of 5
            // or more characters.
            String text = "离上课时间还有 " + DateUtils.formatCountdown(item.getStartTime() - DateUtils.now());
            SpannableString sp = new SpannableString(text);
            //大于12说明小时不为0
            if (text.length() > 12) {
                // Spans alternate two styles: style0 covers the prefix words from 0 up to and
                // including "有" (indices 0–6), then style1 starts at index 8, right after the
                // space, and runs up to the "小" unit character. The later spans split the rest at
                // the "时" and "分" characters.
                sp.setSpan(new TextAppearanceSpan(context, R.style.NeedCourseTextStyle0), 0, text.indexOf("有") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new TextAppearanceSpan(context, R.style.NeedCourseTextStyle1), text.lastIndexOf("有") + 2, text.lastIndexOf("小"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new TextAppearanceSpan(context, R.style.NeedCourseTextStyle0), text.lastIndexOf("小"), text.lastIndexOf("时"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new TextAppearanceSpan(context, R.style.NeedCourseTextStyle1), text.lastIndexOf("时") + 1, text.lastIndexOf("分"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new TextAppearanceSpan(context, R.style.NeedCourseTextStyle0), text.lastIndexOf("分"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // This branch has no unit characters to split on: the digits from index 8 to two
                // characters before the end get style1, and the second-to-last character gets
                // style0.
                sp.setSpan(new TextAppearanceSpan(context, R.style.NeedCourseTextStyle0), 0, text.lastIndexOf("有") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new TextAppearanceSpan(context, R.style.NeedCourseTextStyle1), text.lastIndexOf("有") + 2, text.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new TextAppearanceSpan(context, R.style.NeedCourseTextStyle0), text.length() - 2, text.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            h.tvCountdown.setText(sp, TextView.BufferType.SPANNABLE);
        } else {
            // Lessons whose start time is not later than now show this fixed text with no spans,
            // so the countdown styles apply only to future lessons.
            h.tvCountdown.setText("已经开始上课了");
        }
        // A new listener is set on every bind because rows are recycled, and it captures this
        // row's item. The null check is made at click time, so a listener that is absent is simply
        // ignored.
        h.btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCourseEnter(item);
            }
        });
    }

    static class NeedCourseHolder extends BaseViewHolder {
        @BindView(R.id.tv_course)
        TextView tvCourse;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_countdown)
        TextView tvCountdown;
        @BindView(R.id.btn_enter)
        Button btnEnter;


        NeedCourseHolder(View view) {
            super(view);
        }
    }

    public interface OnCourseEnterListener {
        void onCourseEnter(NeedCourseBean.CourseCalListBean.LessonsBean item);
    }

}
