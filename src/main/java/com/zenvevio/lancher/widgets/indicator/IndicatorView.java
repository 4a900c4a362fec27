/*
 * Draws one dot per ViewPager page, plus a highlighted blob that stretches from the selected dot
 * toward its neighbour as the pager scrolls. setViewPager reads the page count, creates the dots
 * and a curve holder, and registers a listener. Each scroll or selection event stores the position
 * and offset, reruns layoutIndicators and invalidates the view. onMeasure sizes the view to the
 * row of dots, and onDraw paints the dots, the blob's two end circles and the band joining them,
 * so setViewPager must be called before the view is drawn.
 */
package com.zenvevio.lancher.widgets.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zenvevio.lancher.R;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends View {
    /**
     * Gap between the edges of neighbouring dots. dotSize below is a radius, so dot centers are
     * 2*dotSize+dotSpacing apart.
     */
    private int dotSpacing = getResources().getDimensionPixelSize(R.dimen.x50);
    private int count;
    private List<IndicatorDot> dots;
    private int dotSize = getResources().getDimensionPixelSize(R.dimen.x10);
    private Context context;
    private float positionOffset;
    /**
     * currentPosition is the last selected page and scrollPosition is the left page index from the
     * latest scroll event; layoutIndicators compares the two to pick the drag direction.
     */
    private int currentPosition;
    private int scrollPosition;
    private IndicatorCurve curve;
    private Paint normalPaint;
    private Paint selectedPaint;
    private Path path;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    /**
     * 初始化画笔
     *
     * @param context
     * @param attrs
     */
    private void initPaints(Context context, AttributeSet attrs) {
        this.context = context;
        //初始化一般状态的画笔
        normalPaint = new Paint();
        //设置抗锯齿模式
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(0xFFEFEFEF);
        //点击的画笔
        selectedPaint = new Paint();
        //设置抗锯齿模式
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(Color.parseColor("#f9c456"));
    }

    /**
     * 建立指示器和ViewPager之间的关联
     *
     * @param viewPager
     */
    public void setViewPager(ViewPager viewPager) {
        // Needs an adapter already set on the pager. The page count is read once here, so later
        // changes to the adapter are not picked up.
        count = viewPager.getAdapter().getCount();
        createDots();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;//主要是用来判断向左或向右滑动的位置
                Log.d("------->", "position:" + position + ", positionOffset:" + positionOffset
                        + ", positionOffsetPixels:" + positionOffsetPixels);
                IndicatorView.this.positionOffset = positionOffset;//当前滑动的位置
                // Offsets outside [0, 1) are skipped here; onPageSelected lays out the final state.
                if(positionOffset>=1||positionOffset<0){
                    return;
                }
                layoutIndicators();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {//当第position页被选中执行的动作
                currentPosition = position;
                scrollPosition = position;
                positionOffset = 0;
                layoutIndicators();
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Lays out the pager's current page right away, so the dot row is correct before any
        // scroll event arrives.
        positionOffset = 0;
        currentPosition = viewPager.getCurrentItem();
        scrollPosition = currentPosition;
        layoutIndicators();
        invalidate();
    }

    /**
     * 创建指示器的点
     */
    private void createDots() {
        dots = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            IndicatorDot dot = new IndicatorDot();
            dots.add(dot);
        }
        curve = new IndicatorCurve();
    }

    /**
     * 计算出dots和曲线相应的位置
     */
    private void layoutIndicators() {
        //计算点
        for (int i = 0; i < dots.size(); i++) {
            IndicatorDot dot = dots.get(i);
            int radius = dotSize;
            dot.setRadius(radius);
            // With dotSize 10 and spacing 50, the centers fall at x 10, 80 and 150: one radius in
            // from the left edge, then 70 apart.
            dot.setX(dotSize + (2 * dotSize + dotSpacing) * i);
            dot.setY(dotSize);
            dot.setActive(currentPosition == i);
        }

        //计算曲线
        if (dots.isEmpty()) {
            return;
        }
        IndicatorDot currentDot = dots.get(currentPosition);
        int currentDotX = currentDot.getX();
        int currentDotY = currentDot.getY();
        // The pager reports the left page of the pair on screen, so scrollPosition equal to
        // currentPosition means moving toward the next page, and a smaller value means moving
        // back.
        if (currentPosition <= scrollPosition) {//向左滑动
            // First half: the left end sits on the current dot and the right end slides out. With
            // x 10, step 70 and offset 0.25, rightX is 27, controlX 6 and controlBottom 13; at 0.5
            // both control heights reach dotSize and pinch the band to a point.
            if (positionOffset <= 0.5) {//左侧点拖拽到右侧点的过程
                curve.setLeftX(currentDotX);
                curve.setLeftY(currentDotY);
                //根据positionOffset进行渐变
                curve.setRightX((int) (currentDotX + (2 * dotSize +
                        dotSpacing) * positionOffset));
                curve.setRightY(currentDotY);
                curve.setRadius(dotSize);
                curve.setControlTop((curve.getLeftX() + curve.getRightX()) / 2);
                //根据positionOffset进行渐变
                curve.setControlX((int) (dotSize * 1.0 / 4 + positionOffset * 3 * dotSize / 2));
                curve.setControlBottom((int) (dotSize * 1.0 * 7 / 4 - positionOffset * 3 * dotSize / 2));
            } else {//左侧点向右侧点拖拽之后，右侧点跑回来的过程
                curve.setLeftX((int) (currentDotX + (2 * dotSize + dotSpacing) * positionOffset));
                curve.setLeftY(currentDotY);
                IndicatorDot nextDot = dots.get(currentPosition + 1);
                curve.setRightX(nextDot.getX());
                curve.setRightY(nextDot.getY());

                curve.setRadius(dotSize);
                curve.setControlTop((curve.getLeftX() + curve.getRightX()) / 2);
                curve.setControlX((int) (dotSize * 1.0 * 7 / 4 - positionOffset * 3 * dotSize / 2));
                curve.setControlBottom((int) (dotSize * 1.0 / 4 + positionOffset * 3 * dotSize / 2));
            }
        } else {//向右滑动
            // Moving back, the offset falls from 1 toward 0. While it is at least 0.5, the right
            // end stays on the current dot and the left end moves left by step*(1-offset); with x
            // 80 and offset 0.75, leftX is 62.
            if (positionOffset >= 0.5) {//右侧点拖到当前小圆圈的过程
                curve.setRightX(currentDotX);
                curve.setRightY(currentDotY);

                curve.setLeftX((int) (currentDotX - (2 * dotSize + dotSpacing) *
                        (1 - positionOffset)));
                curve.setLeftY(currentDotY);

                curve.setRadius(dotSize);
                curve.setControlTop((curve.getLeftX() + curve.getRightX()) / 2);

                curve.setControlX((int) (dotSize * 1.0 * 7 / 4 - positionOffset * 3 * dotSize / 2));
                curve.setControlBottom((int) (dotSize * 1.0 / 4 + positionOffset * 3 * dotSize / 2));
            } else {//当前圆圈向左侧圆圈拖拽之后，左侧圆圈跑回来的过程
                curve.setRightX((int) (currentDotX - (2 * dotSize + dotSpacing) *
                        (1 - positionOffset)));
                curve.setRightY(currentDotY);

                IndicatorDot previousDot = dots.get(currentPosition - 1);
                curve.setLeftX(previousDot.getX());
                curve.setLeftY(previousDot.getY());

                curve.setRadius(dotSize);
                curve.setControlTop((curve.getLeftX() + curve.getRightX()) / 2);

                curve.setControlX((int) (dotSize * 1.0 / 4 + positionOffset * 3 * dotSize / 2));
                curve.setControlBottom((int) (dotSize * 1.0 * 7 / 4 - positionOffset * 3 * dotSize / 2));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dots != null && dots.size() > 0) {
            // Width runs to the right edge of the last dot and height is one diameter, so three
            // dots with dotSize 10 and spacing 50 give 160 by 20. This branch ignores the measure
            // specs.
            int width = dots.get(dots.size() - 1).getX() + dotSize;
            int height = dotSize * 2;
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //先画圈，再画两个圆，最后画曲线
        for (IndicatorDot dot : dots) {
            canvas.drawCircle(dot.getX(), dot.getY(), dot.getRadius(), (dot.isActive() ? selectedPaint : normalPaint));
        }
        canvas.drawCircle(curve.getLeftX(), curve.getLeftY(), curve.getRadius(),
                selectedPaint);
        canvas.drawCircle(curve.getRightX(), curve.getRightY(), curve.getRadius(),
                selectedPaint);
        // The band runs from the left end along a top curve to the right end, down the right side,
        // back along a bottom curve and up the left side. Its waist narrows as controlX and
        // controlBottom approach dotSize.
        path = new Path();
        path.moveTo(curve.getLeftX(), 0);
        path.quadTo(curve.getControlTop(), curve.getControlX(), curve.getRightX(), 0);
        path.lineTo(curve.getRightX(), dotSize * 2);
        path.quadTo(curve.getControlTop(), curve.getControlBottom(), curve.getLeftX(), dotSize * 2);
        path.lineTo(curve.getLeftX(), 0);
        canvas.drawPath(path, selectedPaint);
    }
}
