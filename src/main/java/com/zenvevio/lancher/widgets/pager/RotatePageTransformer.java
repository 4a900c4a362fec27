/*
 * Rotates each page about its vertical axis in proportion to its scroll position, up to
 * maxRotation degrees. The pivot slides from the page center toward the page's outer edge, and
 * pages more than one width away are held at the full turn.
 */
package com.zenvevio.lancher.widgets.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager 动画效果：翻转
 */
public class RotatePageTransformer implements ViewPager.PageTransformer {
    
    private float maxRotation = 90.0f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            view.setPivotX(view.getWidth());
            view.setPivotY(view.getHeight() / 2);
            view.setRotationY(-maxRotation);
        } else if (position < 0) {
            // The pivot moves from the center at position 0 to the right edge at -1. At -0.5 it
            // sits at 0.75 of the width and the page is turned -45 degrees.
            view.setPivotX(view.getWidth() * (-position * 0.5f + 0.5f));
            view.setPivotY(view.getHeight() / 2);
            view.setRotationY(maxRotation * position);
        } else if (position <= 1) {
            // This mirrors the left side: at 0.5 the pivot is at 0.25 of the width and the
            // rotation is 45 degrees.
            view.setPivotX(0.5f * view.getWidth() * (1 - position));
            view.setPivotY(view.getHeight() / 2);
            view.setRotationY(maxRotation * position);
        } else {
            view.setPivotX(0);
            view.setPivotY(view.getHeight() / 2);
            view.setRotationY(maxRotation);
        }
    }
}
