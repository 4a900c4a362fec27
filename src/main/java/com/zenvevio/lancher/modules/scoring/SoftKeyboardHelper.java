package com.zenvevio.lancher.modules.scoring;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the soft keyboard comes up over the root view (with its height) and when
 * it goes: the part of the window the root still sees shrinks by more than a quarter.
 */
public class SoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    private final View root;
    private final List<SoftKeyboardListener> listeners = new ArrayList<>();
    private boolean shown;

    public SoftKeyboardHelper(View root) {
        this.root = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(SoftKeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SoftKeyboardListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screen = root.getRootView().getHeight();
        // The keyboard height is the root view's height less the bottom of the visible frame: a
        // 2000 px root with the frame ending at 1200 gives 800, over the 500 threshold.
        int keyboard = screen - visible.bottom;
        // Only a change of state notifies; exactly a quarter changes nothing either way.
        if (!shown && keyboard > screen / 4) {
            shown = true;
            // The copy lets a listener add or remove itself inside the callback.
            for (SoftKeyboardListener l : new ArrayList<>(listeners)) {
                l.onKeyboardShown(keyboard);
            }
        } else if (shown && keyboard < screen / 4) {
            shown = false;
            for (SoftKeyboardListener l : new ArrayList<>(listeners)) {
                l.onKeyboardHidden();
            }
        }
    }
}
