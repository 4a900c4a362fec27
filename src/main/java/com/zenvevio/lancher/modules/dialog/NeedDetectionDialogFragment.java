/*
 * Dialog prompting for a device check, with cancel, confirm and camera-introduction actions, each
 * forwarded to its own optional listener. Cancel falls back to dismissing when no cancel listener
 * is set, while the other two actions do nothing without a listener. The window is centered, full
 * width and transparent-backed, and no presenter is created.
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
import com.zenvevio.lancher.databinding.FragmentNeedDetectionBinding;
import com.zenvevio.mvp.mvp.BasePresenter;
import com.zenvevio.mvp.mvp.XDialogFragment;

public class NeedDetectionDialogFragment extends XDialogFragment {

    private CancelListener cancelListener;
    private ConfirmListener confirmListener;
    private CameraListener cameraListener;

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

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }


    /**
     * No arguments are needed; the empty Bundle is attached so that getArguments returns a
     * non-null value.
     */
    public static NeedDetectionDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        NeedDetectionDialogFragment fragment = new NeedDetectionDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Overridden by the transparent ColorDrawable(0) at the end of this method.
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

        ((FragmentNeedDetectionBinding) binding).cancel.setOnClickListener(v -> {
            // A cancel listener takes over closing, so the dialog stays open unless that listener
            // dismisses it.
            if (cancelListener != null) {
                cancelListener.onCancel();
            } else {
                dismiss();
            }
        });
        ((FragmentNeedDetectionBinding) binding).ensure.setOnClickListener(v -> {
            // Confirm and camera-introduction clicks never dismiss the dialog here.
            if (confirmListener != null) confirmListener.ensure();
        });
        ((FragmentNeedDetectionBinding) binding).cameraIntroduce.setOnClickListener(v -> {
            if (cameraListener != null) cameraListener.onCameraIntroduce();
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
        return R.layout.fragment_need_detection;
    }


    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void ensure();
    }

    public interface CameraListener {
        void onCameraIntroduce();
    }
}
