package com.zenvevio.lancher.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Texts with a part in another colour.
 */
public class TextStyleUtil {

    /**
     * Shows the text, with the label inside it (where it occurs first) in the given colour.
     */
    public static void highlight(Context context, TextView view, int colorRes, String text, String label) {
        // A null text is set as null; an empty or absent label leaves the text plain. Only the
        // first occurrence is coloured.
        if (text == null || TextUtils.isEmpty(label) || !text.contains(label)) {
            view.setText(text);
            return;
        }
        SpannableString s = new SpannableString(text);
        int start = text.indexOf(label);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, start + label.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(s);
    }
}
