/*
 * Provides a pull-to-refresh header for the SmartRefresh layout, built from four stacked children:
 * a wave, a row of dots, a progress ring and a ripple. The refresh layout drives it through
 * callbacks in order. onPulling and onReleasing stretch the wave and spread the dots as the finger
 * moves. onStartAnimator bounces the wave flat, hides the dots and grows the spinning ring.
 * onFinish shrinks the ring and starts the ripple. onStateChanged then puts the children back for
 * the next pull. Colours come from XML attributes or the chained setters: a primary colour for
 * wave and ring background, an accent for dots, ripple and ring foreground. Horizontal drag shifts
 * the wave only when it is enabled.
 */
package com.zenvevio.lancher.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.scwang.smartrefresh.layout.header.bezierradar.RippleView;
import com.scwang.smartrefresh.layout.header.bezierradar.RoundDotView;
import com.scwang.smartrefresh.layout.header.bezierradar.RoundProgressView;
import com.scwang.smartrefresh.layout.header.bezierradar.WaveView;

/**
 * 贝塞尔水滴下拉头
 * A beautiful and positive HeaderView using BezierCurves
 */
public class BezierRadarHeader extends FrameLayout implements RefreshHeader {

    /**
     * Created in initView and used by every callback; the order they are added sets their
     * stacking, with the wave at the bottom and the ripple on top.
     */
    private WaveView waveView;
    private RippleView rippleView;
    private RoundDotView dotView;
    private RoundProgressView progressView;

    public BezierRadarHeader(Context context) {
        this(context, null);
    }

    public BezierRadarHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierRadarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        // Sets a floor of 100dp so the header keeps a usable height even when its content measures
        // smaller.
        setMinimumHeight(DensityUtil.dp2px(100.0F));

        waveView = new WaveView(getContext());
        rippleView = new RippleView(getContext());
        dotView = new RoundDotView(getContext());
        progressView = new RoundProgressView(getContext());

        // The layout preview adds only the wave and ring, with a tall wave so something is drawn.
        // The dots and ripple are still created, so the colour setters work in both modes.
        if (isInEditMode()) {
            addView(waveView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(progressView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            waveView.setHeadHeight(1000);
        } else {
            addView(waveView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);//填满整个布局显示
            addView(dotView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(progressView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(rippleView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // The ring starts at zero scale, so it stays hidden until onStartAnimator grows it.
            progressView.setScaleX(0);
            progressView.setScaleY(0);
        }

        // styleable indices: 0 = accent color, 1 = horizontal drag flag, 2 = primary color
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BezierRadarHeader);
        // When the attribute is absent, the field's default of false is kept; field initialisers
        // have already run by the time initView is called from the constructor.
        waveOffsetEnabled = ta.getBoolean(1, waveOffsetEnabled);
        int primaryColor = ta.getColor(2, 0);
        int accentColor = ta.getColor(0, 0);
        // Colour 0 means "not given", so a fully transparent colour cannot be set through XML,
        // only through the setters.
        if (primaryColor != 0) {
            setWaveAndBackColor(primaryColor);
        }
        if (accentColor != 0) {
            setDotAndFrontColor(accentColor);
        }
        ta.recycle();
    }

    /**
     * The primary colour fills both the wave and the ring's background.
     */
    public BezierRadarHeader setWaveAndBackColor(int color) {
        waveView.setWaveColor(color);
        progressView.setBackColor(color);
        return this;
    }

    /**
     * The accent colour is shared by the dots, the ripple and the ring's foreground.
     */
    public BezierRadarHeader setDotAndFrontColor(int color) {
        dotView.setDotColor(color);
        rippleView.setFrontColor(color);
        progressView.setFrontColor(color);
        return this;
    }

    /**
     * Takes a colour resource id and resolves it against this view's context before applying it.
     */
    public BezierRadarHeader setWaveAndBackColorRes(int color) {
        setWaveAndBackColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public BezierRadarHeader setDotAndFrontColorRes(int color) {
        setDotAndFrontColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    private boolean waveOffsetEnabled = false;

    /**
     * Disabling resets the wave's horizontal offset to -1; enabling leaves the current offset as
     * it is.
     */
    public BezierRadarHeader setWaveOffsetEnabled(boolean offsetEnabled) {
        this.waveOffsetEnabled = offsetEnabled;
        if (!offsetEnabled) {
            this.waveView.setWaveOffsetX(-1);
        }
        return this;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // The first colour is the primary and the second the accent; further entries are ignored,
        // and an empty array changes nothing.
        if (colors.length > 0) {
            setWaveAndBackColor(colors[0]);
        }
        if (colors.length > 1) {
            setDotAndFrontColor(colors[1]);
        }
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public com.scwang.smartrefresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        return com.scwang.smartrefresh.layout.constant.SpinnerStyle.Scale;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return waveOffsetEnabled;
    }

    /**
     * Nothing needs the kernel or heights before the first pull, so this does nothing.
     */
    @Override
    public void onInitialized(RefreshKernel layout, int headHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
        waveView.setHeadHeight(headerHeight);
        final int duration = 800;
        // Builds a damped bounce. With a wave height of 200 the values are 200, 0, -160, 0, -80,
        // 0; after halving in the listener the wave moves through 100, 0, -80, 0, -40, 0 over 800
        // ms.
        ValueAnimator animator = ValueAnimator.ofInt(waveView.getWaveHeight(), 0,
                -(int) (waveView.getWaveHeight() * 0.8), 0, -(int) (waveView.getWaveHeight() * 0.4f), 0);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Integer division halves each step, and invalidate redraws the wave at once.
                waveView.setWaveHeight((Integer) animation.getAnimatedValue() / 2);
                waveView.invalidate();
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
        // The dots are hidden while the ring spins; onStateChanged shows them again on None.
        dotView.setVisibility(INVISIBLE);
        // animate() returns the same property animator each time, so both scale changes run
        // together.
        progressView.animate().scaleX(1);
        progressView.animate().scaleY(1);
        progressView.startAnim();
    }

    @Override
    public void onPulling(float percent, int offset, int headerHeight, int extendHeight) {
        // The wave's head follows the drag up to the header height, and any overscroll becomes
        // wave height. Example: header 300 with offset 400 gives a head of 300 and a wave of 190;
        // an offset of 200 gives a head of 200 and a wave of 0.
        waveView.setHeadHeight(Math.min(headerHeight, offset));
        waveView.setWaveHeight((int) (Math.max(0, offset - headerHeight) * 1.9f));
        dotView.setFraction(percent);
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
        // Reuses the pulling math so the wave eases back in step with the header while it springs
        // back.
        this.onPulling(percent, offset, headerHeight, extendHeight);
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {
        // The drag offset is used directly as the wave's horizontal position.
        waveView.setWaveOffsetX(offset);
        waveView.invalidate();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        progressView.stopAnim();
        progressView.animate().scaleX(0);
        progressView.animate().scaleY(0);
        rippleView.setVisibility(VISIBLE);
        rippleView.startReveal();
        // Returns 400, the time in milliseconds the layout gives the ring shrink and ripple reveal
        // before it goes on.
        return 400;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // PullDownToRefresh makes sure the ring is collapsed at the start of a new pull. None
        // hides the ripple and restores the dots that were hidden during refresh. Other states
        // change nothing.
        switch (newState) {
            case PullDownToRefresh:
                progressView.setScaleX(0);
                progressView.setScaleY(0);
                break;
            case None:
                rippleView.setVisibility(GONE);
                dotView.setAlpha(1);
                dotView.setVisibility(VISIBLE);
                break;
        }
    }
}
