/*
 * Edits a lesson's remark: the text passed at launch is prefilled, and both submit controls are
 * enabled only while the input differs from it. Every submit goes through submitRemark, which asks
 * for confirmation when the lesson starts within lockWindowMillis before the presenter sends the
 * text. Leaving with changed text asks before discarding it. After a successful submit,
 * onSubmitSuccess posts a RemarkSubmitEvent saying whether the lesson is still at least the window
 * away, then closes the screen.
 */
package com.zenvevio.lancher.modules.tablature.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.common.utils.EventBusUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityRemarkBinding;
import com.zenvevio.lancher.modules.tablature.event.RemarkSubmitEvent;
import com.zenvevio.lancher.modules.tablature.presenter.RemarkPresenter;
import com.zenvevio.lancher.util.EventTracker;
import com.zenvevio.lancher.widgets.dialog.SimpleDialogFragment;
import com.zenvevio.logger.AppLogger;

public class RemarkActivity extends ZmBaseActivity<ActivityRemarkBinding, RemarkPresenter> {

    private int lessonId;
    private String remark;
    /**
     * Lesson start in epoch milliseconds, compared against System.currentTimeMillis(). It is 0
     * when the extra is missing, which puts every check inside the lock window.
     */
    private long lessonStartTime;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms. It can be replaced by setLockWindowSeconds once the presenter
     * loads the config.
     */
    private long lockWindowMillis = 30 * 60 * 1000;//半小时锁定窗口期

    @Override
    public int getLayoutId() {
        return R.layout.activity_remark;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    //region static launch method

    public static void start(Context context, int lessonId, String remark, long lessonStartTime) {
        Intent starter = new Intent(context, RemarkActivity.class);
        starter.putExtra("lessonId", lessonId);
        starter.putExtra("remark", remark);
        starter.putExtra("lesStartTime", lessonStartTime);
        context.startActivity(starter);
    }

    @Override
    public RemarkPresenter newPresenter() {
        return new RemarkPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        readIntentExtras();
        binding.titleBar.title.setText(R.string.add_remark);
        binding.titleBar.back.setOnClickListener(this::onBackClick);
        binding.titleBar.rightText.setText(R.string.complete);
        binding.titleBar.rightText.setOnClickListener(this::onSubmitClick);
        // Submit starts disabled, and the watcher is attached only after the prefill below, so
        // setting the original remark does not enable it. The word count is filled in by hand for
        // the same reason.
        setSubmitEnabled(false);
        if(!TextUtils.isEmpty(remark)){
            binding.wordCount.setText(remark.length() + "/" + getResources().getInteger(R.integer.remark_number_restriction));
            binding.remarkInput.setText(remark);
            binding.remarkInput.setSelection(remark.length());
        }
        binding.remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole input rather than s and enables submit only while the text
                // differs from the original, so typing and then restoring the original text
                // disables it again.
                String content = binding.remarkInput.getText().toString();
                int length = content.length();
                binding.wordCount.setText(length + "/" + getResources().getInteger(R.integer.remark_number_restriction));
                setSubmitEnabled(!TextUtils.equals(content,remark));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.submit.setOnClickListener(this::onSubmitClickAlt);
    }

    private void onBackClick(View v){
        onBackPressed();
    }

    private void onSubmitClick(View v) {
        submitRemark();
    }

    private void onSubmitClickAlt(View v) {
        submitRemark();
    }

    @Override
    public void loadData(Bundle data) {
        super.loadData(data);
        getPresenter().loadConfig();
    }

    @Override
    public void onBackPressed() {
        // Any difference from the original remark shows a dialog. The negative button only
        // dismisses it, while the positive one calls finish directly, which does not come back
        // through this method.
        if(!TextUtils.equals(binding.remarkInput.getText().toString(),remark)){
            SimpleDialogFragment.newInstance(context, R.string.ensure_exit,
                    R.string.content_your_edited_will_not_saved_when_exit,
                    R.string.continue_edit,
                    R.string.exit).setOnNegativeClickListener(DialogFragment::dismiss)
                    .setOnPositiveClickListener(this::onExitConfirmed).show(getSupportFragmentManager(), "exit");
        }else {
            super.onBackPressed();
        }
    }

    private void onExitConfirmed(SimpleDialogFragment f){
        f.dismiss();
        finish();
    }

    private void readIntentExtras() {
        lessonId = getIntent().getIntExtra("lessonId", 0);
        remark = getIntent().getStringExtra("remark");
        // The key "lesStartTime" must match the one written in start.
        lessonStartTime = getIntent().getLongExtra("lesStartTime", 0L);
    }


    public void onSubmitSuccess() {
        // The flag is true when the lesson is still at least the lock window away at the moment of
        // success. For example, 40 minutes out with the default window gives 2,400,000 ≥
        // 1,800,000, so the flag is true.
        EventBusUtils.post(new RemarkSubmitEvent(lessonStartTime - System.currentTimeMillis() >= lockWindowMillis));
        ToastUtils.showShort(context, "提交成功");
        //统计备注
        EventTracker.onEvent(this,"re_beizhu");
        EventTracker.onEvent(this,"peilian_beizhu_Y");
        finish();
    }

    private void setSubmitEnabled(boolean enabled){
        // The title-bar text and the bottom submit button are enabled together, and the title text
        // also turns grey when disabled.
        binding.titleBar.rightText.setTextColor(enabled ? getResources().getColor(R.color.bg_main) : Color.parseColor("#FFCCCCCC"));
        binding.titleBar.rightText.setEnabled(enabled);
        binding.submit.setEnabled(enabled);
    }

    private void submitRemark() {
        AppLogger.Logger.log( "点击提交备注按钮", 273);
        // Inside the window the user must confirm first. With the lesson 20 minutes away,
        // 1,200,000 < 1,800,000 shows the dialog, while 45 minutes away gives 2,700,000 and
        // submits directly. A start time already passed gives a negative difference and always
        // shows the dialog.
        if(lessonStartTime - System.currentTimeMillis() < lockWindowMillis){
            SimpleDialogFragment.newInstance(context, R.string.the_course_is_about_to_start,
                    R.string.remark_can_not_modified_after_submit,
                    R.string.do_check, R.string.submit_confirm).setOnNegativeClickListener(DialogFragment::dismiss)
                    .setOnPositiveClickListener(this::onSubmitConfirmed)
                    .show(getSupportFragmentManager(), "submit_confirm");
        }else {
            getPresenter().submitRemark(lessonId,binding.remarkInput.getText().toString());
        }
    }

    private void onSubmitConfirmed(SimpleDialogFragment f) {
        f.dismiss();
        // This is the same presenter call as the direct path in submitRemark, reached only after
        // confirmation.
        getPresenter().submitRemark(lessonId,binding.remarkInput.getText().toString());
    }


    public void setLockWindowSeconds(int lockTime) {
        // Multiplying by the long literal 1000l does the arithmetic in long, so 3600 seconds
        // becomes 3,600,000 ms, and large values do not overflow an int.
        this.lockWindowMillis = lockTime * 1000l;
    }
}
