/*
 * Draws an arrow. Each touchMove rebuilds a stroked shaft from the touch-down point to the finger,
 * plus a closed triangular head around the finger. The head uses two barb points set kRamifyLength
 * back at plus and minus kRamifyAngle from the shaft, and a tip ArrowLength past the finger.
 * drawShape strokes the shaft and then fills the head with the same paint. setLineScale resizes
 * the head from dimension resources plus a scale.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.zenvevio.chat.library.BaseApplication;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.lib.whiteboard.R;

/**
 * 箭头线
 */
public class LineArrow extends AbsShape {
    public static final String TAG = "LineArrow";
    private final Path mPathArrow;
    private final Path mPath;

    private float mStartX, mStartY;
    private double kRamifyAngle = Math.PI / 6;//分支线与源直线的偏角
    private int kRamifyLength = 10; //分支线长度
    private int ArrowLength = 10;//箭头线的长度

    public LineArrow(ControlView view, int status) {
        super(view, status);
        // The BUTT cap ends the shaft exactly at the finger point rather than half a stroke width
        // beyond it.
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStrokeJoin(Paint.Join.MITER);
        mPath = new Path();
        mPathArrow = new Path();
    }

    @Override
    public void touchDown(float x, float y) {
        mStartX = x;
        mStartY = y;
        // The first touchMove resets this path, so this moveTo only matters if no move follows,
        // and then nothing is drawn.
        mPath.moveTo(mStartX, mStartY);// 此点为直线起点
    }

