/*
 * Drives a collapsing-header effect from the vertical scroll offset, where the first 100 px of
 * scroll map to a fraction from 0 to 1. On each onScrollChanged the first image moves and resizes
 * toward the second image's margins and size, the first title's text size and vertical bias move
 * toward the second title's, and an optional text view fades out. Start values are captured on a
 * scroll step whose previous offset was 0, so the setters should be called while the view is at
 * the top. Every target view must use ConstraintLayout.LayoutParams, and the listener gets the raw
 * offsets after each step.
 */
package com.zenvevio.lancher.widgets.score;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 打分页面ZmScrollView 为了做到交互, 只能继承 NestedScrollView 之后
 * 通过 onScrollChanged 方法做一些动画处理 来达到动画效果
 */
public class ZmScrollView extends NestedScrollView {

    /**
     * Scroll distance in pixels over which the effect completes. Beyond it the fraction stays at
     * 1.
     */
    private static final int SCROLL_RANGE = 100;

    private ImageView firstImage;
    private ImageView secondImage;
    private int firstImageStartLeft;
    private int secondImageStartLeft;
    private int firstImageStartTop;
    private int secondImageStartTop;
    private int firstImageStartWidth;
    private int secondImageStartWidth;
    private int firstImageStartHeight;
    private int secondImageStartHeight;
    private TextView firstTitle;
    private TextView secondTitle;
    private float firstTitleStartSize;
    private float secondTitleStartSize;
    private float firstTitleStartBias;
    private float secondTitleStartBias;
    /**
     * Progress of the effect from 0 to 1, recomputed on every scroll change.
     */
    private float scrollFraction;
    private TextView alphaTextView;
    private ScrollListener scrollListener;

    public ZmScrollView(Context context) {
        super(context);
    }

    public ZmScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, final int t, int oldl, int oldt) {
        /*处理滑动动画*/
        super.onScrollChanged(l, t, oldl, oldt);
        if (t < SCROLL_RANGE) {
            // For t = 40 this gives 0.4. A lerp from a 100 px width to 50 px then yields 100 - 50
            // * 0.4 = 80.
            scrollFraction = t * 1.0f / SCROLL_RANGE;
        } else {
            scrollFraction = 1;
        }
        if (firstImage != null && secondImage != null) {
            final ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) firstImage.getLayoutParams();
            final ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) secondImage.getLayoutParams();
            // Captures the starting geometry only when the scroll leaves the very top. Later steps
            // then interpolate from fixed values rather than from values already moved.
            if (oldt == 0) {
                firstImageStartLeft = params1.leftMargin;
                firstImageStartTop = params1.topMargin;
                firstImageStartWidth = firstImage.getWidth();
                firstImageStartHeight = firstImage.getHeight();
                secondImageStartWidth = secondImage.getWidth();
                secondImageStartHeight = secondImage.getHeight();
                secondImageStartLeft = params2.leftMargin;
                secondImageStartTop = params2.topMargin;
            }
            // The second image only supplies target values and is never changed here.
            params1.leftMargin = (int) lerp(firstImageStartLeft, secondImageStartLeft, scrollFraction);
            params1.topMargin = (int) lerp(firstImageStartTop, secondImageStartTop, scrollFraction);
            params1.width = (int) lerp(firstImageStartWidth, secondImageStartWidth, scrollFraction);
            params1.height = (int) lerp(firstImageStartHeight, secondImageStartHeight, scrollFraction);
            firstImage.setLayoutParams(params1);
        }
        if (firstTitle != null && secondTitle != null) {
            final ConstraintLayout.LayoutParams titleParams1 = (ConstraintLayout.LayoutParams) firstTitle.getLayoutParams();
            final ConstraintLayout.LayoutParams titleParams2 = (ConstraintLayout.LayoutParams) secondTitle.getLayoutParams();
            if (oldt == 0) {
                firstTitleStartSize = firstTitle.getTextSize();
                firstTitleStartBias = titleParams1.verticalBias;
                secondTitleStartSize = secondTitle.getTextSize();
                secondTitleStartBias = titleParams2.verticalBias;
            }
            // Text sizes are read in pixels, cut to whole pixels before interpolation, then
            // applied in pixel units to match getTextSize.
            firstTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    lerp((int) firstTitleStartSize, (int) secondTitleStartSize, scrollFraction));
            titleParams1.verticalBias = lerp(firstTitleStartBias, secondTitleStartBias, scrollFraction);
        }
        if (alphaTextView != null) {
            // Fully opaque at the top and fully transparent once the scroll reaches SCROLL_RANGE.
            alphaTextView.setAlpha((1 - scrollFraction));
        }
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    /**
     * 标准的线性插值 用来处理 从起始值到结束值之间 在当前百分比下 对应的值
     */
    private float lerp(float startValue, float endValue, float fraction) {
        // Same as start + (end - start) * fraction: fraction 0 returns start and fraction 1
        // returns end.
        return startValue - (startValue - endValue) * fraction;
    }

    /**
     * 设置传入两个图片
     */
    public void setImages(ImageView image1, ImageView image2) {
        firstImage = image1;
        secondImage = image2;
    }

    /**
     * 设置传入两个title
     */
    public void setTitles(TextView title1, TextView title2) {
        firstTitle = title1;
        secondTitle = title2;
    }

    public void setTxtAlpha(TextView textview) {
        alphaTextView = textview;
    }

    public void setListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
