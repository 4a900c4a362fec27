/*
 * Draws a grey full-circle track, a sweep-gradient progress arc over it that starts at the top and
 * runs clockwise, and a white disc in the center. setValue animates currentValue, the arc's sweep
 * in degrees, and calls invalidate on each frame so that onDraw repaints from the fields. onDraw
 * reads the view size again on every pass and centers a square ring in the view.
 */
package com.zenvevio.lancher.widgets.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * 渐变色圆环view & 添加动画
 */
public class DoughnutView extends View {

    private static final int DEFAULT_SIZE = 400;

    /**
     * SweepGradient spreads these colors evenly around the circle. The first and last entries are
     * equal, so the seam at the start angle shows no jump.
     */
    private int[] gradientColors = new int[]{Color.parseColor("#ff5655"), Color.parseColor("#ff5655"),
            Color.parseColor("#ff6c58"), Color.parseColor("#ff805b"),
            Color.parseColor("#ff955f"), Color.parseColor("#ffc166"),
            Color.parseColor("#ffad63"), Color.parseColor("#ff5655")};

    private Paint paint = new Paint();
    /**
     * Sweep of the progress arc in degrees, written only by the animator that setValue starts.
     */
    private float currentValue = 0;
    private int viewWidth;
    private int viewHeight;

    public DoughnutView(Context context) {
        super(context);
    }

    public DoughnutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoughnutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateSize() {
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void resetPaint() {
        paint.reset();
        paint.setAntiAlias(true);
    }

    //设置动画数值
    public void setValue(float value) {
        // The animation starts from the sweep shown now, not from zero.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentValue, value);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Cubic ease-out: at input 0.5 this returns 1 - 0.125 = 0.875, so most of the
                // change happens early.
                return  1 - (1-input) * (1 -input) * (1 - input);
            }

        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (float) animation.getAnimatedValue();
                //通知界面重绘
                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        /**
         * 更新视图尺寸
         */
        updateSize();
        /**
         * 清除Paint上的设置，需要使用时重新设置
         */
        resetPaint();
        /**
         * 取得较短边的一半乘以0.15，并以此作为圆形轨道的宽度
         */
        float cWidth = Math.min(viewWidth, viewHeight) / 2 * 0.15f;
        // The stroke is half the shorter side, taken by integer division, times 0.15. A 400 x 300
        // view gives 150 * 0.15 = 22.5 px.
        paint.setStrokeWidth(cWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#eaeaea"));
        paint.setAntiAlias(true);
        //设置画布用的矩形
        float halfStroke = cWidth / 2;
        // The square is inset by half the stroke so the stroke stays inside the view, and it is
        // centered on the longer axis. For 400 x 300 with a 22.5 px stroke the rectangle is
        // (61.25, 11.25, 338.75, 288.75).
        RectF bgRoundRectF = new RectF(halfStroke + (viewWidth > viewHeight ? Math.abs(viewWidth - viewHeight) / 2 : 0),
                halfStroke + (viewHeight > viewWidth ? Math.abs(viewHeight - viewWidth) / 2 : 0),
                viewWidth - (viewWidth > viewHeight ? Math.abs(viewWidth - viewHeight) / 2 : 0) - halfStroke,
                viewHeight - (viewHeight > viewWidth ? Math.abs(viewHeight - viewWidth) / 2 : 0) - halfStroke);

        /**
         * 画出一段圆形轨道，形成背景
         */
        canvas.drawArc(bgRoundRectF, 0, 360, false, paint);
        // Clears the grey color before the progress paint is set up. The canvas rotation that
        // follows also turns the gradient, so its first color lands at the arc's start at the top.
        resetPaint();
        /**
         * 将画布旋转-90度，置正上方向开始
         */
        canvas.rotate(-90, viewWidth / 2, viewHeight / 2);
        /**
         * 设置进度扫过的角度
         */
        paint.setStrokeWidth(cWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // With a single color, a plain stroke color is used instead of a gradient.
        if (gradientColors.length > 1) {
            /**
             * 设置渐变色
             */
            SweepGradient sweepGradient = new SweepGradient(viewWidth / 2, viewHeight / 2, gradientColors, null);
            paint.setShader(sweepGradient);
        } else {
            paint.setColor(gradientColors[0]);
        }
        /**
         * 画出进度扫过的部分圆弧形成显示进度的圆环
         */
        canvas.drawArc(bgRoundRectF, 0, currentValue, false, paint);
        resetPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // The center disc has a fixed 100 px radius, whatever the view size.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, 100, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    /**
     * 设置view大小
     * @param measureSpec 宽或高的MeasureSpec
     */
    private int measureSize(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY uses the given size, AT_MOST caps DEFAULT_SIZE at the limit, and UNSPECIFIED
        // falls back to DEFAULT_SIZE. Width and height are measured separately, so the view can
        // come out non-square.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(DEFAULT_SIZE, size);
        } else {
            result = DEFAULT_SIZE;
        }
        return result;
    }
}
