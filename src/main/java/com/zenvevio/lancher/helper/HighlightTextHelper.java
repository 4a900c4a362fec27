package com.zenvevio.lancher.helper;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Texts with a highlighted part.
 */
public class HighlightTextHelper {

    private static final int HIGHLIGHT = Color.parseColor("#FE576A");

    /**
     * The label in front of the text, in the highlight colour: "label text".
     */
    public static CharSequence highlight(String label, String text) {
        if (TextUtils.isEmpty(label)) {
            return text;
        }
        SpannableString s = new SpannableString(label + " " + (text == null ? "" : text));
        s.setSpan(new ForegroundColorSpan(HIGHLIGHT), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
