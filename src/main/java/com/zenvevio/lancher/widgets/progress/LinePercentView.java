/*
 * Shows a bar whose width is a percentage of this frame's own width, using a layout inflated into
 * the frame. The width is known only after layout, so a setPercent call made earlier parks a
 * one-shot listener. onLayout fires that listener, which clears itself and repeats the call.
 */
package com.zenvevio.lancher.widgets.progress;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

/**
 * 带百分比控制的进度条视图
 */
public class LinePercentView extends FrameLayout {

    private int viewWidth;
    private TextView percentText;
    /**
     * Holds at most one pending callback. A second setPercent before layout replaces the first, so
     * only the last percent is applied.
     */
    private LayoutListener inflateListener;

    public LinePercentView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LinePercentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LinePercentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.view_line_percent, this);
        // The percent_number view must sit in a RelativeLayout, because setViewWidth casts its
        // layout params to that type.
        percentText = (TextView) findViewById(R.id.percent_number);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        /**
         * 记录控件的宽度
         *
         * 在onLayout调用时宽高已经确定，onLayout可能会被调用多次。
         */

        viewWidth = right - left;
        // Fires on every layout pass while a listener is set. The pending callback removes itself
        // before retrying, so it runs only once.
        if (inflateListener != null) {
            inflateListener.onLayoutDone();
        }
    }

    /**
     * 外部调用分段控件进度
     *
     * @param percent 百分比
     */
    public void setPercent(int percent) {
        // A width of zero means no layout has happened yet, so the request is deferred until
        // onLayout.
        if (viewWidth == 0) {
            setViewInflateSuccess(() -> {
                setViewInflateSuccess(null);
                setPercent(percent);
            });
            return;
        }
        setViewWidth(percentText, percent);
    }

    /**
     * 设置 view的宽度
     *
     * @param view    左侧view
     * @param percent 所占百分比
     */
    private void setViewWidth(View view, int percent) {
        RelativeLayout.LayoutParams leftParam = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Integer math: with a width of 500 and 33 percent, 500 * 33 / 100 = 165.
        leftParam.width = viewWidth * percent / 100;
        view.setLayoutParams(leftParam);
    }

    /**
     * 设置整个View初始化完成监听
     */
    public void setViewInflateSuccess(LayoutListener listener) {
        this.inflateListener = listener;
    }

    public interface LayoutListener {
        void onLayoutDone();
    }

}
