// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the dots of BezierRadarHeader,
// seven dots in a row that spread out from the centre as the pull fraction grows.
package com.scwang.smartrefresh.layout.header.bezierradar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class RoundDotView extends View {

    private static final int DOTS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = DensityUtil.dp2px(7) / 2f;
    private float fraction;

    public RoundDotView(Context context) {
        super(context);
        paint.setColor(0xffffffff);
    }

    public void setDotColor(int color) {
        paint.setColor(color);
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float f = Math.min(1f, fraction);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float gap = radius * 4 * f;
        for (int i = 0; i < DOTS; i++) {
            float x = cx + (i - DOTS / 2) * gap;
            paint.setAlpha((int) (255 * f * (1f - Math.abs(i - DOTS / 2) / (float) DOTS)));
            canvas.drawCircle(x, cy, radius, paint);
        }
    }
}
