/*
 * Base for the drawing tools. It builds one anti-aliased, dithered, round-jointed stroke Paint
 * whose width comes from the ControlView, and keeps the view for subclasses that invalidate it.
 * Subclasses implement the IShape touch and draw calls and may change the paint's style, cap or
 * join after this constructor runs.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Describe:画笔抽象类
 */
public abstract class AbsShape implements IShape {
    protected Paint mPaint;
    protected ControlView mView;

    /**
     * 构造画笔
     *
     * @param view
     * @param status 画笔状态，2表示橡皮擦
     */
    public AbsShape(ControlView view, int status) {
        mView = view;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Status 2 gives gray, and any other status gives opaque black.
        mPaint.setColor(status == 2 ? Color.GRAY : Color.parseColor("#000000"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mView.getPenWidth());
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // With CLEAR transfer mode, whatever this paint draws wipes the covered pixels to
        // transparent instead of colouring them.
        if (status == 2)
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }
}
