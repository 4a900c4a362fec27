/*
 * Hollow ellipse inscribed in the box spanned by the touch-down point and the finger. Each move
 * builds that box as an integer Rect padded by one pixel on every side, copies it into the float
 * RectF used for drawing, and asks the view to redraw that area. drawShape strokes the oval and
 * empties both rects once drawing is finished.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Describe：椭圆
 */
public class Oval extends AbsShape {
    private Rect mInvalidRect;
    private float mStartX, mStartY;
    private RectF mDrawRect;


    public Oval(ControlView view, int status) {
        super(view, status);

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

        // The start and the finger each become a 2×2 box, and the two are unioned. Example: start
        // (10,20), finger (50,5) gives left 9, top 4, right 51, bottom 21.
        mInvalidRect.set((int) (mStartX - 1), (int) (mStartY - 1),
                (int) (mStartX + 1), (int) (mStartY + 1));

        mInvalidRect.union((int) (x - 1), (int) (y - 1),
                (int) (x + 1), (int) (y + 1));

        mDrawRect.set(mInvalidRect);
        // Only the current box is handed to the view for redrawing.
        mView.invalidate(mInvalidRect);
    }

    @Override
    public void drawShape(Canvas canvas, boolean isUndo) {
        canvas.drawOval(mDrawRect, mPaint);
        // Emptying both rects after the finished draw keeps the oval from being drawn again.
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
