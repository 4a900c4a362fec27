package com.zenvevio.lancher.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A list inside a scrolling list: while one of its items is dragged it keeps the touch events, so
 * the outer list does not scroll away under the finger.
 */
public class ZmRecyclerView extends RecyclerView {

    private boolean dragging;

    public ZmRecyclerView(Context context) {
        super(context);
    }

    public ZmRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dragging) {
            // A parent clears this request at each new ACTION_DOWN, so it is asked again on every
            // event. The caller must reset dragging, or the outer list stays blocked.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
