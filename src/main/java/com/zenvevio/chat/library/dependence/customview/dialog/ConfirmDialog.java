/*
 * Inflates dialog_confirm and, in the constructor, fills its title, message, icon and two buttons
 * from a DialogConfig. Each button click goes to the listener with the dialog itself. The dialog
 * never closes on its own after a click, so the listener has to dismiss it. The config and
 * listener are read only once, at construction.
 */
package com.zenvevio.chat.library.dependence.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.chat.library.R;

/**
 * A title, a message and one or two buttons, as a {@link DialogConfig} describes them; each button
 * hands the dialog to the listener, which closes it.
 */
public class ConfirmDialog extends Dialog {

    public interface OnButtonClickListener {
        void onFirstButtonClick(Dialog dialog);

        void onSecondButtonClick(Dialog dialog);
    }

    public ConfirmDialog(Context context, DialogConfig config, final OnButtonClickListener listener) {
        super(context);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        // The same flag governs both the back key and a touch outside the dialog.
        setCancelable(config.cancelable);
        setCanceledOnTouchOutside(config.cancelable);

        TextView title = findViewById(R.id.tv_confirm_title);
        TextView content = findViewById(R.id.tv_confirm_content);
        TextView first = findViewById(R.id.tv_confirm_first);
        TextView second = findViewById(R.id.tv_confirm_second);
        ImageView icon = findViewById(R.id.iv_confirm_icon);

        title.setText(config.title);
        // Shown only when not hidden and non-empty: hideTitle false with title "" still hides it.
        title.setVisibility(config.hideTitle || TextUtils.isEmpty(config.title) ? View.GONE : View.VISIBLE);
        content.setText(config.content);
        // 0 means keep the layout's colour. Because 0 is also fully transparent black, a
        // transparent colour cannot be requested this way.
        if (config.contentColor != 0) {
            content.setTextColor(config.contentColor);
        }
        if (config.contentGravity != 0) {
            content.setGravity(config.contentGravity);
        }
        // The icon is only ever made visible here; with iconRes 0 it keeps whatever visibility the
        // layout gives it.
        if (config.iconRes != 0) {
            icon.setImageResource(config.iconRes);
            icon.setVisibility(View.VISIBLE);
        }
        bindButton(first, config.firstButtonText, config.firstButtonColor);
        bindButton(second, config.secondButtonText, config.secondButtonColor);
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must not be null, or this click throws a NullPointerException.
                listener.onFirstButtonClick(ConfirmDialog.this);
            }
        });
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSecondButtonClick(ConfirmDialog.this);
            }
        });
    }

    private static void bindButton(TextView button, String text, int color) {
        button.setText(text);
        // TextUtils.isEmpty treats null like "", so either hides the button.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (color != 0) {
            button.setTextColor(color);
        }
    }
}
