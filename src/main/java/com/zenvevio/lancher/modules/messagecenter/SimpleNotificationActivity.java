/*
 * Shows one type of notification as a paged, pull-to-refresh list. The type arrives in an intent
 * extra; in bindUI it selects the title and the schedule, change or evaluation adapter, and it is
 * sent with every request to MessageCenterPresenter2. initData loads page 1 and marks the type
 * read. Refresh resets to page 1 and load-more moves to the next page. onMessagesLoaded replaces
 * or appends the list, and onLoadFailed steps the page back and ends both the refresh and
 * load-more indicators.
 */
package com.zenvevio.lancher.modules.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringDef;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivitySimpleNotificationBinding;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.net.bean.MessageBean;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;
import com.zenvevio.mvp.mvp.BasePresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * <p>
 * Description:换课，评价，排课
 * </p>
 */

public class SimpleNotificationActivity extends ZmBaseActivity {

    /**
     * These strings serve both as intent extra values and as the msgType keys
     * MessageCenterActivity matches in the summary list.
     */
    public static final String TYPE_ARRANGE_LESSON = "arrange_lesson";
    public static final String TYPE_CHANGE_LESSON = "change_lesson";
    public static final String TYPE_RECEIV_ASSESS = "receiv_assess";
    private static final String EXTRA_MSG_TYPE = "msg_type";
    private SimpleRecAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private List<MessageBean.ListBean> messages;
    @MsgType
    private String msgType;
    /**
     * 1-based number of the last page requested, with 15 entries asked for per request; page 1
     * replaces the list instead of appending to it.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public Object newP() {
        return createPresenter();
    }

    public static void start(Context context, @MsgType String type) {
        Intent starter = new Intent(context, SimpleNotificationActivity.class);
        starter.putExtra(EXTRA_MSG_TYPE, type);
        context.startActivity(starter);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen, as Android
     * requires.
     */
    public static void startNewTask(Context context, @MsgType String type) {
        Intent starter = new Intent(context, SimpleNotificationActivity.class);
        starter.putExtra(EXTRA_MSG_TYPE, type);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_notification;
    }

    @Override
    public int getExtraFlags() {
        return 0;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        msgType = getIntent().getStringExtra(EXTRA_MSG_TYPE);
        // The adapter must be chosen here, before setAdapter below, because each setup method
        // assigns the adapter field.
        switch (msgType) {
            case TYPE_ARRANGE_LESSON:
                setupScheduleView();
                break;
            case TYPE_CHANGE_LESSON:
                setupChangeView();
                break;
            case TYPE_RECEIV_ASSESS:
                setupEvaluationView();
                break;
        }
        ((ActivitySimpleNotificationBinding) binding).notificationList.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        ((ActivitySimpleNotificationBinding) binding).notificationList.setAdapter(adapter);
        ((ActivitySimpleNotificationBinding) binding).notificationList.setLayoutManager(layoutManager);

        ((ActivitySimpleNotificationBinding) binding).titleBar.backButton.setOnClickListener(v -> onBackClick());
        ((ActivitySimpleNotificationBinding) binding).refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Refresh always restarts from page 1, so the response replaces the whole list.
            pageIndex = 1;
            ((MessageCenterPresenter2) getPresenter()).loadMessages(msgType, pageIndex, pageSize);
        });
        ((ActivitySimpleNotificationBinding) binding).refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // The index goes up before the request and is rolled back if the request fails.
            pageIndex += 1;
            ((MessageCenterPresenter2) getPresenter()).loadMessages(msgType, pageIndex, pageSize);
        });
        ((ActivitySimpleNotificationBinding) binding).refreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        ((MessageCenterPresenter2) getPresenter()).loadMessages(msgType, pageIndex, pageSize);
        ((MessageCenterPresenter2) getPresenter()).markRead(msgType);
    }

    private void setupScheduleView() {
        ((ActivitySimpleNotificationBinding) binding).titleBar.titleText.setText(R.string.notification_schedule);
        adapter = new LessonScheduleAdapter(context);
    }

    private void setupChangeView() {
        ((ActivitySimpleNotificationBinding) binding).titleBar.titleText.setText(R.string.notification_change);
        adapter = new LessonChangeAdapter(context);
    }

    private void setupEvaluationView() {
        ((ActivitySimpleNotificationBinding) binding).titleBar.titleText.setText(R.string.notification_evaluation);
        adapter = new LessonEvaluationAdapter(context);
    }

    public MessageCenterPresenter2 createPresenter() {
        return new MessageCenterPresenter2();
    }

    public void onMessagesLoaded(int pageIndex, int pageSize, List<MessageBean.ListBean> list) {
        // The pageIndex argument, not the field of the same name, decides between replacing and
        // appending. Example: page 1 with 15 entries sets the list; page 2 adds its entries after
        // them and ends the load-more indicator.
        if (pageIndex == 1) {
            messages = list;
        } else {
            messages.addAll(list);
            ((ActivitySimpleNotificationBinding) binding).refreshLayout.finishLoadMore();
        }
        // finishRefresh runs for every page, so a pull-to-refresh indicator also ends when page 1
        // arrives.
        adapter.setData(messages);
        ((ActivitySimpleNotificationBinding) binding).refreshLayout.finishRefresh();
    }

    public void onLoadFailed() {
        // Example: a failed load of page 3 sets the field back to 2, so the next load-more asks
        // for page 3 again; a failed page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        ((ActivitySimpleNotificationBinding) binding).refreshLayout.finishLoadMore();
        ((ActivitySimpleNotificationBinding) binding).refreshLayout.finishRefresh();
        // Both indicators are finished because the failure may come from either a refresh or a
        // load-more.
        ToastUtils.show(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT);
    }

    /**
     * Source-retained, so it only lets lint check that start, startNewTask and the msgType field
     * use one of the three constants.
     */
    @StringDef({
            TYPE_ARRANGE_LESSON,
            TYPE_CHANGE_LESSON,
            TYPE_RECEIV_ASSESS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {
    }
}
