/*
 * Supplies a pull-to-refresh header for the SmartRefresh layout: a fixed-size icon above a tip
 * line, with the icon shaking sideways while a refresh runs. Every constructor calls initView,
 * which builds the views and a single reusable ObjectAnimator. onStartAnimator configures and
 * starts that animator, and onFinish cancels it and shows a success or failure tip. In between,
 * onStateChanged swaps the tip text as the pull moves through the idle, pulled, release-ready and
 * refreshing states.
 */
package com.zenvevio.lancher.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.zenvevio.lancher.R;

public class PinaoHeader extends LinearLayout implements RefreshHeader {


    private TextView tipText;
    private ImageView iconImage;
    /**
     * Created once in initView and reused for every refresh; it animates the translationX property
     * of iconImage.
     */
    private ObjectAnimator translateAnimator;

    public PinaoHeader(Context context) {
        super(context);
        initView(context);
    }

    public PinaoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PinaoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        tipText = new TextView(context);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x17));
        tipText.setTextColor(getResources().getColor(R.color.color_666666));
        iconImage = new ImageView(context);
        iconImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The icon drawable itself is static; the only motion comes from translateAnimator moving
        // the whole ImageView.
        Drawable   loadingAnimation = getResources().getDrawable(R.drawable.peilian_refresh_icon);
        iconImage.setImageDrawable(loadingAnimation);
        // Keyframes are 0, +d, -d, 0, where d is the y30 dimension; for d = 30 px the icon moves
        // 30 right, swings to 30 left and returns to 0, so each cycle starts and ends centered.
        translateAnimator = ObjectAnimator.ofFloat(iconImage, "translationX",
                0, getResources().getDimensionPixelOffset(R.dimen.y30), -getResources().getDimensionPixelOffset(R.dimen.y30), 0);

        addView(new View(context), getResources().getDimensionPixelOffset(R.dimen.x10), getResources().getDimensionPixelOffset(R.dimen.x5));
        // Unlike the tip text, the icon gets a fixed x60 by x60 box, and FIT_XY stretches the
        // drawable to fill it.
        addView(iconImage, getResources().getDimensionPixelOffset(R.dimen.x60), getResources().getDimensionPixelOffset(R.dimen.x60));
        addView(tipText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(new View(context), getResources().getDimensionPixelOffset(R.dimen.x10), getResources().getDimensionPixelOffset(R.dimen.x18));
    }

    /**
     * Duration and repeat count are set again on each start; with INFINITE repeats, the shake ends
     * only through stopAnimation.
     */
    private void startAnimation() {
        translateAnimator.setDuration(1000);
        translateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translateAnimator.start();
    }

    /**
     * cancel(), unlike end(), does not jump to the final keyframe, so the icon keeps the offset it
     * had at that moment until the next start begins again from 0.
     */
    private void stopAnimation() {
        // initView assigns translateAnimator in every constructor, so this guard matters only if
        // that assignment is ever removed.
        if (translateAnimator == null) {
            return;
        }
        translateAnimator.cancel();

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extraSpace) {
        startAnimation();
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extraSpace) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {

        // The shake is cancelled before the result tip is shown, so the icon stops moving for the
        // finish delay.
        stopAnimation();
        if (success) {
            tipText.setText("刷新完成");
        } else {
            tipText.setText("刷新失败");
        }

        // The returned 500 is the delay in milliseconds that the refresh layout waits before
        // closing the header, keeping the result tip on screen.
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, RefreshState oldState, @NonNull RefreshState newState) {

        // None and PullDownToRefresh fall through to share one tip; states not listed leave the
        // current text untouched.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tipText.setText("下拉开始刷新");

                break;
            case Refreshing:

                tipText.setText("正在刷新");
                break;
            case ReleaseToRefresh:
                tipText.setText("释放立即刷新");
                break;
        }
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extraSpace) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extraSpace) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide down with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }
}
