// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the ripple of BezierRadarHeader,
// a circle that grows from the centre to cover the view when startReveal() is called.
package com.scwang.smartrefresh.layout.header.bezierradar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class RippleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;

    public RippleView(Context context) {
        super(context);
        paint.setColor(0xffffffff);
    }

    public void setFrontColor(int color) {
        paint.setColor(color);
    }

    public void startReveal() {
        int max = (int) Math.hypot(getWidth(), getHeight());
        ValueAnimator animator = ValueAnimator.ofInt(0, max);
        animator.setDuration(400);
        animator.addUpdateListener(a -> {
            radius = (Integer) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
