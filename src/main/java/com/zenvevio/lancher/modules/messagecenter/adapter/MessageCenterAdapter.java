/*
 * Binds each message-center category row with an icon chosen by message type, the name, the time
 * and text of the last message, and an unread dot. Tapping a row opens SimpleNotificationActivity
 * for its type. Both switches handle the same three type strings.
 */
package com.zenvevio.lancher.modules.messagecenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.MessageCenterItemBinding;
import com.zenvevio.lancher.common.DateFormatter;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lancher.modules.messagecenter.view.SimpleNotificationActivity;
import com.zenvevio.lancher.nethttp.bean.MessageCenterBean;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

public class MessageCenterAdapter extends SimpleRecAdapter<MessageCenterBean.ListBean, MessageCenterItemBinding> {
    public MessageCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(MessageCenterItemBinding binding, MessageCenterBean.ListBean data) {
        super.bindItem(binding, data);
        setNotificationIcon(data.getMsgType(), binding.ivIcon);
        binding.tvName.setText(data.getName());
        binding.tvTime.setText(DateFormatter.formatDate(data.getLastMsgTime()));
        binding.tvLastMsg.setText(data.getLastMsg());
        // When the count is zero the dot is made invisible rather than gone, so the row keeps its
        // layout.
        binding.viewUnread.setVisibility(data.getNum() == 0 ? View.INVISIBLE : View.VISIBLE);
        // The listener is set again on every bind, so a recycled row acts on its current data.
        binding.getRoot().setOnClickListener(view -> onItemClick(data, view));
    }

    private void onItemClick(MessageCenterBean.ListBean data, View view) {
        // Each known type opens the notification screen with that same type string and logs a
        // tracking event. Other types do nothing, and a null type throws NullPointerException from
        // the string switch.
        switch (data.getMsgType()) {
            case "arrange_lesson":
                SimpleNotificationActivity.start(context, "arrange_lesson");
                EventTracker.track(context, "home_new_paike", "首页_消息中心_排课");
                break;
            case "change_lesson":
                SimpleNotificationActivity.start(context, "change_lesson");
                EventTracker.track(context, "home_new_change", "首页_消息中心_换课");
                break;
            case "receiv_assess":
                SimpleNotificationActivity.start(context, "receiv_assess");
                EventTracker.track(context, "home_new_report", "首页_消息中心_评价");
                break;
        }
    }

    private void setNotificationIcon(String type, ImageView iv) {
        // Types outside the three cases set no image. A null type already throws here during
        // binding, before the click listener is attached.
        switch (type) {
            case "arrange_lesson":
                iv.setImageResource(R.drawable.paikei_notice_icon);
                break;
            case "change_lesson":
                iv.setImageResource(R.drawable.huanke_notice_icon);
                break;
            case "receiv_assess":
                iv.setImageResource(R.drawable.pingjia_notice_icon);
                break;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.line_in_message_center;
    }
}
