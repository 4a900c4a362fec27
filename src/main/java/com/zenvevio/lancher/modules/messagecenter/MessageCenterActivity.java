/*
 * Shows the message-center screen with three fixed rows, for schedule, change and evaluation
 * notices. Tapping a row opens SimpleNotificationActivity for its type and logs an analytics
 * event. A MessageCenterPresenter fetches the summary in initData and again on every onResume,
 * then calls back showMessages. showMessages fills each row with the type's name, latest message,
 * that message's relative time and an unread dot.
 */
package com.zenvevio.lancher.modules.messagecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityMessageCenterBinding;
import com.zenvevio.lancher.net.bean.MessageCenterBean;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.mvp.mvp.BasePresenter;

import java.util.List;

public class MessageCenterActivity extends ZmBaseActivity {

    /**
     * Both presenter hooks build a new MessageCenterPresenter through createPresenter; the
     * getPresenter casts below rely on it being that type.
     */
    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public Object newP() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public int getExtraFlags() {
        return 0;
    }

    @Override
    public void bindUI(View rootView) {
        // The row names set here show until showMessages overwrites them with the name sent by the
        // server.
        super.bindUI(rootView);
        ((ActivityMessageCenterBinding) binding).titleBar.titleText.setText(R.string.message_center);
        ((ActivityMessageCenterBinding) binding).titleBar.backButton.setOnClickListener(v -> onBackClick());
        //排课
        ((ActivityMessageCenterBinding) binding).line2.nameText.setText(R.string.notification_schedule);
        ((ActivityMessageCenterBinding) binding).line2.iconImage.setImageResource(R.drawable.paikei_notice_icon);
        ((ActivityMessageCenterBinding) binding).line2.itemLayout.setOnClickListener(v -> {
            // The type string passed here is the same key showMessages matches to route a summary
            // back to this row.
            SimpleNotificationActivity.start(context,
                    SimpleNotificationActivity.TYPE_ARRANGE_LESSON);
            Analytics.trackEventWithLabel(context, "home_new_paike","首页_消息中心_排课");
        });
        //换课
        ((ActivityMessageCenterBinding) binding).line3.nameText.setText(R.string.notification_change);
        ((ActivityMessageCenterBinding) binding).line3.iconImage.setImageResource(R.drawable.huanke_notice_icon);
        ((ActivityMessageCenterBinding) binding).line3.itemLayout.setOnClickListener(v -> {
            SimpleNotificationActivity.start(context,
                    SimpleNotificationActivity.TYPE_CHANGE_LESSON);
            Analytics.trackEventWithLabel(context, "home_new_change","首页_消息中心_换课");
        });
        //评价
        ((ActivityMessageCenterBinding) binding).line4.nameText.setText(R.string.notification_evaluation);
        ((ActivityMessageCenterBinding) binding).line4.iconImage.setImageResource(R.drawable.pingjia_notice_icon);
        ((ActivityMessageCenterBinding) binding).line4.itemLayout.setOnClickListener(v -> {
            SimpleNotificationActivity.start(context,
                    SimpleNotificationActivity.TYPE_RECEIV_ASSESS);
            Analytics.trackEventWithLabel(context, "home_new_report","首页_消息中心_评价");
        });
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        ((MessageCenterPresenter) getPresenter()).loadMessages();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the rows after the user returns from a notification
        // list, which marks its type read when it opens.
        super.onResume();
        ((MessageCenterPresenter) getPresenter()).loadMessages();
    }

    public MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter();
    }


    /**
     * Each summary is matched on msgType against the three type constants. A type with no case
     * changes nothing, and a row with no matching summary keeps its current state.
     */
    public void showMessages(List<MessageCenterBean.ListBean> data) {
        for (MessageCenterBean.ListBean bean : data) {
            switch (bean.getMsgType()) {
                // A row is removed (GONE) when its last message is empty. The unread dot becomes
                // INVISIBLE when the count is 0, so it keeps its space and the row's text does not
                // shift.
                case SimpleNotificationActivity.TYPE_ARRANGE_LESSON:
                    ((ActivityMessageCenterBinding) binding).line2.itemLayout.setVisibility(!TextUtils.isEmpty(bean.getLastMsg()) ?
                            View.VISIBLE : View.GONE);
                    ((ActivityMessageCenterBinding) binding).line2.nameText.setText(bean.getName());
                    ((ActivityMessageCenterBinding) binding).line2.timeText.setText(MessageTimeUtils.formatRelativeDate(bean.getLastMsgTime()));
                    ((ActivityMessageCenterBinding) binding).line2.messageText.setText(bean.getLastMsg());
                    ((ActivityMessageCenterBinding) binding).line2.unreadDot.setVisibility(bean.getNum() == 0 ? View.INVISIBLE : View.VISIBLE);
                    break;
                // Same binding as above, for the change-lesson row in line3.
                case SimpleNotificationActivity.TYPE_CHANGE_LESSON:
                    ((ActivityMessageCenterBinding) binding).line3.itemLayout.setVisibility(!TextUtils.isEmpty(bean.getLastMsg()) ?
                            View.VISIBLE : View.GONE);
                    ((ActivityMessageCenterBinding) binding).line3.nameText.setText(bean.getName());
                    ((ActivityMessageCenterBinding) binding).line3.timeText.setText(MessageTimeUtils.formatRelativeDate(bean.getLastMsgTime()));
                    ((ActivityMessageCenterBinding) binding).line3.messageText.setText(bean.getLastMsg());
                    ((ActivityMessageCenterBinding) binding).line3.unreadDot.setVisibility(bean.getNum() == 0 ? View.INVISIBLE : View.VISIBLE);
                    break;
                // Same binding as above, for the evaluation row in line4.
                case SimpleNotificationActivity.TYPE_RECEIV_ASSESS:
                    ((ActivityMessageCenterBinding) binding).line4.itemLayout.setVisibility(!TextUtils.isEmpty(bean.getLastMsg()) ?
                            View.VISIBLE : View.GONE);
                    ((ActivityMessageCenterBinding) binding).line4.nameText.setText(bean.getName());
                    ((ActivityMessageCenterBinding) binding).line4.timeText.setText(MessageTimeUtils.formatRelativeDate(bean.getLastMsgTime()));
                    ((ActivityMessageCenterBinding) binding).line4.messageText.setText(bean.getLastMsg());
                    ((ActivityMessageCenterBinding) binding).line4.unreadDot.setVisibility(bean.getNum() == 0 ? View.INVISIBLE : View.VISIBLE);
                    break;
            }
        }
    }
}
