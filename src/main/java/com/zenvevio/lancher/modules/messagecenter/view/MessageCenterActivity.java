/*
 * Shows the message-center list in a vertical RecyclerView. bindUI sets the title, the back action
 * and the adapter. The presenter's loadMessageCenter runs from initData and again on every
 * onResume, and the list it produces is handed to setMessages, which replaces the adapter's data.
 * The adapter field is created only in bindUI, so setMessages relies on bindUI having run first.
 */
package com.zenvevio.lancher.modules.messagecenter.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivityMessageCenterBinding;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.modules.messagecenter.presenter.MessageCenterPresenter;
import com.zenvevio.lancher.modules.messagecenter.adapter.MessageCenterAdapter;
import com.zenvevio.lancher.nethttp.bean.MessageCenterBean;
import com.zenvevio.mvp.mvp.Presenter;

import java.util.List;

public class MessageCenterActivity extends ZmBaseActivity {

    private MessageCenterAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    /**
     * createPresenter and createBasePresenter each call newPresenter, so every call builds a
     * separate MessageCenterPresenter instance.
     */
    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object createBasePresenter() {
        return newPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        ((ActivityMessageCenterBinding) binding).titleBar.titleText.setText(R.string.message_center);
        ((ActivityMessageCenterBinding) binding).titleBar.backView.setOnClickListener(this::onBackClick);

        adapter = new MessageCenterAdapter(context);
        ((ActivityMessageCenterBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((ActivityMessageCenterBinding) binding).recyclerView.setAdapter(adapter);

    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        ((MessageCenterPresenter) getPresenter()).loadMessageCenter();
    }

    /**
     * Reloads each time the screen returns to the foreground, so the list reflects changes made
     * while it was away; both this and initData request a load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MessageCenterPresenter) getPresenter()).loadMessageCenter();
    }

    public MessageCenterPresenter newPresenter() {
        return new MessageCenterPresenter();
    }

    public void setMessages(List<MessageCenterBean.ListBean> messages) {
        adapter.setData(messages);
    }
}
