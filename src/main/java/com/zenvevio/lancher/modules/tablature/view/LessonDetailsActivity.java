/*
 * Hosts a BasePrepareFragment made by newFinishedInstance in the content_prepare container, under
 * a titled toolbar. A sparring button opens SparringDetailActivity for the same lesson. start()
 * passes lessonId in the intent, and bindUI reads it back (default 0) before it builds the
 * fragment. setButtonsVisible lets other code show or hide the bottom bar and the sparring button
 * together.
 */
package com.zenvevio.lancher.modules.tablature.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivityPrepareBinding;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.modules.sparring.SparringDetailActivity;
import com.zenvevio.lancher.modules.tablature.presenter.LessonDetailsPresenter;
import com.zenvevio.mvp.mvp.Presenter;

@SuppressLint("Registered")
public class LessonDetailsActivity extends ZmBaseActivity {
    /**
     * Package-private and set once in bindUI.
     */
    BasePrepareFragment fragment;
    private int lessonId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prepare;
    }

    @Override
    public int getContainerId() {
        return R.id.content_prepare;
    }

    @Override
    public Presenter createPresenter() {
        return createLessonDetailsPresenter();
    }

    @Override
    public Object createPresenterBridge() {
        return createLessonDetailsPresenter();
    }

    public static void start(Context context, int lessonId) {
        Intent intent = new Intent(context, LessonDetailsActivity.class);
        intent.putExtra("lessonId", lessonId);
        context.startActivity(intent);
    }

    public LessonDetailsPresenter createLessonDetailsPresenter() {
        return new LessonDetailsPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // The lesson id must be read before the fragment and the sparring button use it.
        readIntent();
        ((ActivityPrepareBinding) binding).includeTitle.tvTitle.setText(R.string.lesson_details);
        ((ActivityPrepareBinding) binding).includeTitle.ivBack.setOnClickListener(this::onBackClick);
        ((ActivityPrepareBinding) binding).btnSparring.setOnClickListener(this::onSparringClick);

        fragment = BasePrepareFragment.newFinishedInstance(lessonId);

        addFragment(fragment, true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSparringClick(View view) {
        // Only the lesson id is passed; the other four arguments are null.
        SparringDetailActivity.start(this, lessonId, null, null, null, null);
    }

    private void readIntent() {
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonId", 0);
    }

    /**
     * Applies one visibility to both the bottom layout and the sparring button. GONE means they
     * take up no space while hidden.
     */
    public void setButtonsVisible(boolean show) {
        ((ActivityPrepareBinding) binding).layoutBottom.setVisibility(show ? View.VISIBLE : View.GONE);
        ((ActivityPrepareBinding) binding).btnSparring.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
