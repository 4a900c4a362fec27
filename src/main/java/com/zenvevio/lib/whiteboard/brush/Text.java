/*
 * Draws a string of text at the touch-down point in the current colour, with setPaintWinth setting
 * the text size. touchDown stores the position and touchMove does nothing, so the text stays where
 * the touch started. setText supplies the content, and drawShape lays it out and paints it, then
 * clears it when isDrawing is true.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**************************************
 * 【所属模块】：whiteboard
 * 【功能说明】：文字绘制
 **************************************/
public class Text extends AbsShape {

    private String content;

    private RectF mDrawRect;
    private float startX;
    private float startY;



    private float penWidth = 14;
    private final Rect mInvalidRect = new Rect();// 每次只刷新矩形区域

    public Text(ControlView view, int index) {
        super(view, index);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setText(String txt) {
        this.content = txt;
    }

    @Override
    public void touchDown(float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void touchMove(float lastX, float lastY) {

    }

    @Override
    public void setPaintWinth(float paintWinth) {
        penWidth = paintWinth;
        mPaint.setTextSize(penWidth);
    }

    @Override
    public void setPaintColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void drawShape(Canvas canvas, boolean isDrawing) {
        // A fresh TextPaint copies mPaint on each call, so colour and size changes made through
        // the setters take effect on the next draw.
        TextPaint textpaint = new TextPaint(mPaint);

        if (!TextUtils.isEmpty(content)) {
            // Layout width is fixed at 3000 pixels, so lines wrap only past that width or at
            // explicit line breaks; multiplier 1 and extra 0 keep the default line spacing.
            StaticLayout layout = new StaticLayout(content, textpaint, 3000,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            canvas.save();
            // StaticLayout draws from its own origin, so the translate places the text's top-left
            // at the touch point, and save/restore keeps that shift from affecting later drawing.
            canvas.translate(startX, startY);
            layout.draw(canvas);
            canvas.restore();
        }

        if (isDrawing) {
            // Emptying the content makes the isEmpty check skip drawing until setText is called
            // again.
            content = "";
        }
    }

    @Override
    public void clearShape() {
        content = "";
    }
}
