/*
 * Paints filled dots. touchDown and each touchMove add a circle of radius radio at the touch point
 * to one SerializablePath, and drawShape fills it with the base paint switched to FILL. touchDown
 * never resets the path, so dots from successive strokes build up until drawShape with isUndo or
 * clearShape empties it.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * Describe：整齐小圆点画笔
 */
public class CircleErasePaint extends AbsShape {
    private Rect mInvalidRect;
    private float mStartX = 0, mStartY = 0, radio = 5;
    protected SerializablePath mPath;

    /**
     * Integer setter for the same radius field, which starts at 5. setPaintWinth also writes this
     * field.
     */
    public void setRadio(int radio) {
        this.radio = radio;
    }

    public CircleErasePaint(ControlView view, int status) {
        super(view, status);
        mPath = new SerializablePath();
        mPaint.setStyle(Paint.Style.FILL);
        mInvalidRect = new Rect();
    }

    @Override
    public void touchDown(float x, float y) {
        // The path is not reset here, so each new stroke's dots join those already present.
        mPath.addCircle(x, y, radio, Path.Direction.CCW);
        mPath.moveTo(x, y);
    }

    @Override
    public void touchMove(float x, float y) {
        mPath.addCircle(x, y, radio, Path.Direction.CW);
        mPath.lineTo(x, y);
    }

    public void pathReset() {
        mPaint.reset();
    }

    @Override
    public void drawShape(Canvas canvas, boolean isUndo) {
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
    public void setPaintWinth(float paintWinth) {
        // The width value becomes the dot radius for later touches only. Circles already in the
        // path keep their size.
        radio = paintWinth;
    }
}
