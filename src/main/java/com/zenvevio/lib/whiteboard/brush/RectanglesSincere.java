/*
 * Draws a filled rectangle whose opposite corners are the touch-down point and the latest move
 * point. touchMove recomputes the rectangle from the saved anchor and asks the view to redraw only
 * that region. drawShape then fills it with the current paint and empties it afterwards when
 * isDrawing is true, so a later draw paints nothing until the next move.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**************************************
 * 【所属模块】：whiteboard
 * 【功能说明】：实心长方形绘制
 **************************************/
public class RectanglesSincere extends AbsShape {

    private Rect mInvalidRect;// 每次只刷新矩形区域
    private float mStartX;
    private float mStartY;
    private float mX;
    private float mY;

    public RectanglesSincere(ControlView view, int index) {
        super(view, index);
        mInvalidRect = new Rect();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setStrokeJoin(Paint.Join.MITER);
    }

    @Override
    public void touchDown(float startX, float startY) {
        this.mStartX = startX;
        this.mStartY = startY;
    }

    @Override
    public void setPaintWinth(float paintWinth) {
    }

    @Override
    public void setPaintColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void touchMove(float lastX, float lastY) {
        this.mX = lastX;
        this.mY = lastY;
        // 实心矩形可只更新(mInvalidRect)，
        int expand = 1;
        mInvalidRect.set((int) (mStartX - expand), (int) (mStartY - expand),
                (int) (mStartX + expand), (int) (mStartY + expand));
        // The union keeps the rectangle correct for drags in any direction, and the one-pixel
        // expansion on each side gives a non-empty 2x2 rect even when the point has not moved from
        // the anchor.
        mInvalidRect.union((int) (lastX - expand), (int) (lastY - expand),
                (int) (lastX + expand), (int) (lastY + expand));

        // Invalidating just this rect limits the redraw request to the area the rectangle now
        // covers.
        mView.invalidate(mInvalidRect);// 只刷新矩形区域
    }

    @Override
    public void drawShape(Canvas canvas, boolean isDrawing) {
        canvas.drawRect(mInvalidRect, mPaint);
        if (isDrawing) {
            mInvalidRect.setEmpty();
        }
    }

    @Override
    public void clearShape() {
        mInvalidRect.setEmpty();
    }
}
