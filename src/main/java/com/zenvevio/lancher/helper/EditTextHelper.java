package com.zenvevio.lancher.helper;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Keeps a name field to a name: letters (Chinese or Latin), digits, spaces and the middle dot,
 * at most MAX_LENGTH of them; anything else typed or pasted is taken out again.
 */
public class EditTextHelper {

    public static final int MAX_LENGTH = 10;

    public static void checkInput(EditText editText) {
        String text = editText.getText().toString();
        StringBuilder kept = new StringBuilder();
        // Steps by code point so a surrogate pair is kept or dropped whole. The cap counts chars,
        // though, so a pair uses two of the ten. For example, "Tom_Lee!" becomes "TomLee".
        for (int i = 0; i < text.length() && kept.length() < MAX_LENGTH; ) {
            int c = text.codePointAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ' || c == '·') {
                kept.appendCodePoint(c);
            }
            i += Character.charCount(c);
        }
        // setText fires text watchers again. Writing only on a change stops a watcher that calls
        // this from looping.
        if (!TextUtils.equals(kept, text)) {
            editText.setText(kept);
            // After a rewrite the cursor goes to the end of the kept text.
            editText.setSelection(kept.length());
        }
    }

    public static void filterInput(EditText editText) {
        checkInput(editText);
    }
}
