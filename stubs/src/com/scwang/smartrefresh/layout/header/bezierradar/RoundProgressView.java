// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the progress ring of BezierRadarHeader,
// a disc in the back colour with an arc in the front colour that turns from startAnim() to stopAnim().
package com.scwang.smartrefresh.layout.header.bezierradar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class RoundProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float radius = DensityUtil.dp2px(20);
    private int startAngle;
    private ValueAnimator animator;

    public RoundProgressView(Context context) {
        super(context);
        backPaint.setColor(0xff1f2426);
        frontPaint.setColor(0xffffffff);
        frontPaint.setStyle(Paint.Style.STROKE);
        frontPaint.setStrokeWidth(DensityUtil.dp2px(3));
    }

    public void setBackColor(int color) {
        backPaint.setColor(color);
    }

    public void setFrontColor(int color) {
        frontPaint.setColor(color);
    }

    public void startAnim() {
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 360);
            animator.setDuration(720);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                startAngle = (Integer) animation.getAnimatedValue();
                invalidate();
            });
        }
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
        }
        startAngle = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, backPaint);
        float r = radius * 0.6f;
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(arcRect, startAngle, 270, false, frontPaint);
    }
}
