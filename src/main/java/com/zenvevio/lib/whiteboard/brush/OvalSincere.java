/*
 * Solid ellipse filling the box spanned by the touch-down point and the finger. Each move rebuilds
 * that box as an integer Rect padded by one pixel on every side, copies it into the float RectF
 * used for drawing, and invalidates that area of the view. drawShape fills the oval and empties
 * both rects once drawing is finished.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Describe：椭圆(实心)
 */

public class OvalSincere extends AbsShape {
    private Rect mInvalidRect;
    private float mStartX, mStartY;
    private RectF mDrawRect;


    public OvalSincere(ControlView view, int status) {
        super(view, status);
        // FILL makes the ellipse solid, so the width set through setPaintWinth does not change its
        // size.
        mPaint.setStyle(Paint.Style.FILL);
        mInvalidRect = new Rect();
        mDrawRect = new RectF();
    }

    @Override
    public void touchDown(float x, float y) {
        mStartX = x;
        mStartY = y;
    }

    @Override
    public void touchMove(float x, float y) {

        // Example: start (0,0), finger (-20,30) gives start box (-1,-1,1,1) and finger box
        // (-21,29,-19,31). Their union is left -21, top -1, right 1, bottom 31.
        mInvalidRect.set((int) (mStartX - 1), (int) (mStartY - 1),
                (int) (mStartX + 1), (int) (mStartY + 1));

        mInvalidRect.union((int) (x - 1), (int) (y - 1),
                (int) (x + 1), (int) (y + 1));

        mDrawRect.set(mInvalidRect);
        mView.invalidate(mInvalidRect);
    }

    @Override
    public void drawShape(Canvas canvas, boolean isUndo) {
        canvas.drawOval(mDrawRect, mPaint);
        // Clearing after the finished draw stops the oval from being drawn again.
        if (isUndo) {
            mInvalidRect.setEmpty();
            mDrawRect.setEmpty();
        }
    }

    @Override
    public void clearShape() {
        mInvalidRect.setEmpty();
        mDrawRect.setEmpty();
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
