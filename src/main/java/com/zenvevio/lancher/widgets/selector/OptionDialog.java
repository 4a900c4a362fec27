package com.zenvevio.lancher.widgets.selector;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * A list of options; the one tapped goes to the listener with its position.
 */
public class OptionDialog {

    public interface OptionListener {
        void onOptionSelected(String title, int position);
    }

    /**
     * which is an index into options, so the listener gets the tapped text and its position
     * together.
     */
    public static AlertDialog show(Context context, String[] options, OptionListener listener) {
        return new AlertDialog.Builder(context)
                .setItems(options, (dialog, which) -> listener.onOptionSelected(options[which], which))
                .show();
    }
}
