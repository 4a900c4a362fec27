// Stand-in for Android-PickerView (not served): a bar (cancel, title, submit) above wheel columns
// (NumberPickers). Shown at the bottom of the activity's content, or in a Dialog when built with
// isDialog(true). The bar's buttons carry the tags "cancel" and "submit".
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Built here from plain TextViews and framework NumberPickers inside a FrameLayout, whereas the
 * library inflates its own layouts and draws each column with its own WheelView, so these wheels
 * look and scroll differently from the library's.
 */
public abstract class BasePickerView {
    protected final Context context;
    private final boolean isDialog;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    protected final LinearLayout wheels;
    private Dialog dialog;

    protected BasePickerView(Context context, boolean isDialog, String title, int titleBgColor, int cancelColor, int submitColor) {
        this.context = context;
        this.isDialog = isDialog;
        rootView = new FrameLayout(context);
        if (!isDialog) {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> dismiss());
        }
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(titleBgColor);
        bar.addView(button("取消", "cancel", cancelColor, v -> dismiss()));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(button("确定", "submit", submitColor, v -> {
            returnData(v);
            dismiss();
        }));
        contentContainer.addView(bar);
        wheels = new LinearLayout(context);
        contentContainer.addView(wheels);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
        }
    }

    private TextView button(String text, String tag, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTag(tag);
        button.setTextColor(color);
        button.setPadding(32, 24, 32, 24);
        button.setOnClickListener(listener);
        return button;
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected abstract void returnData(View v);

    public void show() {
        if (isDialog) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(rootView);
        }
    }

    public void dismiss() {
        if (isDialog) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