    @Override
    public void touchMove(float x, float y) {
        float x1, y1, x2, y2;
        mPath.reset();
        mPathArrow.reset();
        mPath.moveTo(mStartX, mStartY);
        mPath.lineTo(x, y);
        float x_distance = x - mStartX;
        float y_distance = y - mStartY;
        // The angle is the drag's slope against the horizontal, in the range 0 to π/2. A vertical
        // drag divides by zero and gives π/2. A zero-length drag gives NaN, but no head is drawn
        // for it.
        double angle = Math.atan(Math.abs(y_distance / x_distance));
        // The quadrants use screen coordinates, where a negative y distance means upward, so the
        // first quadrant is up-right.
        if (x_distance > 0 && y_distance < 0) {// 第一象限
            x1 = (float) (x - kRamifyLength * Math.cos(angle - kRamifyAngle));
            y1 = (float) (y + kRamifyLength * Math.sin(angle - kRamifyAngle));

            x2 = (float) (x - kRamifyLength * Math.sin(Math.PI / 2 - kRamifyAngle - angle));
            y2 = (float) (y + kRamifyLength * Math.cos(Math.PI / 2 - kRamifyAngle - angle));

            // The tip moves ArrowLength past the finger along the drag. The shaft was already
            // added, so it still ends at the finger.
            x = (float) (x + ArrowLength * Math.cos(angle));
            y = (float) (y - ArrowLength * Math.sin(angle));
        } else if (x_distance < 0 && y_distance < 0) {// 第二象限
            x1 = (float) (x - kRamifyLength * Math.sin(kRamifyAngle + angle - Math.PI / 2));
            y1 = (float) (y + kRamifyLength * Math.cos(kRamifyAngle + angle - Math.PI / 2));

            x2 = (float) (x + kRamifyLength * Math.cos(angle - kRamifyAngle));
            y2 = (float) (y + kRamifyLength * Math.sin(angle - kRamifyAngle));

            x = (float) (x - ArrowLength * Math.cos(angle));
            y = (float) (y - ArrowLength * Math.sin(angle));
        } else if (x_distance < 0 && y_distance > 0) {// 第三象限
            x1 = (float) (x + kRamifyLength * Math.cos(angle - kRamifyAngle));
            y1 = (float) (y - kRamifyLength * Math.sin(angle - kRamifyAngle));

            x2 = (float) (x - kRamifyLength * Math.sin(kRamifyAngle + angle - Math.PI / 2));
            y2 = (float) (y - kRamifyLength * Math.cos(angle + kRamifyAngle - Math.PI / 2));

            x = (float) (x - ArrowLength * Math.cos(angle));
            y = (float) (y + ArrowLength * Math.sin(angle));
        } else if (x_distance > 0 && y_distance > 0) {// 第四象限
            x1 = (float) (x - kRamifyLength * Math.cos(angle - kRamifyAngle));
            y1 = (float) (y - kRamifyLength * Math.sin(angle - kRamifyAngle));

            x2 = (float) (x + kRamifyLength * Math.sin(kRamifyAngle + angle - Math.PI / 2));
            y2 = (float) (y - kRamifyLength * Math.cos(angle + kRamifyAngle - Math.PI / 2));

            x = (float) (x + ArrowLength * Math.cos(angle));
            y = (float) (y + ArrowLength * Math.sin(angle));
        } else if (x_distance > 0 && y_distance == 0) {// 正右
            x1 = (float) (x - kRamifyLength * Math.cos(kRamifyAngle));
            y1 = (float) (y - kRamifyLength * Math.sin(kRamifyAngle));
            x = (float) (x + ArrowLength * Math.cos(angle));

            y2 = (float) (y + kRamifyLength * Math.sin(kRamifyAngle));
            x2 = x1;
        } else if (x_distance < 0 && y_distance == 0) {// 正左
            x1 = (float) (x + kRamifyLength * Math.cos(kRamifyAngle));
            y1 = (float) (y + kRamifyLength * Math.sin(kRamifyAngle));
            x = (float) (x - ArrowLength * Math.cos(angle));
            y2 = (float) (y - kRamifyLength * Math.sin(kRamifyAngle));
            x2 = x1;
        } else if (x_distance == 0 && y_distance < 0) {// 正上
            x1 = (float) (x - kRamifyLength * Math.sin(kRamifyAngle));
            y1 = (float) (y + kRamifyLength * Math.cos(kRamifyAngle));
            y = (float) (y - ArrowLength * Math.sin(angle));
            x2 = (float) (x + kRamifyLength * Math.sin(kRamifyAngle));
            y2 = y1;
        } else if (x_distance == 0 && y_distance > 0) {// 正下
            x1 = (float) (x + kRamifyLength * Math.sin(kRamifyAngle));
            y2 = (float) (y - kRamifyLength * Math.cos(kRamifyAngle));
            y = (float) (y + ArrowLength * Math.sin(angle));
            x2 = (float) (x - kRamifyLength * Math.sin(kRamifyAngle));
            y1 = y2;
        } else {
            // Zero-length drag: the zeros only satisfy Java's definite assignment, and the check
            // below skips the head.
            x1 = 0;
            y2 = 0;
            x2 = 0;
            y1 = 0;
        }
        if (x_distance != 0 || y_distance != 0) {
            mPathArrow.moveTo(x, y);
            mPathArrow.lineTo(x1, y1);
            mPathArrow.lineTo(x2, y2);
            mPathArrow.close(); // 封闭
        }

    }

    @Override
    public void drawShape(Canvas canvas, boolean isUndo) {
        if (canvas != null) {
            // The style is set on every draw because the previous call left the paint in FILL for
            // the head.
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(mPath, mPaint);
            // 绘制箭头--填充
            mPaint.setStyle(Paint.Style.FILL); // 为了填充箭头
            canvas.drawPath(mPathArrow, mPaint);
        }
        if (isUndo) {
            mPath.reset();
            mPathArrow.reset();
        }
    }

    @Override
    public void clearShape() {
        mPath.reset();
        mPathArrow.reset();
    }

    @Override
    public void setPaintColor(int length) {
        mPaint.setColor(length);
    }

    @Override
    public void setPaintWinth(float penW) {
        LogUtils.log(TAG, "penWidth:"+penW);
        mPaint.setStrokeWidth(penW);
    }

    public void setLineScale(float scale) {
        // A zero scale keeps the current lengths. Other values are truncated toward zero, so 4.7
        // adds 4 pixels to each dimension.
        if (scale == 0) return;
        int intScale = (int) scale;
        kRamifyLength = BaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.x17) + intScale;
        ArrowLength = intScale + BaseApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.x10);
    }
}
