/*
 * Test activity that lists the support questions the server returns and the chat messages their
 * holders add. initView registers four holder classes on one ZmQuickAdapter and binds it to the
 * layout's RecyclerView. initData then replaces the list's contents with the fetched questions. As
 * the MessageCallback, each message a holder hands over is appended to the end of the list, and
 * the message given for saving is kept in memory.
 */
package com.zenvevio.support;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvozo.core.R;
import com.zenvevio.common.base.SimpleBaseActivity;
import com.zenvevio.common.base.list.ZmQuickAdapter;
import com.zenvevio.common.data.BaseMessage;
import com.zenvevio.lancher.nethttp.api.QuestionnaireApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-only host of the support chat's holders (the program has no support page): the server's
 * questions in a list, with the messages their holders add below them.
 */
public class SupportChatHost extends SimpleBaseActivity implements MessageCallback {

    final ZmQuickAdapter adapter = new ZmQuickAdapter(this);
    /**
     * Messages passed to addMessageToDB, in call order; SupportQaTest reads them by index to check
     * which message type was saved first.
     */
    final List<BaseMessage> stored = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.__base_zm_list_fragment;
    }

    @Override
    public void initView() {
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter can show only the holder classes registered here, both for the server's
        // questions and for the messages added later; registration comes before
        // bindToRecyclerView.
        adapter.addHolder(LessonMessageQAHolder.class);
        adapter.addHolder(LessonMessageLeftHolder.class);
        adapter.addHolder(LessonMessageRightHolder.class);
        adapter.addHolder(LessonMessageCenterHolder.class);
        adapter.bindToRecyclerView(list);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The callback swaps the whole list for a new ArrayList of the questions; with the seeded
        // data the test waits for exactly two items.
        QuestionnaireApi.INSTANCE.supportQa().subscribe(response -> adapter.setNewData(new ArrayList<>(response.getData())));
    }

    @Override
    public void processClick(View view) {
    }

    @Override
    public void addMessageToAdapter(BaseMessage message) {
        // Appends one item after everything already shown: after two questions, the asked question
        // lands at position 2 and the answer at 3.
        adapter.addData(java.util.Collections.singletonList(message));
    }

    @Override
    public void addMessageToDB(BaseMessage message) {
        stored.add(message);
    }
}
