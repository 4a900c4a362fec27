/*
 * Shows a name label, a read-only seek bar and a value label that is shifted sideways to sit over
 * the bar's current position. setProcess stores the progress, updates the bar and the text, and
 * requests layout. onMeasure then turns that progress into a start margin for the value label. The
 * shown text comes from getText, which subclasses can override; by default it returns whatever
 * setText last stored.
 */
package com.zenvevio.common.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvozo.core.R;

public class MSeekBar2 extends RelativeLayout {

    private Context context;
    private TextView nameView;
    private TextView valueView;
    private AppCompatSeekBar seekBar;
    private String text;

    private int process;

    public MSeekBar2(Context context) {
        this(context, null);
    }


    public MSeekBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MSeekBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        View view = inflate(context, R.layout.__base_widget_seekbar, this);
        this.context = context;
        nameView = view.findViewById(R.id.tv_name);
        valueView = view.findViewById(R.id.mtv);
        seekBar = view.findViewById(R.id.seekbar);

        // 设置不可用 不可点击 不可长按 不可swipe
        seekBar.setEnabled(false);
        seekBar.setClickable(false);
        seekBar.setLongClickable(false);
        // setContextClickable exists only from API 23, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            seekBar.setContextClickable(false);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MarginLayoutParams seekBarLp = ((MarginLayoutParams) seekBar.getLayoutParams());
        MarginLayoutParams nameViewLp =  ((MarginLayoutParams) nameView.getLayoutParams());
        // All operands are ints, so this multiplies before dividing and truncates: with a 300 px
        // track, process 25 and max 100, xr is 75. The seek bar's max must be nonzero.
        float xr = (seekBar.getMeasuredWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * process / seekBar.getMax();
        // x is the progress point measured from this layout's start: the name label's start margin
        // and width, then the seek bar's start margin and left padding.
        int x = (int) (xr + seekBar.getPaddingLeft() + seekBarLp.getMarginStart() + nameView.getMeasuredWidth() + nameViewLp.getMarginStart());
        MarginLayoutParams lp = (MarginLayoutParams) valueView.getLayoutParams();
        // Subtracting half the label's width centres it on x; setLayoutParams requests another
        // layout so the new margin is applied.
        lp.setMarginStart(x - valueView.getMeasuredWidth() / 2);
        valueView.setLayoutParams(lp);
    }

    public void setProcess(int process) {
        this.process = process;
        seekBar.setProgress(process);
        // The text comes from getText rather than the raw number, so a subclass decides what is
        // shown.
        valueView.setText(getText(process));
        // Needed because the value label's margin is recomputed only in onMeasure.
        requestLayout();
    }

    protected String getText(int progress) {
        return text;
    }

    /**
     * Only stores the text; it appears on the next setProcess call.
     */
    public void setText(String text) {
        this.text = text;
    }
}
