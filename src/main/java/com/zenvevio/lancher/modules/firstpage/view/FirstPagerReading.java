/*
 * Compound view for the home page's recommended reading list: it inflates its layout, turns the
 * topics of a MonthLesBean into ReadingEntity rows, and opens the tapped row's URL in a web page
 * screen while logging a tracking event. setData is the entry point. It stores the bean, may
 * replace the topic source, then rebuilds the adapter's rows. Row taps come back through onClick
 * because initViews registers this view as the adapter's click handler.
 */
package com.zenvevio.lancher.modules.firstpage.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvevio.chat.library.dependence.config.DependenceConfig;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FirstPagerReadingBinding;
import com.zenvevio.lancher.util.EventTracker;
import com.zenvevio.lancher.modules.firstpage.adapter.ReadingAdapter;
import com.zenvevio.lancher.modules.firstpage.model.ReadingEntity;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.nethttp.bean.MonthLesBean;
import com.zenvevio.mvp.common.databinding.OnClickEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐阅读
 */
public class FirstPagerReading extends ConstraintLayout implements OnClickEvent<ReadingEntity> {

    private FirstPagerReadingBinding binding;
    private ReadingAdapter adapter;
    private MonthLesBean monthLesBean;
    /**
     * Starts from the library config and is replaced in setData only by a non-empty value from the
     * bean. It is handed to every createReadingEntity call, so it must be set before the rows are
     * built.
     */
    private String topicSource = DependenceConfig.getTopicInfo();

    public FirstPagerReading(Context context) {
        super(context);
        initViews();
    }

    public FirstPagerReading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FirstPagerReading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the inflated layout becomes this view's child and the binding
        // holds its widgets.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.first_pager_reading, this, true);
        adapter = new ReadingAdapter(getContext());
        // The list does not run its own nested scrolling, so it lays out at full height inside
        // whatever scrolls the page.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnClickEvent(this);
    }

    private void setTopicsList(List<MonthLesBean.Topic> data) {
        // A null or empty topic list leaves the adapter's previous rows on screen.
        if (data != null && data.size() != 0) {
            List<ReadingEntity> list = new ArrayList<>();
            for (MonthLesBean.Topic topic : data) {
                list.add(topic.createReadingEntity(topicSource));
            }
            adapter.setData(list);
        }
    }

    public void setData(MonthLesBean data) {
        monthLesBean = data;
        // data must not be null, since it is dereferenced at once.
        String info = data.getStudentIndexTopicInfo();
        // A null or empty value keeps the current source, so a value from an earlier call carries
        // over.
        if (!TextUtils.isEmpty(info)) {
            topicSource = info;
        }
        setTopicsList(data.getTopicsList());
    }

    @Override
    public void onClick(View view, ReadingEntity data, int position) {
        ZmWebViewActivity.start(getContext(), data.getUrl(), getResources().getString(R.string.recommended_reading));
        // The event id uses a 1-based index: a tap on position 0 logs "nhome_new_1".
        EventTracker.onEvent(getContext(), "nhome_new_" + (position + 1),
            "新首页_推荐阅读_新闻" + (position + 1));
    }
}
