/*
 * Filled disc from a drag. touchDown records the start, and touchMove centres the disc midway
 * between the start and the finger, with a radius of one third of their distance, truncated.
 * drawShape skips drawing while the radius is 0 and zeroes it once drawing is finished.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 实心圆
 */

public class CircleSincere extends AbsShape {
    private Rect mInvalidRect;
    private float mStartX, mStartY, cx, cy, radius;

    public CircleSincere(ControlView view, int status) {
        super(view, status);
        mPaint.setStyle(Paint.Style.FILL);
        mInvalidRect = new Rect();
    }

    @Override
    public void touchDown(float x, float y) {
        mStartX = x;
        mStartY = y;
    }

    @Override
    public void touchMove(float x, float y) {
        cx = (mStartX + x) / 2;
        cy = (mStartY + y) / 2;
        // The (int) cast happens before /3, so this is integer division. Example: start (0,0),
        // finger (30,40) gives centre (15,20) and distance 50, and 50/3 gives a radius of 16.
        radius = (int) Math.sqrt(Math.pow(x - mStartX, 2) + Math.pow(y - mStartY, 2)) / 3;

    }

    @Override
    public void drawShape(Canvas canvas, boolean isUndo) {
        // Nothing is drawn before the first move, after clearing, or for a drag shorter than 3
        // pixels.
        if (radius != 0)
            canvas.drawCircle(cx, cy, radius, mPaint);
        if (isUndo)
            radius = 0;
    }

    @Override
    public void clearShape() {
        radius = 0;
    }

    @Override
    public void setPaintColor(int length) {
        mPaint.setColor(length);
    }

    @Override
    public void setPaintWinth(float paintWinth) {
        // The paint uses FILL style, so the stroke width does not change the disc drawn here.
        mPaint.setStrokeWidth(paintWinth);
    }
}
