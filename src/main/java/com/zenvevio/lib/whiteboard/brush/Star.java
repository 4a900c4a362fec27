/*
 * Builds a five-pointed star path centred on the touch-down point, sized by how far the finger has
 * moved from it. touchMove rebuilds the path from scratch on each call: the drag distance becomes
 * the inner radius, and the outer radius follows from a fixed ratio. Ten vertices, alternating
 * between outer tips and inner points, are then joined into the outline. drawShape draws the path
 * with the current paint and resets it when isDrawing is true, and clearShape resets it directly.
 * The cos and sin helpers take whole degrees.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Path;

/**************************************
 * 【所属模块】：whiteboard
 * 【功能说明】：五角星绘制
 **************************************/
public class Star extends AbsShape {
    private float mStartX;
    private float mStartY;
    private float inR;// 内圆点半径
    private float outR;// 外圆点半径

    protected Path mPath = new SerializablePath();

    public Star(ControlView view, int index) {
        super(view, index);
    }

    @Override
    public void touchDown(float startX, float startY) {
        this.mStartX = startX;
        this.mStartY = startY;
    }

    @Override
    public void touchMove(float mX, float mY) {
        // Reset first so each move replaces the previous star instead of adding to it.
        mPath.reset();

        // 1.算内圆的半径
        if (mX > mStartX) {
            if (mY > mStartY) {
                inR = (float) Math.sqrt(Math.pow(mX - mStartX, 2)
                        + Math.pow(mY - mStartY, 2));
            } else {
                inR = (float) Math.sqrt(Math.pow(mX - mStartX, 2)
                        + Math.pow(mStartY - mY, 2));
            }
        } else {
            if (mY > mStartY) {
                inR = (float) Math.sqrt(Math.pow(mStartX - mX, 2)
                        + Math.pow(mY - mStartY, 2));
            } else {
                inR = (float) Math.sqrt(Math.pow(mStartX - mX, 2)
                        + Math.pow(mStartY - mY, 2));
            }
        }

        // 2.算外圆的半径
        outR = (inR * sin(126)) / sin(18);

        // 3.五角星每个角的点坐标
        mPath.moveTo(mStartX, mStartY - outR);
        // The path starts at the top tip straight above the centre and runs clockwise, with inner
        // points at 36, 108, 180, 252 and 324 degrees from vertical and outer tips at 72, 144, 216
        // and 288. Screen y grows downward, so subtracting moves up.
        mPath.lineTo(mStartX + inR * sin(36), mStartY - inR * cos(36));

        mPath.lineTo(mStartX + outR * sin(72), mStartY - outR * cos(72));
        mPath.lineTo(mStartX + inR * sin(72), mStartY + inR * cos(72));

        mPath.lineTo(mStartX + outR * sin(36), mStartY + outR * cos(36));
        mPath.lineTo(mStartX, mStartY + inR);

        mPath.lineTo(mStartX - outR * sin(36), mStartY + outR * cos(36));
        mPath.lineTo(mStartX - inR * sin(72), mStartY + inR * cos(72));

        mPath.lineTo(mStartX - outR * sin(72), mStartY - outR * cos(72));
        mPath.lineTo(mStartX - inR * sin(36), mStartY - inR * cos(36));

        mPath.lineTo(mStartX, mStartY - outR);

        mPath.close();// 封闭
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
        canvas.drawPath(mPath, mPaint);
        if (isDrawing) {
            // When isDrawing is false the path is kept, so the same star is drawn again on later
            // calls.
            mPath.reset();
        }
    }

    @Override
    public void clearShape() {
        mPath.reset();
    }

    /**
     * 这个角度的余弦值 angle
     *
     * @param angle
     * @return angle的余弦值
     */
    float cos(int angle) {
        // Converts whole degrees to radians before Math.cos; e.g. 180 gives π and a result of -1.
        return (float) Math.cos((angle * Math.PI) / 180);
    }

    /**
     * 这个角度的sine值 angle
     *
     * @param angle
     * @return angle的正弦值
     */
    float sin(int angle) {
        return (float) Math.sin((angle * Math.PI) / 180);
    }

    /**
     * Returns twelve floats as six x,y pairs that start and end at (x,y), so joining them in order
     * traces a star with five equal edges of length r in one stroke. For example, x=0, y=0, r=100
     * gives about (0,0), (-30.9,95.1), (50,36.3), (-50,36.3), (30.9,95.1), (0,0).
     */
    public static float[] fivePoints(float x, float y, float r) {

        //五个小尖角
        float x1 = (float) (x - r * Math.sin(Math.toRadians(18)));
        float x2 = (float) (x + r * Math.sin(Math.toRadians(18)));

        float y1 = (float) (y + r * Math.cos(Math.toRadians(18)));
        float y2 = (float) (y + Math.sqrt(Math.pow(x2 - x1, 2) - Math.pow(r / 2, 2)));

        //五个大尖角
        float x3 = x + r / 2;
        float x4 = x - r / 2;

        float y3 = y2;
        float y4 = y2;

        float x5 = x;
        float y5 = y;

        return new float[]{
                x, y,
                x1, y1,
                x3, y3,
                x4, y4,
                x2, y1,
                x5, y5
        };

    }

    /**
     * 获取内半径为r 外半径为R的完全五角星（无缺失角，各边长相同）
     *
     * @param outerRadius 外半径
     * @param innerRadius 内半径
     * @return 对应的Path
     */
    private Path getCompletePath(float outerRadius, float innerRadius) {
        // Vertices lie around the origin rather than the touch point, starting on the positive x
        // axis and alternating outer and inner radius every 36 degrees, so the path has to be
        // translated before it is placed on the canvas.
        Path path = new Path();
        path.moveTo(cos(0) * outerRadius,
                sin(0) * outerRadius);
        path.lineTo(cos(36) * innerRadius,
                sin(36) * innerRadius);
        path.lineTo(cos(72) * outerRadius,
                sin(72) * outerRadius);
        path.lineTo(cos(108) * innerRadius,
                sin(108) * innerRadius);
        path.lineTo(cos(144) * outerRadius,
                sin(144) * outerRadius);
        path.lineTo(cos(180) * innerRadius,
                sin(180) * innerRadius);
        path.lineTo(cos(216) * outerRadius,
                sin(216) * outerRadius);
        path.lineTo(cos(252) * innerRadius,
                sin(252) * innerRadius);
        path.lineTo(cos(288) * outerRadius,
                sin(288) * outerRadius);
        path.lineTo(cos(324) * innerRadius,
                sin(324) * innerRadius);
        path.close();
        return path;
    }

}
