/*
 * Straight line from the touch-down point to the latest finger point. Each move rebuilds the path,
 * so it always holds a single segment, and drawShape strokes it and empties it once drawing is
 * finished.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Describe：线条
 */

public class Line extends AbsShape {
    private Rect mInvalidRect;
    private float mStartX, mStartY;
    protected SerializablePath mPath;

    public Line(ControlView view, int status) {
        super(view, status);
        mInvalidRect = new Rect();
        mPath = new SerializablePath();
    }

    @Override
    public void touchDown(float x, float y) {
        mStartX = x;
        mStartY = y;
    }

    @Override
    public void touchMove(float x, float y) {
        // Resetting on every move discards the previous finger position, so only one segment from
        // the start remains.
        mPath.reset();
        mPath.moveTo(mStartX, mStartY);
        mPath.lineTo(x, y);
    }

    @Override
    public void drawShape(Canvas canvas, boolean isUndo) {
        // Before the first move the path is empty, so nothing appears.
        canvas.drawPath(mPath, mPaint);
        if (isUndo)
            mPath.reset();
    }

    @Override
    public void clearShape() {
        mPath.reset();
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
