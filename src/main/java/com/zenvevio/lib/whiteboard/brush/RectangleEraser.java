/*
 * Fills an axis-aligned rectangle whose opposite corners are the touch-down point and the latest
 * move point, using the paint colour in FILL style. touchDown records the anchor, touchMove
 * rebuilds the rectangle from that anchor and the new point, and drawShape paints it. When
 * isDrawing is true the rectangle is emptied after painting, and clearShape empties it directly.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**************************************
 * 【所属模块】：whiteboard
 * 【功能说明】：橡皮擦绘制
 **************************************/
public class RectangleEraser extends AbsShape {

    private Rect mInvalidRect;// 每次只刷新矩形区域

    private float mStartX;
    private float mStartY;
    private float mX;
    private float mY;


    public RectangleEraser(ControlView view, int index) {
        super(view, index);
        mInvalidRect = new Rect();
        mPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    public void touchDown(float startX, float startY) {
        this.mStartX = startX;
        this.mStartY = startY;
    }

    @Override
    public void touchMove(float lastX, float lastY) {
        this.mX = lastX;
        this.mY = lastY;

        // 橡皮擦
        int expand = 1;
        // Starts with a 2x2 box around the anchor and unions a 2x2 box around the current point,
        // so the result spans both corners whichever way the drag goes; e.g. anchor (10,20) and
        // point (5,40) give left 4, top 19, right 11, bottom 41.
        mInvalidRect.set((int) (mStartX - expand), (int) (mStartY - expand),
                (int) (mStartX + expand), (int) (mStartY + expand));
        mInvalidRect.union((int) (lastX - expand), (int) (lastY - expand),
                (int) (lastX + expand), (int) (lastY + expand));

    }

    @Override
    public void setPaintWinth(float paintWinth) {

    }

    @Override
    public void setPaintColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void drawShape(Canvas canvas, boolean isDrawing) {
        if (mInvalidRect != null) {
            if (mPaint != null) {
                canvas.drawRect(mInvalidRect, mPaint);
            }
            if (isDrawing) {
                // The rectangle is emptied only when isDrawing is true; otherwise it is kept and
                // painted again on the next call.
                mInvalidRect.setEmpty();
            }
        }
    }

    @Override
    public void clearShape() {
        mInvalidRect.setEmpty();
    }
}
