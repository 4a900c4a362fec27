/*
 * Draws one week row of the calendar: a white background, each day's number, and for days carrying
 * a scheme a colored dot, up to two stacked red labelled bars and, from a third lecture on, a row
 * of gray dots in place of more bars. WeekView calls onDrawSelected, onDrawScheme and onDrawText
 * for each day cell with that cell's left x, and all three use the paints set up in the
 * constructor. onDrawText reads the scheme string as a lecture count and passes one RectF to
 * drawRectHint, which draws a bar and moves the rectangle down for the next bar or for drawPoint.
 */
package com.zenvevio.lancher.widgets.calenderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * 周视图
 */

public class ZmWeekViewHD extends WeekView {

    /**
     * Bold 8dp dark text paint; onDrawText recolors it red whenever it draws a scheme cell.
     */
    private Paint mTextPaint = new Paint();
    /**
     * Fill paint for the scheme dot; onDrawText sets its color to the day's scheme color before
     * each use.
     */
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Radius in px of the scheme dot (2dp).
     */
    private float mRadio;
    private int mPadding;

    /**
     * Vertical origin for every shape in a cell; it stays 0, so positions are measured from the
     * view's top.
     */
    private int topOffset = 0;

    /**
     * Set once in the constructor from the dot radius and the scheme paint's font metrics.
     */
    private float mSchemeBaseLine;
    /**
     * rectPaint, circlePaint and whitePaint start as copies of mCurMonthTextPaint, so they share
     * its text size; only their colors and style differ.
     */
    private Paint rectPaint;
    private Paint circlePaint;
    private Paint whitePaint;

    public ZmWeekViewHD(Context context) {
        this(context, null);
    }

    public ZmWeekViewHD(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mTextPaint.setTextSize(Util.dipToPx(context, 8));
        mTextPaint.setColor(0xff111111);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);
        mRadio = Util.dipToPx(getContext(), 2);
        mPadding = Util.dipToPx(getContext(), 4);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Baseline = dot radius - descent + half the full line height + 1dp, added to the field's
        // initial 0.
        mSchemeBaseLine += mRadio - metrics.descent
                + (metrics.bottom - metrics.top) / 2 + Util.dipToPx(getContext(), 1);

        // Each paint is built with Paint's copy constructor and then recolored, so changing one
        // later does not change the others.
        whitePaint = new Paint(mCurMonthTextPaint);
        whitePaint.setColor(Color.WHITE);
        rectPaint = new Paint(whitePaint);
        rectPaint.setColor(0xFFFF5455);
        circlePaint = new Paint(whitePaint);
        circlePaint.setColor(0xFFD8D8D8);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fills the canvas white first so the superclass draws the cells on top of it.
        canvas.drawColor(Color.WHITE);
        super.onDraw(canvas);
    }

    /**
     * Left empty so WeekView draws no separate scheme mark; onDrawText draws the markers instead.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }

    /**
     * 绘制选中的日子
     *
     * @param canvas   canvas
     * @param calendar 日历calendar
     * @param x        日历Card x起点坐标
     */
    @Override
    protected void onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Draws a 4px-high red bar from 20% to 40% of the cell width, at 30% of the item height;
        // for a 100px cell at x=0 it spans 20..40 at y=30. calendar and hasScheme are not used.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFFFF5455);
        RectF rectF = new RectF();
        rectF.left = (float) (x + mItemWidth * 0.2);
        rectF.top = (float) (topOffset + mItemHeight * 0.3);
        rectF.right = (float) (x + mItemWidth * 0.4);
        rectF.bottom = rectF.top + 4;
        canvas.drawRoundRect(
                rectF, 4, 4, mSelectedPaint);
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Cell center, used as the x of each bar's label.
        int cx = x + mItemWidth / 2;
        // Left x of the day number, 30% into the cell: for x=200 and mItemWidth=100 it is 230.
        int top = (int) (x + mItemWidth * 0.3);
        // Baseline of the day number, at 40% of mTextBaseLine below topOffset.
        int cy = (int) (topOffset + mTextBaseLine * .4);

        // Bold is turned off on every day paint on each call, so numbers and bar labels draw in
        // normal weight.
        mCurDayTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mSchemeTextPaint.setFakeBoldText(false);
        whitePaint.setFakeBoldText(false);

        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), top, cy, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            // The dot sits at 38% of the cell width and 10% of mTextBaseLine, above the number.
            mSchemeBasicPaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle((float) (x + mItemWidth * 0.38), (float) (topOffset + mTextBaseLine * 0.1), mRadio, mSchemeBasicPaint);
            //绘制文本
            mTextPaint.setColor(0xFFFF0000);
            // A scheme that does not parse as an integer leaves the count at 0, so the loop draws
            // no bars.
            int lectureNumber = 0;
            try {
                lectureNumber = Integer.parseInt(calendar.getScheme());
            } catch (Exception e){
                ThrowableExtension.printStackTrace(e);
            }
            // Bars are inset 15% of the cell width on each side and one sixth of the item height
            // tall: for mItemWidth=100 and mItemHeight=120 a bar spans 15..85 and is 20px high,
            // starting at y=48.
            int itemWidth = (int) (mItemWidth * 0.15);
            int mWidth = mItemWidth - itemWidth * 2;
            int hHeight = mItemHeight / 2 / 3;
            RectF rectF = new RectF(x + itemWidth, (int) (topOffset + mItemHeight * 0.4), x + itemWidth + mWidth, (int) (topOffset + mItemHeight * 0.4) + hHeight);
            // Count 1 draws one bar and count 2 draws two. For a count of 3 or more, steps 1 and 2
            // draw bars, step 3 draws the dots in the third slot and leaves the loop.
            for (int i = 1; i <= lectureNumber; i++) {
                if (i == 3) {
                    drawPoint(lectureNumber, rectF, canvas);
                    break;
                } else {
                    drawRectHint(canvas, cx, hHeight, rectF);
                    continue;
                }
            }
        } else {
            //绘制普通日期
            canvas.drawText(String.valueOf(calendar.getDay()), top, cy, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Draws one red rounded bar with the fixed label centered in it. It then moves rectF down by a
     * 4px gap plus hHeight, changing the caller's rectangle in place so the next call lands below.
     */
    private void drawRectHint(Canvas canvas, int cx, int hHeight, RectF rectF) {
        canvas.drawRoundRect(rectF, 4, 4, rectPaint);
        Paint.FontMetrics fontMetrics = whitePaint.getFontMetrics();
        String text = "钢琴陪练课";
        // Centers the text vertically: for a bar 48..68 with metrics top -10 and bottom 3, baseY =
        // (48+68+10-3)/2 = 61.
        int baseY = (int)((rectF.top + rectF.bottom- fontMetrics.top - fontMetrics.bottom)/2);
        canvas.drawText(text, cx, baseY, whitePaint);
        rectF.top = rectF.bottom + 4;
        rectF.bottom = rectF.top + hHeight;
    }

    /**
     * Draws three 3px gray dots 8px apart, centered in rectF, which by now is the slot for a third
     * bar.
     */
    private void drawPoint(int lectureNumber, RectF rectF, Canvas canvas) {
        float cx = rectF.centerX();
        float cy = rectF.centerY();
        canvas.drawCircle(cx, cy, 3, circlePaint);
        canvas.drawCircle(cx - 8, cy, 3, circlePaint);
        canvas.drawCircle(cx + 8, cy, 3, circlePaint);
    }

}
