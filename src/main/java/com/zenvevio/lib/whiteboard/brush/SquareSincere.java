/*
 * Draws a filled square for a drag on the board. touchDown keeps the start point, each touchMove
 * turns the latest point into the square's bounds and invalidates just that area, and drawShape
 * fills the bounds with the inherited paint. The bounds rect is its only drawing state, emptied by
 * clearShape or after an undo draw.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Describe：实心正方形. The side is the longer of the two drag distances, laid out from the start point
 * in the direction of the drag.
 */
public class SquareSincere extends AbsShape {
    private Rect mInvalidRect;
    private float mStartX, mStartY;

    public SquareSincere(ControlView view, int status) {
        super(view, status);
        mInvalidRect = new Rect();
        // FILL paints the inside of the rect rather than an outline.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setStrokeJoin(Paint.Join.MITER);
    }

    @Override
    public void touchDown(float x, float y) {
        mStartX = x;
        mStartY = y;
    }

    @Override
    public void touchMove(float x, float y) {
        // A move back onto the start point is skipped, so the last square stays.
        if (x != mStartX || y != mStartY) {
            // Start (50,50) and point (20,60): side is 30, end is (20,80), and the rect runs from
            // 20,50 to 50,80.
            float side = Math.max(Math.abs(x - mStartX), Math.abs(y - mStartY));
            float endX = mStartX + (x < mStartX ? -side : side);
            float endY = mStartY + (y < mStartY ? -side : side);
            // Min and max order the corners for any drag direction; the int casts truncate the
            // float coordinates.
            mInvalidRect.set((int) Math.min(mStartX, endX), (int) Math.min(mStartY, endY),
                    (int) Math.max(mStartX, endX), (int) Math.max(mStartY, endY));
            mView.invalidate(mInvalidRect);
        }
    }

    @Override
    public void drawShape(Canvas canvas, boolean isUndo) {
        canvas.drawRect(mInvalidRect, mPaint);
        // After an undo draw the rect is emptied, so it isn't drawn again.
        if (isUndo)
            mInvalidRect.setEmpty();
    }

    @Override
    public void clearShape() {
        mInvalidRect.setEmpty();
    }

    @Override
    public void setPaintColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void setPaintWinth(float penW) {
        mPaint.setStrokeWidth(penW);
    }
}
