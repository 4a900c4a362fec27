package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Path;

/**************************************
 * 【所属模块】：whiteboard
 * 【功能说明】：三角形
 **************************************/
public class Triangle extends AbsShape {
    private float mStartX;
    private float mStartY;
    protected Path mPath = new Path();

    public Triangle(ControlView view, int index) {
        super(view, index);
    }

    @Override
    public void touchDown(float startX, float startY) {
        this.mStartX = startX;
        this.mStartY = startY;
        // Only touchDown moves the pen; touchMove appends every point, so the plain path is a
        // freehand polygon.
        this.mPath.moveTo(startX, startY);
    }

    @Override
    public void touchMove(float mX, float mY) {
        this.mPath.lineTo(mX, mY);
    }


    /**
     * Builds a triangle with apex at touch-down and base on the current y. With isRightTriangle
     * set, the third point is directly below the apex, giving a right angle. Otherwise the base is
     * mirrored about the apex (isosceles); e.g. apex (100,0) and touch (130,50) give (70,50).
     */
    public void touchMoveApp(float mX, float mY, boolean isRightTriangle) {
        this.mPath.reset();
        this.mPath.moveTo(mStartX, mStartY);
        this.mPath.lineTo(mX, mY);
        if(isRightTriangle) {
            this.mPath.lineTo(mStartX, mY);
        } else {
            if(mX > mStartX) {
                this.mPath.lineTo(mStartX - (mX - mStartX), mY);
            } else {
                this.mPath.lineTo(mStartX + (mStartX - mX), mY);
            }
        }
    }

    @Override
    public void setPaintWinth(float paintWinth) {
        mPaint.setStrokeWidth(paintWinth);
    }

    @Override
    public void setPaintColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void drawShape(Canvas canvas, boolean isDrawing) {
        // Closing joins the last point back to the start, drawing the third side.
        mPath.close();
        if (canvas != null) {
            canvas.drawPath(mPath, mPaint);
        }
        if (isDrawing) {
            mPath.reset();
        }
    }

    @Override
    public void clearShape() {
        mPath.reset();
    }
}
