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
     * The text with the label, where it first occurs in it, in the highlight colour.
     */
    public static CharSequence highlight(String label, String text) {
        if (text == null || TextUtils.isEmpty(label) || !text.contains(label)) {
            return text;
        }
        SpannableString s = new SpannableString(text);
        int start = text.indexOf(label);
        s.setSpan(new ForegroundColorSpan(HIGHLIGHT), start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
