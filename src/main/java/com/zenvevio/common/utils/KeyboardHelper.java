package com.zenvevio.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

/**
 * Keeps a page's text field above the soft keyboard: while the keyboard covers the lower part of
 * the root view and the field has focus, the root is lifted by the covered height; release() stops
 * watching.
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View root;
    private EditText editText;
    private final Rect visible = new Rect();

    public KeyboardHelper(View root) {
        this.root = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onGlobalLayout() {
        root.getWindowVisibleDisplayFrame(visible);
        // Root 1920 px with the visible frame ending at 1100 gives covered 820, above 1920 / 6 =
        // 320, so the keyboard counts as shown.
        int covered = root.getRootView().getHeight() - visible.bottom;
        // a covered strip under a sixth of the screen is the navigation bar, not the keyboard
        boolean keyboardShown = covered > root.getRootView().getHeight() / 6;
        // The lift goes back to 0 as soon as the keyboard hides or the field loses focus.
        float lift = keyboardShown && editText != null && editText.hasFocus() ? -covered : 0;
        if (root.getTranslationY() != lift) {
            root.setTranslationY(lift);
        }
    }

    public void release() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        editText = null;
    }
}
