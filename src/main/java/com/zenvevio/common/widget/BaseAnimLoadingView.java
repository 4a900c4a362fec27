/*
 * Shows a frame animation as a loading indicator inside a RelativeLayout. Every constructor
 * inflates the same layout into this view and keeps the AnimationDrawable from its image. Window
 * focus changes then start or stop that drawable, and detaching from the window stops it so it
 * does not keep running off screen.
 */
package com.zenvevio.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyvozo.core.R;
import com.zenvevio.common.utils.LogUtils;

public class BaseAnimLoadingView extends RelativeLayout {

    private static final String TAG = "AnimLoadingView";

    private ImageView loadingImage;
    private AnimationDrawable animationDrawable;

    public BaseAnimLoadingView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BaseAnimLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseAnimLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Passing this as root attaches the inflated views to this layout, so findViewById searches
     * them; the cast requires anim_iv_loading to be an ImageView.
     */
    private void initView(Context context){
        loadingImage = (ImageView) View.inflate(context, R.layout.__base_layout_loading_action_anim_view,this)
                .findViewById(R.id.anim_iv_loading);

        loadingImage.setImageResource(R.drawable.__base_loading_animlist);
        // The cast holds only if the resource is an animation list; the drawable is kept so the
        // focus and detach callbacks can control it.
        animationDrawable = (AnimationDrawable)loadingImage.getDrawable();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        LogUtils.debug(TAG, "onWindowFocusChanged ,hasWindowFocus = " + hasWindowFocus);
        // The isRunning checks keep an animation that is already playing from being restarted and
        // keep a stopped one from being stopped again.
        if (hasWindowFocus) {
            if (animationDrawable != null && !animationDrawable.isRunning()) {
                animationDrawable.start();
                LogUtils.debug(TAG, "animationDrawable start");
            }
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
                LogUtils.debug(TAG, "animationDrawable stop");
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.debug(TAG, "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.debug(TAG, "onDetachedFromWindow");
        // Reattaching does not restart the animation; it starts again only when the window next
        // gains focus.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }
}
