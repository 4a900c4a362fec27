package com.zenvevio.lancher.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtils {

    /** Focuses the view and shows the keyboard for it. */
    public static void showSoftInput(Context context, View view) {
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        // Uses the window token, so the view need not have focus; any view of the window will do.
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the keyboard if it is hidden, hides it if it is shown. */
    public static void toggleSoftInput(Context context, View view) {
        view.requestFocus();
        imm(context).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Keeps an EditText above the soft keyboard: while the keyboard covers it, the root view is
     * moved up by the covered height. Call release() when the screen goes away.
     */
    public static class KeyboardHelper {
        private final View root;
        private EditText editText;
        /**
         * Kept in a field so release() removes the very listener that was added; a second
         * this::onLayout would be a different object.
         */
        private final ViewTreeObserver.OnGlobalLayoutListener listener = this::onLayout;

        public KeyboardHelper(View root) {
            this.root = root;
            root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }

        public void setEditText(EditText editText) {
            this.editText = editText;
        }

        public void release() {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            // Layout passes still to come then return at once.
            editText = null;
        }

        private void onLayout() {
            if (editText == null) {
                return;
            }
            // The visible frame shrinks by the keyboard's height while the keyboard is shown.
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int[] location = new int[2];
            editText.getLocationOnScreen(location);
            // Adds back the shift already applied, so the field is measured where it would sit
            // unshifted. A bottom at 1500 over a visible bottom of 1200 gives -300; the next pass
            // sees 1200 + 300 = 1500 again and keeps it instead of flipping back to 0.
            int editBottom = location[1] - (int) root.getTranslationY() + editText.getHeight();
            // An unfocused field, or one already above the keyboard, puts the root back at 0.
            int covered = editText.hasFocus() ? editBottom - visible.bottom : 0;
            root.setTranslationY(covered > 0 ? -covered : 0);
        }
    }
}
