/*
 * Draws a row of thin vertical bars whose heights are fractions of the view's inner height,
 * centred vertically and evenly spaced across the width, with a progress highlight swept over them
 * during playback. setData must come before anything is drawn: it stores the heights, sizes the
 * bar rectangles and derives the tick interval. Each onDraw reads the current size and padding,
 * recomputes spacing and rectangles, paints all bars translucent, then repaints bars up to the
 * progress index in opaque white. start, stop and reset drive a Timer whose task advances the
 * shared progress counter from a background thread and requests redraws.
 */
package com.zenvevio.lancher.widgets.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ColumnarView extends View {
    private static final String TAG = "ColumnarView";
    private int barWidth;
    private int columnCount = 80;
    /**
     * 每个柱子间距
     */
    private float barSpacing = 3.9506173f;
    private float[] heights;
    private RectF[] barRects;
    private Paint paint;
    private int width;
    private int height;
    private int paddingLeft, paddingRight, paddingTop, paddingBottom;
    private Timer timer;
    private long intervalMs;
    private int progress = 0;
    private int currentState = STATE_STOPPED;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_STOPPED = 0;


    public ColumnarView(Context context) {
        this(context, null);
    }

    public ColumnarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        init();
    }

    private void init() {
        initPaint();
    }

    /**
     * Precondition: heights must be non-empty, since columnCount divides the duration. Example: 80
     * bars over 10 s gives 10000 / 80 = 125 ms per bar, in integer arithmetic.
     */
    public void setData(float[] heights, int durationSec) {
        // Interpolation may double the array, so columnCount and the rectangles follow the
        // returned length, not the input's.
        this.heights = interpolateHeights(heights);
        columnCount = this.heights.length;
        intervalMs = durationSec * 1000 / columnCount;
        barRects = new RectF[this.heights.length];
        for (int i = 0; i < barRects.length; i++) {
            barRects[i] = new RectF();
        }
        invalidate();
    }

    /**
     * 插值算法，当柱子的宽度不够时，进行柱子数量的扩充
     * @param origin 原始的高度数据源
     * @return 返回处理后的高度次数据源
     */
    private float[] interpolateHeights(float[] origin) {
        int count = origin.length;
        int barTotalWidth = (int) (count * (barSpacing + barWidth) + paddingLeft + paddingRight);
        if (width > barTotalWidth * 1.6) {
            // 执行插值算法
            float[] target = new float[count * 2];
            // Even slots copy origin[i / 2]; odd slots average that value with the next one, e.g.
            // target[1] = (origin[0] + origin[1]) / 2.
            for (int i = 0; i < target.length - 1; i++) {
                if (i % 2 == 0) {
                    target[i] = origin[i / 2];
                } else {
                    target[i] = (origin[i / 2] + origin[i / 2 + 1]) / 2f;
                }
            }
            return target;
        }
        return origin;
    }

    /**
     * 生成随机的波形数据
     */
    private float[] randomHeights() {
        float[] heights = new float[columnCount];
        Random random = new Random();
        for (int i = 0; i < heights.length; i++) {
            heights[i] = (float) (1 + random.nextInt(9)) / 10;
        }
        return heights;
    }

    /**
     * Unlike stop, this also zeroes progress, so the highlight disappears and the next start
     * sweeps from the first bar.
     */
    public void reset() {
        stopTimer();
        progress = 0;
        currentState = STATE_STOPPED;
        invalidate();
    }


    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public void start() {
        if (getCurrentState() != STATE_PLAYING) {
            applyState(STATE_PLAYING);
        }
    }

    public void stop() {
        if (getCurrentState() != STATE_STOPPED) {
            applyState(STATE_STOPPED);
        }
    }

    /**
     * Stores the state before acting, so getCurrentState reflects the command even if the timer
     * call fails; unknown values only change the state.
     */
    public void applyState(int command) {
        this.currentState = command;
        switch (command) {
            case STATE_STOPPED: {
                stopTimer();
                break;
            }
            case STATE_PLAYING: {
                startTimer();
                break;
            }
            default:
                break;
        }
    }

    /**
     * progress is not cleared here, so a start after stop resumes the sweep from the bar where it
     * paused.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // The task runs on the Timer's own thread, which is why it uses postInvalidate instead of
        // invalidate.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // progress keeps growing past columnCount; only redraws stop once it reaches the
                // last bar.
                progress++;
                if (progress < columnCount) {
                    postInvalidate();
                }
            }
        };
        timer.schedule(task, 0, intervalMs);
    }

    private void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so the field is cleared and startTimer
            // builds a new one.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(60, widthMeasureSpec),
                measureSize(20, heightMeasureSpec));
    }


    /**
     * EXACTLY uses the given size; AT_MOST and UNSPECIFIED take the smaller of the spec size and
     * the default, so UNSPECIFIED with size 0 yields 0.
     */
    private int measureSize(int defaultValueDp, int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        } else {
            return Math.min(size, defaultValueDp);
        }
    }

    private void updateBarRects() {
        for (int i = 0; i < heights.length; i++) {
            // Counting i + 1 gaps puts one gap before every bar, leaving the last of the n + 1
            // gaps after the final bar.
            int offsetSpaceCount = i + 1;
            float left = paddingLeft + barSpacing * offsetSpaceCount + barWidth * i;
            float barHeight = (height - paddingTop - paddingBottom) * heights[i];
            // Centres the bar in the inner height. Example: inner height 60 and height 0.5 give a
            // 30 px bar starting 15 px below paddingTop.
            float top = paddingTop + (height - barHeight - paddingTop - paddingBottom) / 2f;
            barRects[i].left = left;
            barRects[i].top = top;
            barRects[i].right = left + barWidth;
            barRects[i].bottom = top + barHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        if (heights == null) {
            return;
        }
        // Splits the space left after the bars into n + 1 equal gaps. Example: width 1080, 100
        // bars of 3 px, no padding gives (1080 − 300) / 101 ≈ 7.72 px.
        barSpacing = (width - heights.length * barWidth - paddingLeft - paddingRight) * 1f / (heights.length + 1);
        updateBarRects();
        drawBars(canvas);
        if (progress > 0) {
            drawProgress(canvas, progress);
        }
    }

    /**
     * Returns once progress reaches columnCount, so after the final tick no highlight is drawn.
     */
    private void drawProgress(Canvas canvas, int progress) {
        if (barRects == null) {
            return;
        }

        if (progress >= columnCount) {
            return;
        }

        // The Paint is shared with drawBars, so each method sets its own colour before drawing.
        paint.setColor(Color.parseColor("#FFFFFF"));

        // Covers bars 0 through progress inclusive, drawn over the translucent ones already
        // painted.
        for (int i = 0; i < progress + 1; i++) {
            canvas.drawRect(barRects[i], paint);
        }
    }

    private void drawBars(Canvas canvas) {
        if (barRects == null) {
            return;
        }

        paint.setColor(Color.parseColor("#4DFFFFFF"));

        for (int i = 0; i < barRects.length; i++) {
            canvas.drawRect(barRects[i], paint);
        }
    }
}
