/*
 * Draws a row of STAR_COUNT star views, each painting a five-pointed star in the on or off colour
 * depending on whether its position is below the current value. A tap on a view sets the value to
 * that view's 1-based position, redraws every view and tells the one listener. Nothing outside the
 * class can set the value, so it stays 0 until the first tap.
 */
package com.zenvevio.lancher.modules.scoring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of five stars for rating the lesson. Tapping the n-th star lights stars 1 to n; getStar()
 * gives the number lit (0 until the user taps).
 */
public class StarLayout extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private int star;
    private OnStarChangeListener listener;

    public StarLayout(Context context) {
        this(context, null);
    }

    public StarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 36dp in pixels, e.g. 108 at density 3.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Captured per pass so each view sets its own position, 1 to 5, not the final loop
            // value.
            final int value = i + 1;
            StarView starView = new StarView(context);
            starView.setOnClickListener(v -> setStar(value));
            addView(starView, new LayoutParams(size, size));
        }
    }

    public int getStar() {
        return star;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    private void setStar(int star) {
        this.star = star;
        // Each view works out its colour from star in onDraw, so all of them must redraw, not just
        // the tapped one.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
        // Called on every tap, also when the same star is tapped again.
        if (listener != null) {
            listener.onStarChange(star);
        }
    }

    public interface OnStarChangeListener {
        void onStarChange(int star);
    }

    private class StarView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        StarView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The index is 0-based: with star 3, views 0, 1 and 2 are lit.
            int index = indexOfChild(this);
            paint.setColor(index < star ? COLOR_ON : COLOR_OFF);
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float outer = Math.min(getWidth(), getHeight()) * 0.45f;
            float inner = outer * 0.4f;
            path.reset();
            // Ten points, 36 degrees apart starting straight up, alternate between the outer
            // radius (even i) and the inner one.
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
