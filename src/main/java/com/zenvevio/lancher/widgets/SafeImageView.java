/*
 * Provides an AppCompatImageView whose drawing exceptions are caught and logged instead of being
 * thrown up through the view hierarchy.
 */
package com.zenvevio.lancher.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zenvevio.mvp.error.ErrorHandler;

public class SafeImageView extends AppCompatImageView {
    public SafeImageView(Context context) {
        super(context);
    }

    public SafeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        }
        catch (Exception e){
            // Only Exception is caught, so Errors such as OutOfMemoryError still propagate; the
            // logged message may be null for exceptions created without one.
            ErrorHandler.log("SafeImageView", e.getMessage());
        }
    }
}
