/*
 * Supplies a pull-to-refresh header for the SmartRefresh layout: a vertical column holding a
 * spacer, an animated note image, a tip line and a second spacer, over a fixed opaque background.
 * Every constructor calls initView, which builds these children once. The refresh layout then
 * drives the view through the RefreshHeader callbacks. onStartAnimator starts the frame animation,
 * and onFinish stops it and shows a success or failure tip. The AnimationDrawable is the state
 * those two callbacks share.
 */
package com.zenvevio.lancher.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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

public class MusicalNoteHeader extends LinearLayout implements RefreshHeader {


    private TextView tipText;
    private ImageView noteImage;
    /**
     * Package-private field holding the same drawable instance that noteImage displays, so
     * starting or stopping it animates what the user sees.
     */
    AnimationDrawable loadingAnimation;

    public MusicalNoteHeader(Context context) {
        super(context);
        initView(context);
    }

    public MusicalNoteHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MusicalNoteHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }


    /**
     * Children are added in this order, so the column reads spacer, image, tip, spacer; the blank
     * Views give only vertical padding (the x5 and x18 heights) above and below.
     */
    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        tipText = new TextView(context);
        // COMPLEX_UNIT_PX matches getDimensionPixelOffset, which already returns pixels; a scaled
        // unit here would convert the size a second time.
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x26));
        tipText.setTextColor(getResources().getColor(R.color.white));
        noteImage= new ImageView(context);
        noteImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The cast requires the musical_note_header resource to be an animation-list drawable; any
        // other type throws ClassCastException during construction.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.musical_note_header);
        noteImage.setImageDrawable(loadingAnimation);
        addView(new View(context), getResources().getDimensionPixelOffset(R.dimen.x10), getResources().getDimensionPixelOffset(R.dimen.x5));
        addView(noteImage, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(tipText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(new View(context), getResources().getDimensionPixelOffset(R.dimen.x10), getResources().getDimensionPixelOffset(R.dimen.x18));
        // The leading 0xff alpha byte makes the background fully opaque.
        setBackgroundColor(0xffff5455);
    }

    @NonNull
    @Override
    public View getView() {
        // Returning this makes the header itself the view the refresh layout places above the
        // content.
        return this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extraSpace) {
        // Runs when refreshing begins; AnimationDrawable.start() has no effect if the animation is
        // already running.
        loadingAnimation.start();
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

        // The animation is stopped before the result tip is set, so the note holds still while the
        // finish delay below runs.
        loadingAnimation.stop();
        if (success) {
            tipText.setText("刷新完成");
        } else {
            tipText.setText("刷新失败");
        }

        // The returned value is the delay in milliseconds before the refresh layout closes the
        // header, so the result tip stays visible for half a second.
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, RefreshState oldState, @NonNull RefreshState newState) {

        // None and PullDownToRefresh fall through to one branch; any state not listed leaves the
        // tip text as it was.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tipText.setText("下拉刷新");

                break;
            case Refreshing:

                tipText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                tipText.setText("下拉刷新");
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
        // Translate moves the header down with the pulled content instead of keeping it fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }
}
