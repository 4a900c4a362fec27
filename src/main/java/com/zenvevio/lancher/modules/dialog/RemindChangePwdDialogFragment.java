/*
 * Reminder dialog whose cancel button closes it and whose confirm button notifies an optional
 * ConfirmListener without closing it. The window is centered, full width and transparent-backed,
 * and no presenter is created.
 */
package com.zenvevio.lancher.modules.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentRemindChangePwdBinding;
import com.zenvevio.mvp.mvp.BasePresenter;
import com.zenvevio.mvp.mvp.XDialogFragment;

public class RemindChangePwdDialogFragment extends XDialogFragment {

    private ConfirmListener confirmListener;

    @Override
    public Object newP() {
        return createPresenter();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public static RemindChangePwdDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        RemindChangePwdDialogFragment fragment = new RemindChangePwdDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Replaced by the transparent ColorDrawable(0) below, so the white does not show.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        return mDialog;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        ((FragmentRemindChangePwdBinding) binding).cancelButton.setOnClickListener(v -> dismiss());

        ((FragmentRemindChangePwdBinding) binding).ensureButton.setOnClickListener(v -> {
            // Without a listener, confirm does nothing. With one, the dialog stays open unless the
            // listener closes it.
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remind_change_pwd;
    }


    public interface ConfirmListener {
        void onConfirm();
    }
}
