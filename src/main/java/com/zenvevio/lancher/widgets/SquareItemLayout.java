/*
 * Measures a RelativeLayout so that its height always equals its width, which suits square grid
 * items.
 */
package com.zenvevio.lancher.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareItemLayout extends RelativeLayout {
    public SquareItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize takes the spec's size for both EXACTLY and AT_MOST,
        // so the width becomes whatever space the parent offers.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        // Height is forced to the measured width so the item stays square.
        int childWidthSize = getMeasuredWidth();
        // Both specs become EXACTLY that width: a 300 px wide slot gives a 300 by 300 layout, and
        // the children are measured inside that square whatever height was requested.
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
