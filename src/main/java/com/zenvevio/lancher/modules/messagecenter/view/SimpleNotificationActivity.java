/*
 * Shows a paged list for one notification category, chosen by a string extra that start or
 * startInNewTask stores under msg_type. bindUI reads that type, picks the matching title and
 * adapter, and wires the refresh layout's two callbacks to loadFirstPage and loadNextPage.
 * initData requests the first page and marks the category read. Each request goes to the presenter
 * as loadMessages(type, pageIndex, 15). Results return through onDataLoaded, which rebuilds or
 * extends the held notifications list and pushes the whole list into the adapter. pageIndex is the
 * state shared between requests and responses.
 */
package com.zenvevio.lancher.modules.messagecenter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivitySimpleNotificationBinding;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.modules.messagecenter.presenter.SimpleNotificationPresenter;
import com.zenvevio.lancher.modules.messagecenter.adapter.LessonChangeAdapter;
import com.zenvevio.lancher.modules.messagecenter.adapter.LessonEvaluationAdapter;
import com.zenvevio.lancher.modules.messagecenter.adapter.LessonScheduleAdapter;
import com.zenvevio.lancher.nethttp.bean.MessageBean;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;
import com.zenvevio.mvp.mvp.Presenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SimpleNotificationActivity extends ZmBaseActivity {

    /**
     * These three values are the only types bindUI's switch handles; callers pass one of them to
     * start or startInNewTask.
     */
    public static final String changeLessonType = "change_lesson";
    public static final String arrangeLessonType = "arrange_lesson";
    public static final String receivAssessType = "receiv_assess";

    /**
     * It has source-only retention and no members, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationType {
    }

    /**
     * Intent extra key written by both starters and read back in bindUI.
     */
    private static final String messageTypeKey = "msg_type";
    private SimpleRecAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * One-based page number; reset to 1 by loadFirstPage and incremented by loadNextPage before
     * each request.
     */
    private int pageIndex = 1;
    /**
     * Holds every row loaded so far; it stays null until onDataLoaded first takes its replacing
     * branch.
     */
    private List<MessageBean.ListBean> notifications;
    private String messageType;

    public static void start(Context context, String messageType) {
        Intent intent = new Intent(context, SimpleNotificationActivity.class);
        intent.putExtra(messageTypeKey, messageType);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity succeed from a Context that is not an Activity.
     */
    public static void startInNewTask(Context context, String messageType) {
        Intent intent = new Intent(context, SimpleNotificationActivity.class);
        intent.putExtra(messageTypeKey, messageType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_notification;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object createBasePresenter() {
        return newPresenter();
    }

    /**
     * Order matters here. messageType must be read, and the switch must assign adapter, before
     * setAdapter is called. The casts on the two lambdas choose which overload of a each one is
     * passed to: the first routes to loadFirstPage, the second to loadNextPage.
     */
    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        messageType = getIntent().getStringExtra(messageTypeKey);
        switch (messageType) {
            case changeLessonType:
                setupChangeAdapter();
                break;

            case arrangeLessonType:
                setupScheduleAdapter();
                break;

            case receivAssessType:
                setupEvaluationAdapter();
                break;
        }
        ((ActivitySimpleNotificationBinding) binding).recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ((ActivitySimpleNotificationBinding) binding).recyclerView.setAdapter(adapter);
        ((ActivitySimpleNotificationBinding) binding).recyclerView.setLayoutManager(layoutManager);
        ((ActivitySimpleNotificationBinding) binding).titleBar.backView.setOnClickListener(this::onBackClick);
        ((ActivitySimpleNotificationBinding) binding).refreshLayout.a((d) refreshLayout -> loadFirstPage(refreshLayout));
        ((ActivitySimpleNotificationBinding) binding).refreshLayout.a((b_2) refreshLayout -> loadNextPage(refreshLayout));
        ((ActivitySimpleNotificationBinding) binding).refreshLayout.a(new ClassicsHeader(context));
    }

    private void onBackClick(View view) {
        goBack();
    }

    /**
     * Sets pageIndex back to 1 and calls a(true), which reverses the a(false) that onDataLoaded
     * issues after a short page. It then requests page 1.
     */
    private void loadFirstPage(h refreshLayout) {
        pageIndex = 1;
        ((ActivitySimpleNotificationBinding) binding).refreshLayout.a(true);
        ((SimpleNotificationPresenter) getPresenter()).loadMessages(messageType, pageIndex, 15);
    }

    /**
     * Advances the page before requesting; for example, after pages 1 and 2 the next call asks for
     * page 3 with size 15.
     */
    private void loadNextPage(h refreshLayout) {
        ++pageIndex;
        ((SimpleNotificationPresenter) getPresenter()).loadMessages(messageType, pageIndex, 15);
    }

    /**
     * Uses pageIndex at its initial value of 1 for the first request.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ((SimpleNotificationPresenter) getPresenter()).loadMessages(messageType, pageIndex, 15);
        ((SimpleNotificationPresenter) getPresenter()).markAsRead(messageType);
    }

    private void setupScheduleAdapter() {
        ((ActivitySimpleNotificationBinding) binding).titleBar.titleText.setText(R.string.notification_schedule);
        adapter = new LessonScheduleAdapter(context);
    }

    private void setupChangeAdapter() {
        ((ActivitySimpleNotificationBinding) binding).titleBar.titleText.setText(R.string.notification_change);
        adapter = new LessonChangeAdapter(context);
    }

    private void setupEvaluationAdapter() {
        ((ActivitySimpleNotificationBinding) binding).titleBar.titleText.setText(R.string.notification_evaluation);
        adapter = new LessonEvaluationAdapter(context);
    }

    public SimpleNotificationPresenter newPresenter() {
        return new SimpleNotificationPresenter();
    }

    /**
     * A first argument of 1 replaces the held list with this batch. Any other value appends the
     * batch to the existing list, which must already be non-null. In either case the adapter
     * receives the whole accumulated list.
     */
    public void onDataLoaded(int totalCount, int pageCount, List<MessageBean.ListBean> notifications) {
        if (totalCount == 1) {
            this.notifications = notifications;
            ((ActivitySimpleNotificationBinding) binding).refreshLayout.n();
        } else {
            this.notifications.addAll(notifications);
            ((ActivitySimpleNotificationBinding) binding).refreshLayout.o();
        }

        adapter.setData(this.notifications);

        // A batch smaller than the page size of 15 is taken as the end. For example, 9 rows lead
        // to a(false), while exactly 15 rows leave things unchanged until a later, shorter page
        // arrives.
        if (notifications.size() < 15) {
            ((ActivitySimpleNotificationBinding) binding).refreshLayout.a(false);
        }
    }

    public void onLoadFinished() {
        ((ActivitySimpleNotificationBinding) binding).refreshLayout.o();
        ((ActivitySimpleNotificationBinding) binding).refreshLayout.n();
    }
}
