/*
 * Shows a lesson's sheet music in student mode. It hosts a TablatureFragment built from the lesson
 * id and uid passed in the launch intent, and closes with a fade-out animation when the background
 * is tapped or back is pressed.
 */
package com.zenvevio.lancher.modules.currentlesson.onewithone;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivityLessonTablatureBinding;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.modules.tablature.TablatureFragment;
import com.zenvevio.mvp.mvp.BasePresenter;

public class LessonTablatureActivity extends ZmBaseActivity {
    private int lessonId;
    private String lessonUid = "";

    @Override
    public Object newP() {
        return createPresenter();
    }

    /**
     * The extra keys set here must match the ones read in initTablature.
     */
    public static void start(Context context,int lessonId,String lessonUid) {
        Intent intent = new Intent(context, LessonTablatureActivity.class);
        intent.putExtra("lessonId",lessonId);
        intent.putExtra("lessonUid",lessonUid);
        context.startActivity(intent);
    }


    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        initTablature();
        ((ActivityLessonTablatureBinding) binding).bgPicture.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0,R.anim.anim_flash_finish_activity);
        });

    }

    private void initTablature() {
        lessonId = getIntent().getIntExtra("lessonId",0);
        lessonUid = getIntent().getStringExtra("lessonUid");
        // Missing extras give lesson id 0 and a null uid. The role string student is passed on to
        // the fragment.
        addFragment(R.id.lesson_tablature_frame, TablatureFragment.newInstance(lessonId,lessonUid,"student"), false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by hand to the fragment found under the TablatureFragment tag, so
        // this relies on addFragment having added it under that tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TablatureFragment");
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the activity finishes with the same exit animation as
        // the background tap.
        super.onBackPressed();
        finish();
        overridePendingTransition(0,R.anim.anim_flash_finish_activity);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) super.createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lesson_tablature;
    }

    @Override
    public int getContainerId() {
        return R.id.lesson_tablature_frame;
    }

    @Override
    protected int getBackgroundColor() {
        return R.color.white;
    }
}
