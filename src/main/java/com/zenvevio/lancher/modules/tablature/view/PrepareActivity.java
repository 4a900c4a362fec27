/*
 * Shows a lesson's preparation screen: the lesson id read from the intent is handed to a
 * BasePrepareFragment, which is added into the content_prepare container that getContainerId
 * returns.
 */
package com.zenvevio.lancher.modules.tablature.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityPrepareBinding;
import com.zenvevio.lancher.modules.tablature.presenter.LessonDetailsPresenter;

/**
 * 课前页面提前准备显示的Activity
 */
public class PrepareActivity extends ZmBaseActivity<ActivityPrepareBinding, LessonDetailsPresenter> {
    private int lessonId;
    BasePrepareFragment fragment ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prepare;
    }

    @Override
    public int getContainerId() {
        return R.id.content_prepare;
    }

    public static void start(Context context, int lessonId) {
        Intent starter = new Intent(context, PrepareActivity.class);
        starter.putExtra("lessonId", lessonId);
        context.startActivity(starter);
    }

    public static void startClearTop(Context context, int lessonId) {
        Intent starter = new Intent(context, PrepareActivity.class);
        starter.putExtra("lessonId", lessonId);
        // setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK alone, which Android
        // requires when the given context is not an activity.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public LessonDetailsPresenter newPresenter() {
        return new LessonDetailsPresenter();
    }


    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // Extras must be read before the fragment is built, because the fragment receives
        // lessonId. A missing extra gives a lesson id of 0.
        readIntentExtras();
        binding.titleBar.title.setText(R.string.prepare_pages);
        binding.titleBar.back.setOnClickListener(this::onBackClick);

        //添加fragment
         fragment = BasePrepareFragment.newPrepareInstance(lessonId);
        addFragment(fragment, true);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonId", 0);
    }


}
