/*
 * Hosts a BasePrepareFragment made by newSongInstance under a titled toolbar, with a start button
 * that asks that fragment to show its selector. start() puts lessonId into the intent, and bindUI
 * reads it back (default 0) before creating the fragment. The fragment is added into the
 * R.id.content container returned by getContainerId. createPresenter and createPresenterBridge
 * each build their own CurrentSongPresenter.
 */
package com.zenvevio.lancher.modules.tablature.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivityCurrentSongBinding;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.modules.tablature.presenter.CurrentSongPresenter;
import com.zenvevio.mvp.mvp.Presenter;

/**
 * desc: 当前学习的曲目
 */
public class CurrentSongActivity extends ZmBaseActivity {
    private int lessonId;

    /**
     * Null until bindUI runs, which is why onStartClick checks it first.
     */
    private BasePrepareFragment prepareFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_current_song;
    }

    @Override
    public int getContainerId() {
        return R.id.content;
    }

    @Override
    public Presenter createPresenter() {
        return createCurrentSongPresenter();
    }

    @Override
    public Object createPresenterBridge() {
        return createCurrentSongPresenter();
    }

    public static void start(Context context, int lessonId) {
        Intent intent = new Intent(context, CurrentSongActivity.class);
        intent.putExtra("lessonId", lessonId);
        context.startActivity(intent);
    }

    public CurrentSongPresenter createCurrentSongPresenter() {
        return new CurrentSongPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // The lesson id must be read before the fragment is built from it.
        readIntent();
        ((ActivityCurrentSongBinding) binding).includeTitle.tvTitle.setText(R.string.current_song);
        ((ActivityCurrentSongBinding) binding).includeTitle.ivBack.setOnClickListener(this::onBackClick);
        ((ActivityCurrentSongBinding) binding).btnStart.setOnClickListener(this::onStartClick);

        prepareFragment = BasePrepareFragment.newSongInstance(lessonId);
        
        // Adds the fragment into R.id.content, the container this class returns from
        // getContainerId.
        addFragment(prepareFragment, true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onStartClick(View view) {
        if (prepareFragment != null) {
            prepareFragment.showSelector();
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonId", 0);
    }
}
