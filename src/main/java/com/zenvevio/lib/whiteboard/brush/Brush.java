/*
 * Freehand pen. touchDown starts a fresh Path at the touch point, and each touchMove appends a
 * straight segment, so the stroke is a polyline through the sampled points. drawShape strokes that
 * path and, once drawing is finished, empties it.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Describe：画笔
 */

public class Brush extends AbsShape {

    private float mStartX = 0;
    private float mStartY = 0;
    private int i = 0;

    protected Path mPath;

    public Brush(ControlView view, int status) {
        super(view, status);
        mPath = new Path();

    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }


    @Override
    public void touchDown(float x, float y) {
        mStartX = x;
        mStartY = y;
        // Resetting here means each stroke starts with an empty path and no earlier stroke
        // remains.
        mPath.reset();
        mPath.moveTo(mStartX, mStartY);
    }

    @Override
    public void touchMove(float x, float y) {
        // Re-anchors at the stored start if the path was emptied between down and move, for
        // example by drawShape with isUndo. The check needs both start coordinates to be non-zero.
        if (mPath.isEmpty() && mStartX != 0 && mStartY != 0)
            mPath.moveTo(mStartX, mStartY);
        mPath.lineTo(x, y);
    }

    @Override
    public void drawShape(Canvas canvas, boolean isUndo) {
        if (canvas != null)
            canvas.drawPath(mPath, mPaint);
        // Emptying the path after the finished draw keeps the same stroke from being drawn again
        // on the next call.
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
    public void setPaintWinth(float paintWinth) {
        mPaint.setStrokeWidth(paintWinth);
    }
}
