/*
 * Fades and shrinks the page coming in from the right, while the page on the left keeps its normal
 * look, which gives a depth effect. ViewPager calls transformPage for each attached page on every
 * scroll step.
 */
package com.zenvevio.lancher.widgets.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager 动画效果：由大到小
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            // 向左超出边界之外
            view.setAlpha(0);
        } else if (position <= 0) {
            // From -1 to 0 the page is shown at full size, with no offset or fade, so it slides
            // normally.
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) {
            // 由大到小，渐隐淡出
            float alpha = 1 - position;
            // At position 0.5 the alpha is 0.5 and the scale set below is 0.75 + 0.5 * 0.25 =
            // 0.875.
            view.setAlpha(alpha);
            // Cancels the pager's own horizontal slide, so this page stays in place behind the
            // current one while it shrinks.
            view.setTranslationX(view.getWidth() * -position);
            float scalePercent = MIN_SCALE + (alpha) * (1 - MIN_SCALE);
            view.setScaleX(scalePercent);
            view.setScaleY(scalePercent);
        } else {
            // 向右超出边界之外
            view.setAlpha(0);
        }
    }
}
