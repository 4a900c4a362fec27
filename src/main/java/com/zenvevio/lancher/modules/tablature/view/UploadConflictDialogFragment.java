/*
 * Builds a modal confirm/cancel dialog that shows a message passed in at creation. newInstance
 * stores the message in the arguments, and bindUI shows it with every "z_m" in it turned into a
 * line break. The back key and touches outside the dialog cannot close it, so the user has to
 * press a button. Each button calls its listener if one was set, and otherwise just dismisses the
 * dialog.
 */
package com.zenvevio.lancher.modules.tablature.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.UploadConflictFragmentBinding;
import com.zenvevio.mvp.mvp.BasePresenter;
import com.zenvevio.mvp.mvp.XDialogFragment;

public class UploadConflictDialogFragment extends XDialogFragment implements DialogInterface.OnKeyListener {


    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    /**
     * The setters return this so they can be chained after newInstance.
     */
    public UploadConflictDialogFragment setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public UploadConflictDialogFragment setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public static UploadConflictDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("msg", message);
        UploadConflictDialogFragment fragment = new UploadConflictDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is set to white here and then to transparent below, so the later
        // transparent setting is the one that applies.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Together with onKey, this means only the two buttons can close the dialog.
        dialog.setCanceledOnTouchOutside(false); // disabled click outside
        dialog.setOnKeyListener(this);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.CENTER;
        // The window is centred and stretched to the full screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void bindUI(View v) {
        super.bindUI(v);
        ((UploadConflictFragmentBinding) binding).tvMessage.setText(getMessageText());
        ((UploadConflictFragmentBinding) binding).tvCancel.setOnClickListener(this::onCancelClick);
        ((UploadConflictFragmentBinding) binding).tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    /**
     * When a listener is set, this class does not dismiss the dialog, so the listener must close
     * it itself.
     */
    private void onCancelClick(View v) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        } else {
            dismiss();
        }
    }

    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            confirmListener.ensure();
        } else {
            dismiss();
        }
    }

    @NonNull
    private String getMessageText() {
        String message = "";
        Bundle args = getArguments();
        String msg = args.getString("msg");
        if (!TextUtils.isEmpty(msg)) {
            String[] split = msg.split("z_m");
            for (int i = 0; i < split.length; i++) {
                message += split[i];
                if (i != split.length - 1) {
                    message += "\n";
                }
            }
        }
        return message;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true for the back key on both key down and key up, so it never reaches the
        // dialog; every other key is left to the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK;//屏蔽返回键
    }

    public interface ConfirmListener {
        void ensure();
    }

    public interface CancelListener {
        void onCancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload_conflict;
    }

    @Override
    public void initData(Bundle arg0) {

    }

    @Override
    public BasePresenter createPresenter() {
        // The dialog has no presenter, so null is returned.
        return null;
    }
}
