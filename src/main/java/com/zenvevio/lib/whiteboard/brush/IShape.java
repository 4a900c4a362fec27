package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;

/**
 * Describe：绘制一条线段的基本操作
 */


public interface IShape {
    /**
     * 初始化画笔
     *
     * @param x
     * @param y
     */
    void touchDown(float x, float y);

    /**
     * 移动画笔
     *
     * @param x
     * @param y
     */
    void touchMove(float x, float y);

    /**
     * 绘制图形
     *
     * @param canvas
     * @param isUndo 是否绘制完
     */
    void drawShape(Canvas canvas, boolean isUndo);

    /**
     * 清空图形
     */
    void clearShape();

    /**
     * 设置画笔颜色
     */
    void setPaintColor(int length);

    /**
     * 设置画笔宽度
     */
    void setPaintWinth(float paintWinth);

}
