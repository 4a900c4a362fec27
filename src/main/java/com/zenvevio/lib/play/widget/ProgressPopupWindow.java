package com.zenvevio.lib.play.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvevio.lib.play.R;

/**
 * Full-screen cover with a turning loading ring and a line of progress text, shown while a
 * lesson's files download or a seek redraws the board.
 */
public class ProgressPopupWindow extends PopupWindow {

    private final ImageView loadingView;
    private final TextView progressView;

    public ProgressPopupWindow(Context context) {
        // The null root means the layout's own root size is not used. The window fills the screen
        // in both directions instead.
        super(LayoutInflater.from(context).inflate(R.layout.popup_progress, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View content = getContentView();
        loadingView = content.findViewById(R.id.iv_popup_loading);
        progressView = content.findViewById(R.id.tv_popup_progress);
        // The pivot is at 0.5 of the view's own width and height, so the ring turns about its
        // centre. A linear interpolator and 1000 ms per turn keep the speed even.
        RotateAnimation turn = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setInterpolator(new LinearInterpolator());
        turn.setDuration(1000);
        // The ring spins until release(). Only this constructor starts it, so a released window
        // shows a still ring if it is shown again.
        turn.setRepeatCount(Animation.INFINITE);
        loadingView.startAnimation(turn);
    }

    public void setProgressText(String text) {
        progressView.setText(text);
    }

    /** Stops the loading ring; the window itself is closed with dismiss(). */
    public void release() {
        loadingView.clearAnimation();
    }
}
