/*
 * Hollow circle sized from a drag. touchDown records the start, and each touchMove recomputes a
 * centre and radius from the start and the finger. The circle sits against the start point, and
 * its size comes from the shorter of the two drag extents. drawShape skips drawing while the
 * radius is 0 and zeroes it once drawing is finished.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;

/**
 * 空心圆
 */

public class Circle extends AbsShape {
    private float mStartX, mStartY, cx, cy, radius;

    public Circle(ControlView view, int status) {
        super(view, status);
    }

    @Override
    public void touchDown(float x, float y) {
        mStartX = x;
        mStartY = y;
    }

    @Override
    public void touchMove(float x, float y) {

        // The axis the drag covers more decides the layout. The shorter extent sets both the
        // centre offset from the start and the radius, so the circle sits roughly inside a square
        // of that side, anchored at the start and opening toward the finger.
        if (Math.abs(mStartX - x) > Math.abs(mStartY - y)) {
            if (x > mStartX) {
                cx = mStartX + (Math.abs(mStartY - y) / 2);
                cy = (mStartY + y) / 2;
            } else {
                cx = mStartX - (Math.abs(mStartY - y) / 2);
                cy = (mStartY + y) / 2;
            }
            // The (int) cast applies before /3, so this is integer division. Example: start (0,0),
            // finger (30,12) gives cx 6 and cy 6, then sqrt(288)=16.97, truncated to 16, and 16/3
            // gives a radius of 5.
            radius = (int) Math.sqrt(Math.pow(y - mStartY, 2) + Math.pow(y - mStartY, 2)) / 3;
        } else {
            if (y > mStartY) {
                cx = (mStartX + x) / 2;
                cy = mStartY + (Math.abs(mStartX - x) / 2);
            } else {
                cx = (mStartX + x) / 2;
                cy = mStartY - (Math.abs(mStartX - x) / 2);
            }
            radius = (int) Math.sqrt(Math.pow(x - mStartX, 2) + Math.pow(x - mStartX, 2)) / 3;
        }


    }

    @Override
    public void drawShape(Canvas canvas, boolean isUndo) {
        // The radius is 0 before any move, after clearing, or when the truncated length is under
        // 3, and in each case nothing is drawn.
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
        mPaint.setStrokeWidth(paintWinth);
    }
}
