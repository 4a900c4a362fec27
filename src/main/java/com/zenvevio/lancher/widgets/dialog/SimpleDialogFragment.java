package com.zenvevio.lancher.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevio.lancher.R;

/**
 * A question with two buttons. The left button (the first button text) calls the confirm and
 * negative listeners, the right one the cancel and positive listeners, as the screens use them;
 * a button with no listener only closes the dialog.
 */
public class SimpleDialogFragment extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm(SimpleDialogFragment dialog);
    }

    public interface OnCancelListener {
        void onCancel(SimpleDialogFragment dialog);
    }

    public interface NegativeClickListener {
        void onClick(SimpleDialogFragment dialog);
    }

    public interface PositiveClickListener {
        void onClick(SimpleDialogFragment dialog);
    }

    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private NegativeClickListener negativeListener;
    private PositiveClickListener positiveListener;

    public static SimpleDialogFragment newInstance(Context context, int titleRes, int leftRes, int rightRes) {
        return newInstance(context.getString(titleRes), null, context.getString(leftRes), context.getString(rightRes));
    }

    public static SimpleDialogFragment newInstance(String title, String content) {
        return newInstance(title, content, null, null);
    }

    private static SimpleDialogFragment newInstance(String title, String content, String left, String right) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("left", left);
        args.putString("right", right);
        SimpleDialogFragment fragment = new SimpleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SimpleDialogFragment setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    public SimpleDialogFragment setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public SimpleDialogFragment setOnNegativeClickListener(NegativeClickListener listener) {
        negativeListener = listener;
        return this;
    }

    public SimpleDialogFragment setOnPositiveClickListener(PositiveClickListener listener) {
        positiveListener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_simple, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.dialog_title)).setText(args.getString("title"));
        TextView content = view.findViewById(R.id.dialog_content);
        content.setText(args.getString("content"));
        content.setVisibility(TextUtils.isEmpty(args.getString("content")) ? View.GONE : View.VISIBLE);
        TextView left = view.findViewById(R.id.dialog_left);
        TextView right = view.findViewById(R.id.dialog_right);
        if (args.getString("left") != null) {
            left.setText(args.getString("left"));
            right.setText(args.getString("right"));
        }
        left.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            } else if (negativeListener != null) {
                negativeListener.onClick(this);
            } else {
                dismiss();
            }
        });
        right.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            } else if (positiveListener != null) {
                positiveListener.onClick(this);
            } else {
                dismiss();
            }
        });
        return view;
    }
}
