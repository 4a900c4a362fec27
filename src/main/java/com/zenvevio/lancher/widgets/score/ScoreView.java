/*
 * Draws a score gauge on a canvas rotated by rotateDegree: a grey open arc of maxDegree degrees,
 * with a gradient arc on top whose sweep grows to the given score's share of maxScore. setScore
 * turns the score into a target angle and starts an animation that writes sweepAngle and
 * invalidates on each frame. onDraw only reads the fields. The setters for angle, maximum and
 * duration neither redraw nor rerun the animation, so they act on the next draw or the next
 * setScore call.
 */
package com.zenvevio.lancher.widgets.score;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 自定义分数圆弧进度视图
 */
public class ScoreView extends View {

    private static final int DEFAULT_SIZE = 400;

    private int viewWidth;
    private int viewHeight;
    /**
     * Canvas angles run clockwise from the right. With 150 degrees and a 240 degree sweep, the arc
     * runs from lower left (150) to lower right (390, which is 30).
     */
    private int rotateDegree = 150; //旋转角度
    private int maxDegree = 240;    //扫过的最大角度
    private int maxScore = 100;     //最大分数
    /**
     * Angle in whole degrees for the current score, computed by setScore.
     */
    private int targetAngle;
    private int score;              //当前分数
    private long animateDuration = 800; //0-score的动画完成时间
    private int[] gradientColors = new int[]{0xffffce6a, 0xffff5455, 0xffffce6a};
    /**
     * Sweep currently drawn, in degrees, written only by the animator in animateTo.
     */
    private float sweepAngle = 0;

    private Paint paint = new Paint();

    public ScoreView(Context context) {
        super(context);
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    private void animateTo(final float target) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(targetAngle, target);
        valueAnimator.setDuration(animateDuration);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            // The interpolated fraction is scaled by the target, so each animation draws the arc
            // from 0 up to the target.
            sweepAngle = animation.getAnimatedFraction() * target;
            invalidate();
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        /**
         * 更新视图尺寸
         */
        updateSize();
        // Rotating first makes angle 0 of both arcs, and of the SweepGradient, start at
        // rotateDegree.
        canvas.rotate(rotateDegree, viewWidth / 2, viewHeight / 2);
        /**
         * 清除Paint上的设置，需要使用时重新设置
         */
        resetPaint();

        /**
         * 取得较短边的一半乘以0.15，并以此作为圆形轨道的宽度
         */
        float cWidth = Math.min(viewWidth, viewHeight) / 2 * 0.15f;
        // The stroke is half the shorter side, by integer division, times 0.15. A 300 x 300 view
        // gives 22.5 px.
        paint.setStrokeWidth(cWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#eaeaea"));
        paint.setAntiAlias(true);
        //设置画布用的矩形

        float halfStroke = cWidth / 2;
        // The square ring is inset by half the stroke so the stroke stays inside the view, and it
        // is centered on the longer axis.
        RectF bgRoundRectF = new RectF(halfStroke + (viewWidth > viewHeight ? Math.abs(viewWidth - viewHeight) / 2 : 0),
                halfStroke + (viewHeight > viewWidth ? Math.abs(viewHeight - viewWidth) / 2 : 0),
                viewWidth - (viewWidth > viewHeight ? Math.abs(viewWidth - viewHeight) / 2 : 0) - halfStroke,
                viewHeight - (viewHeight > viewWidth ? Math.abs(viewHeight - viewWidth) / 2 : 0) - halfStroke);

        /**
         * 画出一段圆形轨道，形成背景
         */
        canvas.drawArc(bgRoundRectF, 0, maxDegree, false, paint);
        resetPaint();
        /**
         * 设置进度扫过的角度
         */
        paint.setStrokeWidth(cWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The gradient covers the full 360 degrees from the arc start. With three colors it
        // reaches the last color at 360, so a 240 degree arc shows only the first two thirds of
        // the gradient.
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
        canvas.drawArc(bgRoundRectF, 0, sweepAngle, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    /**
     * 设置view大小
     *
     * @param measureSpec 宽或高的MeasureSpec
     */
    private int measureSize(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY keeps the given size, AT_MOST caps DEFAULT_SIZE at the limit, and UNSPECIFIED
        // uses DEFAULT_SIZE.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(DEFAULT_SIZE, size);
        } else {
            result = DEFAULT_SIZE;
        }
        return result;
    }

    /**
     * 设置旋转角度
     *
     * @param rotateDegree 旋转角度
     */
    public void setRotateDegree(int rotateDegree) {
        // Takes effect at the next onDraw. No redraw is requested here.
        this.rotateDegree = rotateDegree;
    }

    /**
     * 设置扫过的最大角度
     *
     * @param maxDegree 最大角度
     */
    public void setMaxDegree(int maxDegree) {
        // Changes the track at the next draw and the angle that later setScore calls compute. A
        // sweep already shown is not rescaled.
        this.maxDegree = maxDegree;
    }

    /**
     * 设置分数
     *
     * @param score 需要显示的分数
     */
    public void setScore(int score) {
        this.score = score;
        // The ratio is capped at 1 but not floored, so scores above maxScore fill the arc. A score
        // of 60 out of 100 gives 0.6 * 240 = 144 degrees.
        float scoreRadio = score * 1.0f / maxScore;
        scoreRadio = scoreRadio > 1 ? 1 : scoreRadio;
        targetAngle = (int) (maxDegree * scoreRadio);
        animateTo(targetAngle);
    }

    /**
     * 设置总分数
     *
     * @param maxScore 最大分数
     */
    public void setMaxScore(int maxScore) {
        // Read only by setScore, so it must be set before the score it is meant to scale.
        this.maxScore = maxScore;
    }

    /**
     * 设置动画时间
     *
     * @param animateDuration 动画时间
     */
    public void setAnimateDuration(long animateDuration) {
        // Read when setScore starts an animation. An animation already running keeps its old
        // duration.
        this.animateDuration = animateDuration;
    }
}
