/*
 * Turns vertical swipes into folding and unfolding the calendar child. onFinishInflate finds the
 * calendar and the view after it, and both touch entry points feed every event to onSwipe. onSwipe
 * compares each move with an anchor Y and, past the touch slop, flips the expanded flag, switches
 * CalendarView's week mode and tells the listener. A swipe that triggers a flip is intercepted, so
 * the rest of that gesture comes to onTouchEvent instead of the children.
 */
package com.zenvevio.lancher.widgets.calenderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical holder of a CalendarView and the content below it. Swiping up folds the calendar to the
 * selected week; swiping down, with the content at its top, opens the whole month again. The
 * listener hears each change (true = month shown).
 */
public class CalendarLayout extends LinearLayout {

    public interface OnExpandStatusChangeListener {
        void onExpandStatusChange(boolean isExpand);
    }

    private CalendarView calendarView;
    private View content;
    private OnExpandStatusChangeListener expandStatusChangeListener;
    /**
     * Starts true to match CalendarView, which begins in month mode.
     */
    private boolean expanded = true;
    private final int touchSlop;
    private float downY;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnExpandStatusChangeListener(OnExpandStatusChangeListener listener) {
        this.expandStatusChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If several CalendarView children exist, the last one wins. content is the first
        // non-calendar child after the first calendar; children placed before the calendar are
        // ignored.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                calendarView = (CalendarView) child;
            } else if (calendarView != null && content == null) {
                content = child;
            }
        }
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        calendarView.setWeekMode(!expand);
        if (expandStatusChangeListener != null) {
            expandStatusChangeListener.onExpandStatusChange(expand);
        }
    }

    /** Folds or opens the calendar when a swipe goes far enough; returns true if it did. */
    private boolean onSwipe(MotionEvent ev) {
        if (calendarView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (expanded && dy < -touchSlop) {
                    setExpanded(false);
                    // Re-anchoring makes the next flip measure from this point. After folding, a
                    // downward move just past the slop from here reopens, instead of having to
                    // pass the original touch point first.
                    downY = ev.getY();
                    return true;
                }
                // canScrollVertically(-1) is true while the content can still scroll up, so the
                // month only reopens once the content sits at its top. With no content view it
                // reopens without that check.
                if (!expanded && dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                    setExpanded(true);
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true on a flip takes the remaining events of this gesture away from the
        // children.
        return onSwipe(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onSwipe(event);
        // Claiming events whenever a calendar exists keeps the gesture coming here after an
        // intercept, so later moves can flip it again.
        return calendarView != null;
    }
}
