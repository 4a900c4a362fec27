/*
 * Feedback form: a text input whose content enables a submit button, and a submit path that sends
 * the text through LancherApi and closes the screen on success. All wiring happens in onCreate,
 * after super.onCreate has run.
 */
package com.zenvevio.lancher.modules.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvevio.chat.library.util.StringUtils;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivityFeedbackBinding;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.Presenter;

public class FeedbackActivity extends ZmBaseActivity<ActivityFeedbackBinding, Presenter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.toolbar.back.setOnClickListener(this::onBackClicked);
        binding.toolbar.title.setText(R.string.complaints_and_suggestions);
        // Keeps the submit button in step with the input on every edit. Empty text disables it and
        // gives it the bg_corner_d6d7da background; any text enables it with shape_bg_round_red.
        // Clearing the input in resetForm also passes through here and disables the button again.
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())){
                    binding.submit.setEnabled(false);
                    binding.submit.setBackgroundResource(R.drawable.bg_corner_d6d7da);
                }else{
                    binding.submit.setEnabled(true);
                    binding.submit.setBackgroundResource(R.drawable.shape_bg_round_red);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
    }

    private void onBackClicked(View v){
        onBackPressed();
    }

    /**
     * Empty input is checked again here because submission can also be triggered without the
     * button. The text goes to the server; on success the form is cleared and the screen closes,
     * otherwise the server's message shows.
     */
    public void submitFeedback() {
        if (StringUtils.isEmpty(binding.input.getText().toString())) {
            ToastUtils.show(this, "提交内容不能为空");
        } else {
            // The loading indicator is hidden in both the result callback and the error callback,
            // so it does not stay up after the request ends.
            showLoading();
            LancherApi.sendFeedback(binding.input.getText().toString())
                    .compose(bindToLifecycle())
                    .subscribe(body -> {
                        hideLoading();
                        // A code of 0 counts as success. Any other code shows the message the
                        // server returned and keeps the text so it can be sent again.
                        if (body.getCode() == 0) {
                            resetForm();
                            finish();
                        } else {
                            ToastUtils.show(this, body.getMsg());
                        }
                    }, throwable -> {
                        hideLoading();
                        // Request failures go to the shared ErrorHandler, and the input is kept.
                        ErrorHandler.handle(throwable);
                    });

        }

    }

    /**
     * Builds a progress dialog with the app's indeterminate drawable that cannot be dismissed by
     * touching outside it. A null or empty msg falls back to a fixed default message.
     */
    public ProgressDialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        Drawable progress = getResources().getDrawable(R.drawable.progress_draw);
        dialog.setIndeterminateDrawable(progress);
        if (TextUtils.isEmpty(msg)) {
            dialog.setMessage("加载数据中，请稍后...");
        } else {
            dialog.setMessage(msg);
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    public void resetForm() {
        // Clearing the text fires the watcher, which disables the submit button before finish()
        // runs.
        binding.input.setText("");
        ToastUtils.show(this, "提交成功");

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public int getMenuId() {
        return 0;
    }
}
