/*
 * Shows a one-button acknowledgement over the given context. It builds a DialogConfig and hands it
 * to ConfirmDialog with a listener that only dismisses.
 */
package com.zenvevio.chat.library.dependence.customview;

import android.app.Dialog;
import android.content.Context;

import com.zenvevio.chat.library.dependence.customview.dialog.ConfirmDialog;
import com.zenvevio.chat.library.dependence.customview.dialog.DialogConfig;

/**
 * A message the user only acknowledges: the confirm dialog with the text and one "知道了" button.
 */
public final class MessageDialogs {

    private MessageDialogs() {
    }

    public static void show(Context context, String message) {
        // The empty first button text hides that button, so only the second one, "知道了", shows. The
        // title stays hidden. Zero colours, gravity and icon keep the layout's look. cancelable
        // true also lets back or a touch outside close it.
        DialogConfig config = new DialogConfig(message, "", "知道了", true, 0, 0, 0, 0, "", true, 0);
        new ConfirmDialog(context, config, new ConfirmDialog.OnButtonClickListener() {
            @Override
            public void onFirstButtonClick(Dialog dialog) {
                // Both callbacks dismiss, but the first button is hidden, so only the second can
                // be clicked.
                dialog.dismiss();
            }

            @Override
            public void onSecondButtonClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }
}
