/*
 * Draws a five-bar level meter that turns a decibel value into a count of lit bars. onSizeChanged
 * lays out the bars for each new size, stacked bottom to top and widening upward. onDraw paints
 * the first level bars in the strong colour and the rest in the pale one. setCurrentDb picks the
 * level and schedules a redraw.
 */
package com.zenvevio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class DecibelView extends View {

    private int viewWidth;
    private int viewHeight;
    private Context context;
    private Paint paint;

    /**
     * Number of lit bars, 0 to 5; onDraw uses it as the split index into bars.
     */
    private int level = 0;

    private float barHeight;
    private float barGap;
    private float barWidth;
    /**
     * Index 0 is the bottom, narrowest bar and index 4 the top, full-width bar; all five are set
     * in onSizeChanged.
     */
    private RectF[] bars = new RectF[5];


    public DecibelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint(attrs);
    }

    public DecibelView(Context context) {
        this(context ,null);
    }

    public DecibelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint(AttributeSet attrs) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        this.viewWidth = w;
        this.viewHeight = h;

        int pl = getPaddingLeft();
        int pt = getPaddingTop();
        int pr = getPaddingRight();
        int pb = getPaddingBottom();
        this.barWidth = w - pl - pr;
        int height = h - pb- pt;
        // height is an int, so these divisions truncate before widening to float. Five bars of 11
        // parts and four gaps of 14 parts fill 111 parts: with height 222, barHeight is 22, barGap
        // is 28, and bar 0 spans pt + 200 to pt + 222.
        this.barHeight = height * 11 /111;
        this.barGap = height * 14 / 111;
        bars[0] = new RectF(pl, pt + (barHeight + barGap) * 4, pl + barWidth / 3, pt + (barHeight + barGap) * 4 + barHeight);
        // barWidth / 6 * 3 is half the width, so the widths run 1/3, 1/2, 2/3, 5/6 and full from
        // bottom to top.
        bars[1] = new RectF(pl, pt + (barHeight + barGap) * 3, pl + barWidth / 6 * 3, pt + (barHeight + barGap) * 3 + barHeight);
        bars[2] = new RectF(pl, pt + (barHeight + barGap) * 2, pl + barWidth / 6 * 4, pt + (barHeight + barGap) * 2 + barHeight);
        bars[3] = new RectF(pl, pt + (barHeight + barGap), pl + barWidth / 6 * 5, pt + (barHeight + barGap) + barHeight);
        bars[4] = new RectF(pl, pt, pl + barWidth, pt + barHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#FF7F93"));
        for (int i = 0; i < level; i++) {
            canvas.drawRoundRect(bars[i], 3.6f, 3.6f, paint);
        }
        paint.setColor(Color.parseColor("#FFE0E5"));
        for (int i = level; i < 5; i++) {
            canvas.drawRoundRect(bars[i], 3.6f, 3.6f, paint);
        }

    }

    /**
     * The thresholds are strict: 80 gives 4 bars, 80.1 gives 5, and 0, any negative value or NaN
     * gives none.
     */
    public void setCurrentDb(double db){
        if(db > 80){
            level = 5;
        } else if(db > 60){
            level = 4;
        }else if(db > 40){
            level = 3;
        }else if(db > 20){
            level = 2;
        }else if(db > 0){
            level = 1;
        }else{
            level =0;
        }
        // postInvalidate schedules onDraw on the UI thread, so this may be called from a worker
        // thread.
        postInvalidate();
    }
}
