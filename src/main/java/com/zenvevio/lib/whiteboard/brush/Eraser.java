/*
 * Records a polyline of the touch points in one SerializablePath and strokes it with the base
 * paint. Whether it erases therefore depends on the status passed in, since 2 selects the clearing
 * paint in AbsShape.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;

/**
 * Describe：橡皮擦
 */

public class Eraser extends AbsShape {
    protected SerializablePath mPath;

    public Eraser(ControlView view, int status) {
        super(view, status);
        mPath = new SerializablePath();
    }

    @Override
    public void touchDown(float x, float y) {
        // No reset here, so each stroke is added to the same path as a new contour. The path is
        // emptied only by drawShape with isUndo or by clearShape.
        mPath.moveTo(x, y);
    }

    @Override
    public void touchMove(float x, float y) {
        mPath.lineTo(x, y);
    }

    @Override
    public void drawShape(Canvas canvas, boolean isUndo) {
        if (canvas != null)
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
