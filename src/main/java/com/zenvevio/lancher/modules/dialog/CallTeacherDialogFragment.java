/*
 * Centered, full-width dialog that shows a phone number passed to newInstance and forwards its two
 * buttons to listeners set by the caller. The number travels in the arguments Bundle under the
 * "mobile" key and is read back in bindUI; no presenter is created.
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
import com.zenvevio.lancher.databinding.CallTeacherFragmentBinding;
import com.zenvevio.mvp.mvp.BasePresenter;
import com.zenvevio.mvp.mvp.XDialogFragment;

public class CallTeacherDialogFragment extends XDialogFragment {

    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    @Override
    public Object newP() {
        return createPresenter();
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Keeping the number in the arguments rather than in a field means it is still there when the
     * framework recreates the fragment.
     */
    public static CallTeacherDialogFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", args);
        CallTeacherDialogFragment fragment = new CallTeacherDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This white background is replaced at the end of the method by ColorDrawable(0), which is
        // fully transparent, so the window draws no backdrop of its own.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // MATCH_PARENT stretches the window across the screen width, and the CENTER gravity keeps
        // it in the middle.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        return mDialog;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        ((CallTeacherFragmentBinding) binding).mobile.setText(getArguments().getString("mobile"));
        ((CallTeacherFragmentBinding) binding).cancel.setOnClickListener(v -> {
            // A registered cancel listener takes the place of the default dismiss, so that
            // listener becomes responsible for closing the dialog.
            if (cancelListener != null) {
                cancelListener.onCancel();
            } else {
                dismiss();
            }
        });
        ((CallTeacherFragmentBinding) binding).ensure.setOnClickListener(v -> {
            // Confirm never dismisses here; without a listener the button does nothing.
            if (confirmListener != null) confirmListener.ensure();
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
        return R.layout.fragment_call_teacher;
    }


    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void ensure();
    }
}
