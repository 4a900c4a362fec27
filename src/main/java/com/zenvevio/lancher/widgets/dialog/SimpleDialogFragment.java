/*
 * Builds a two-button question dialog whose texts live in the fragment's argument bundle and whose
 * click handlers live in fields. A factory packs title, message and button labels into the bundle,
 * chained setters attach the listeners, and bindUI reads the bundle back to fill the inherited
 * binding and wire both buttons. Only the texts are in the arguments, so a fragment the system
 * rebuilds keeps its texts but has no listeners, and both buttons then just dismiss.
 */
package com.zenvevio.lancher.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentSimpleDialogBinding;
import com.zenvevio.mvp.mvp.XDialogFragment;

/**
 * A question with two buttons: the title (and the message under it, when there is one), the
 * negative button on the left and the positive one on the right. Each button hands the dialog to
 * its listener, which decides whether to close it; without a listener the button closes it.
 */
public class SimpleDialogFragment extends XDialogFragment {

    /**
     * Null until a setter is called; every alias setter writes the same field, so the last call
     * wins.
     */
    private NegativeClickListener negativeListener;
    private PositiveClickListener positiveListener;

    /**
     * Passes null labels, so both buttons keep whatever text the layout gives them.
     */
    public static SimpleDialogFragment newInstance(String title, String message) {
        return newInstance(title, message, null, null);
    }

    /**
     * Null values are stored as they are; bindUI skips a null label and treats a null or empty
     * message as absent.
     */
    public static SimpleDialogFragment newInstance(String title, String message, String negative, String positive) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("negative", negative);
        args.putString("positive", positive);
        SimpleDialogFragment fragment = new SimpleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resource ids are resolved at once with the given context, so an unknown id makes getString
     * throw; no message is stored.
     */
    public static SimpleDialogFragment newInstance(Context context, int title, int negative, int positive) {
        return newInstance(context.getString(title), null, context.getString(negative), context.getString(positive));
    }

    public static SimpleDialogFragment newInstance(Context context, int title, int message, int negative, int positive) {
        return newInstance(context.getString(title), context.getString(message), context.getString(negative), context.getString(positive));
    }

    public static SimpleDialogFragment create(Context context, int title, int message, int negative, int positive) {
        return newInstance(context, title, message, negative, positive);
    }

    /**
     * Returns this so calls can chain after a factory; passing null goes back to a plain dismiss.
     */
    public SimpleDialogFragment setOnNegativeClickListener(NegativeClickListener listener) {
        negativeListener = listener;
        return this;
    }

    public SimpleDialogFragment setNegativeClickListener(NegativeClickListener listener) {
        return setOnNegativeClickListener(listener);
    }

    public SimpleDialogFragment setOnCancelClickListener(NegativeClickListener listener) {
        return setOnNegativeClickListener(listener);
    }

    public SimpleDialogFragment setOnCancelListener(NegativeClickListener listener) {
        return setOnNegativeClickListener(listener);
    }

    public SimpleDialogFragment setOnPositiveClickListener(PositiveClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public SimpleDialogFragment setOnConfirmClickListener(PositiveClickListener listener) {
        return setOnPositiveClickListener(listener);
    }

    public SimpleDialogFragment setOnConfirmListener(PositiveClickListener listener) {
        return setOnPositiveClickListener(listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Plain dialog with the title bar removed and a white window background.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_dialog;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // The cast assumes the inherited binding was inflated from fragment_simple_dialog.
        FragmentSimpleDialogBinding b = (FragmentSimpleDialogBinding) binding;
        // getArguments is non-null only when the fragment was built through a factory; one made
        // with the bare constructor fails here.
        Bundle args = getArguments();
        String message = args.getString("message");
        // Title "Delete?" with message "Cannot be undone" gives two lines; a null or empty message
        // gives just the title.
        b.content.setText(TextUtils.isEmpty(message) ? args.getString("title") : args.getString("title") + "\n" + message);
        // Only a non-null label overwrites the layout's text; an empty string still overwrites it
        // with nothing.
        if (args.getString("negative") != null) {
            b.left.setText(args.getString("negative"));
        }
        if (args.getString("positive") != null) {
            b.right.setText(args.getString("positive"));
        }
        // The listener gets this fragment and must call dismiss itself to close it; the field is
        // read at click time, so a listener set after showing still takes effect.
        b.left.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(this);
            } else {
                dismiss();
            }
        });
        b.right.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(this);
            } else {
                dismiss();
            }
        });
    }

    public interface NegativeClickListener {
        void onClick(SimpleDialogFragment dialog);
    }

    public interface PositiveClickListener {
        void onClick(SimpleDialogFragment dialog);
    }
}
