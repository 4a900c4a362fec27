/*
 * Draws a SurfaceView with its two bottom corners rounded and its top corners square. It does this
 * by clipping the canvas to a rounded-rect path before the superclass draws. The radius begins as
 * the x20 dimension multiplied by display density in initPaints. setCorner can replace it, and
 * draw reads the current value on every pass.
 */
package com.zenvevio.lancher.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.zenvevio.lancher.R;

public class RoundSurfaceView extends SurfaceView {

    private final RectF viewRect = new RectF();
    /**
     * Field initializers run before the constructor body, so this dimension is loaded first and
     * initPaints then scales it: an x20 of 30 px at density 2.0 becomes 60.
     */
    private float cornerRadius = getContext().getResources().getDimension(R.dimen.x20);
    private final Paint clearPaint = new Paint();
    private final Paint maskPaint = new Paint();
    private int cornerRadiusPx;
    private RectF clipRect;
    private Paint roundPaint;
    private int clipWidth;

    public RoundSurfaceView(Context context) {
        super(context);
        initPaints();
    }

    public RoundSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius *= density;
    }

    /**
     * The new value is taken as pixels with no density scaling; invalidate() schedules a redraw so
     * draw applies it.
     */
    public void setCorner(float cornerRadius_) {
        cornerRadius = cornerRadius_;
        invalidate();
    }

    @Override

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        viewRect.set(0, 0, width, height);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        cornerRadiusPx = getContext().getResources().getDimensionPixelSize(R.dimen.x20);
        clipRect = new RectF(0, 0, getWidth(), getHeight());
        canvas.save();

        float[] rids = {0, 0, 0, 0, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx};

        Path path = new Path();
        path.addRoundRect(clipRect, rids, Path.Direction.CW);
        canvas.clipPath(path);
        canvas.restore();
    }

    /**
     * Clipping in draw rather than onDraw puts everything super.draw renders (background, content,
     * children) inside the clip; save and restore keep the clip from affecting later drawing on
     * the same canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        clipRect = new RectF(0, 0, getWidth(), getHeight());
        canvas.save();

        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so the
        // four leading zeros keep the top corners square; with cornerRadius 20 only the bottom
        // corners get a 20 px arc.
        float[] rids = {0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius};

        Path path = new Path();
        path.addRoundRect(clipRect, rids, Path.Direction.CW);
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }
}
