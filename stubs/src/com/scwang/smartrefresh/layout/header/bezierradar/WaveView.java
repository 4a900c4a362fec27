// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the wave of BezierRadarHeader,
// a band of headHeight with a Bezier bulge of waveHeight below it, peaking at waveOffsetX (centre if -1).
package com.scwang.smartrefresh.layout.header.bezierradar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int headHeight;
    private int waveHeight;
    private int waveOffsetX = -1;

    public WaveView(Context context) {
        super(context);
        paint.setColor(0xff1f2426);
    }

    public void setWaveColor(int color) {
        paint.setColor(color);
    }

    public void setHeadHeight(int headHeight) {
        this.headHeight = headHeight;
    }

    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
    }

    public int getWaveHeight() {
        return waveHeight;
    }

    public void setWaveOffsetX(int offset) {
        this.waveOffsetX = offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        path.reset();
        path.lineTo(0, headHeight);
        float peakX = waveOffsetX >= 0 ? waveOffsetX : width / 2f;
        path.quadTo(peakX, headHeight + waveHeight, width, headHeight);
        path.lineTo(width, 0);
        path.close();
        canvas.drawPath(path, paint);
    }
}
