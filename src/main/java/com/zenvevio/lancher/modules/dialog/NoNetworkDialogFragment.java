/*
 * Full-width dialog with a spinning icon and a help text that calls an optional retry callback.
 * bindUI builds the rotation, onStart starts it on the icon each time the fragment starts, and
 * dismiss clears it. The dialog uses the loading dialog theme and has no presenter.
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentNoNetworkDialogBinding;
import com.zenvevio.mvp.mvp.BasePresenter;
import com.zenvevio.mvp.mvp.XDialogFragment;

public class NoNetworkDialogFragment extends XDialogFragment {

    private RotateAnimation rotateAnimation;
    private RetryListener retryListener;

    public static NoNetworkDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        NoNetworkDialogFragment fragment = new NoNetworkDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public Object newP() {
        return createPresenter();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built with the LoadingDialogTheme style. The rest of the window setup makes it centered
        // and full width, with a transparent background.
        Dialog mDialog = new Dialog(getActivity(), com.zenvevio.lancher.R.style.LoadingDialogTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
        // onStart relies on this having run first, because it passes rotateAnimation to
        // startAnimation.
        initAnimation();
        ((FragmentNoNetworkDialogBinding) binding).tvHelp.setOnClickListener(view -> {
            // Retry neither dismisses the dialog nor stops the spinner; the listener decides what
            // happens next.
            if (retryListener != null) retryListener.onRetry();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        ((FragmentNoNetworkDialogBinding) binding).ivIcon.startAnimation(rotateAnimation);
    }

    private void initAnimation() {
        // The pivot is set at 0.5 of the view's own width and height, so the icon spins about its
        // center.
        rotateAnimation = new RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // One full turn per 1000 ms at constant speed. A repeat count of -1 is Animation.INFINITE,
        // so the rotation runs until it is cleared.
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(-1);
    }

    @Override
    public void dismiss() {
        // Without this the endless rotation would stay attached to the icon after the dialog
        // closes.
        super.dismiss();
        ((FragmentNoNetworkDialogBinding) binding).ivIcon.clearAnimation();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_network_dialog;
    }


    public interface RetryListener {
        void onRetry();
    }
}
