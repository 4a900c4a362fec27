/*
 * Hollow rectangle from the touch-down point to the finger. Each move that leaves the start
 * rebuilds an integer Rect bounding both points, padded by one pixel, and invalidates it on the
 * view. drawShape strokes that same Rect, so the outline sits one pixel outside the true corners.
 * It empties the Rect once drawing is finished.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Describe：矩形
 */

public class Rectangle extends AbsShape {
    private Rect mInvalidRect;
    private float mStartX, mStartY, mX, mY;

    public Rectangle(ControlView view, int status) {
        super(view, status);
        mInvalidRect = new Rect();
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        // The MITER join gives sharp corners in place of the round joins set in AbsShape.
        mPaint.setStrokeJoin(Paint.Join.MITER);
    }

    @Override
    public void touchDown(float x, float y) {
        mStartX = x;
        mStartY = y;
    }

    @Override
    public void touchMove(float x, float y) {
        mX = x;
        mY = y;

        // A move landing back on the start leaves the previous rectangle unchanged instead of
        // collapsing it.
        if (x != mStartX || y != mStartY) {
            // Example: start (10,10), finger (40,30) gives left 9, top 9, right 41, bottom 31.
            mInvalidRect.set((int) (mStartX - 1), (int) (mStartY - 1),
                    (int) (mStartX + 1), (int) (mStartY + 1));
            mInvalidRect.union((int) (x - 1), (int) (y - 1),
                    (int) (x + 1), (int) (y + 1));
            mView.invalidate(mInvalidRect);
        }
    }

    @Override
    public void drawShape(Canvas canvas, boolean isUndo) {
        canvas.drawRect(mInvalidRect, mPaint);
        if (isUndo)
            mInvalidRect.setEmpty();
    }

    @Override
    public void clearShape() {
        mInvalidRect.setEmpty();
    }

    @Override
    public void setPaintColor(int length) {
        mPaint.setColor(length);
    }

    @Override
    public void setPaintWinth(float penW) {
        mPaint.setStrokeWidth(penW);
    }
}
