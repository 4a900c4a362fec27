/*
 * Detects the soft keyboard opening and closing by watching layout passes of a root view. On each
 * pass it compares the visible window frame with the full root height. A shown/hidden flag makes
 * events fire only on a change of state, so listeners hear about each transition once rather than
 * on every layout pass.
 */
package com.zenvevio.lancher.modules.scoring;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View rootView;
    private boolean keyboardShown;
    private int keyboardHeight;

    /**
     * Listeners are notified in the order they were added.
     */
    private final List<KeyboardListener> listeners = new LinkedList<>();

    /**
     * Registers itself on the view tree as soon as it is built. keyboardShown seeds the starting
     * state, so a keyboard already open does not fire a show event on the first layout.
     */
    public SoftKeyboardWatcher(View rootView, boolean keyboardShown) {
        this.rootView = rootView;
        this.keyboardShown = keyboardShown;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public SoftKeyboardWatcher(View rootView) {
        this(rootView, false);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        rootView.getWindowVisibleDisplayFrame(r);

        int screenHeight = rootView.getRootView().getHeight();
        // heightDiff is how much of the root lies outside the visible frame. For example, a root
        // of 1920 with a frame from 0 to 1100 gives 820, which is over 500 and counts as open. A
        // diff of exactly 500 changes nothing in either direction.
        int heightDiff = screenHeight - (r.bottom - r.top);

        // 阈值设置为500
        if (!keyboardShown && heightDiff > 500) {
            // 打开软键盘
            keyboardShown = true;
            dispatchShow(heightDiff);
        } else if (keyboardShown && heightDiff < 500) {
            // 隐藏软键盘
            keyboardShown = false;
            dispatchHide();
        }
    }

    /**
     * Changes the tracked state without notifying listeners; the next layout pass compares against
     * this value.
     */
    public void setKeyboardShown(boolean keyboardShown) {
        this.keyboardShown = keyboardShown;
    }

    public boolean getKeyboardShown() {
        return keyboardShown;
    }

    /**
     * Holds the diff from the last show event. It is not reset on hide, so it keeps the last open
     * height.
     */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }


    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    /**
     * The height is stored before notifying, so listeners that call getKeyboardHeight see the new
     * value. Null entries are skipped.
     */
    private void dispatchShow(int height) {
        this.keyboardHeight = height;
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(height);
            }
        }
    }

    private void dispatchHide() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden();
    }
}
