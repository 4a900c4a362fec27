/*
 * Loading indicator that cannot be closed by tapping outside it and plays a frame animation while
 * shown. show refuses to display twice or over a finishing activity, and it starts the animation
 * once the window is up. dismiss stops that animation again.
 */
package com.zenvevio.lancher.modules.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.zenvevio.lancher.R;

public class LoadingDialog extends Dialog {
    private ImageView imageView;
    private AnimationDrawable animationDrawable;
    /**
     * Kept only for the finishing check in show, which needs it to be an Activity.
     */
    private Context context;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialogTheme);
        initView(context);
    }


    private void initView(Context context) {
        this.setCanceledOnTouchOutside(false);
        this.context = context;
        setContentView(R.layout.dialog_zm_loading);
        imageView = (ImageView) findViewById(R.id.iv);
    }

    @Override
    public void show() {
        try {
            // A repeated show call while the dialog is visible returns here, so the animation is
            // not restarted.
            if (this.isShowing()) {
                return;
            }
            // A context that is not an Activity throws ClassCastException at this cast; the catch
            // below swallows it, and the dialog is not shown.
            if (!((Activity) (context)).isFinishing()) {
                super.show();
                // The background is set after super.show so that the animation starts once the
                // window is visible. It starts only if the resource yields an AnimationDrawable.
                imageView.setBackgroundResource(R.drawable.zm_loading);
                Drawable background = imageView.getBackground();
                if (background instanceof AnimationDrawable) {
                    animationDrawable = ((AnimationDrawable) background);
                    animationDrawable.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The running check skips stop() when no animation was started, for example when show
        // returned early.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }
}
