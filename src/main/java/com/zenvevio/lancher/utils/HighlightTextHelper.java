package com.zenvevio.lancher.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * Shows a text with one part of it coloured (and, scaled, enlarged).
 */
public class HighlightTextHelper {

    /**
     * Parsed once, when the class loads.
     */
    private static final int HIGHLIGHT = Color.parseColor("#FE576A");

    /** The text with the label, where it first occurs in it, in the highlight colour. */
    public static CharSequence highlight(String label, String text) {
        // Note the order: label first, then text. A null text gives null rather than a span.
        return text == null ? null : span(text, label, HIGHLIGHT, 1f);
    }

    /** Sets text on the view with the first occurrence of part in the colour; no part, no colour. */
    public static void highlight(Context context, TextView view, @ColorRes int color, String text, String part) {
        highlightScaled(context, view, color, 1f, text, part);
    }

    /** As highlight, the part also drawn at scale times the text size. */
    public static void highlightScaled(Context context, TextView view, @ColorRes int color, float scale, String text, String part) {
        // text must not be null here; only highlight(label, text) checks it.
        view.setText(span(text, part, ContextCompat.getColor(context, color), scale));
    }

    private static SpannableString span(String text, String part, int color, float scale) {
        SpannableString spannable = new SpannableString(text);
        // An empty part would match at 0 and give an empty span, so null and empty both mean no
        // colour, as does a part not in the text.
        int start = part == null || part.isEmpty() ? -1 : text.indexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // At scale 1 the size span would change nothing, so it is left out.
            if (scale != 1f) {
                spannable.setSpan(new RelativeSizeSpan(scale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
