/*
 * Confirmation dialog whose cancel button simply closes it and whose confirm button reports to an
 * optional ClearListener. The window is centered, full width and transparent-backed, and no
 * presenter is created.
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
import com.zenvevio.lancher.databinding.CleanDialogFragmentBinding;
import com.zenvevio.mvp.mvp.BasePresenter;
import com.zenvevio.mvp.mvp.XDialogFragment;

public class CleanChaceDialogFragment extends XDialogFragment {

    private ClearListener clearListener;

    @Override
    public Object newP() {
        return createPresenter();
    }

    public void setClearListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    /**
     * The arguments are an empty Bundle; nothing is read from them.
     */
    public static CleanChaceDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        CleanChaceDialogFragment fragment = new CleanChaceDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // ColorDrawable(0) is fully transparent and overrides the white background set above.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        return mDialog;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        ((CleanDialogFragmentBinding) binding).cancel.setOnClickListener(v -> dismiss());

        ((CleanDialogFragmentBinding) binding).ensure.setOnClickListener(v -> {
            // Confirm leaves the dialog open, so the listener has to dismiss it if that is wanted.
            if (clearListener != null) {
                clearListener.onConfirm();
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
        return R.layout.fragment_clean_dialog;
    }


    public interface ClearListener {
        void onConfirm();
    }
}
