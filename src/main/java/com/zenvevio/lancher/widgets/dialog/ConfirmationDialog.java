/*
 * Builds a configurable confirm dialog: callers fill a Builder with texts, color resource ids,
 * flags and listeners, and create() passes it to the private constructor. The constructor shows
 * only the views whose text is non-empty, then lets later settings override earlier ones: the
 * single sure button hides the two-button row, and buttonsHidden hides all buttons. The
 * constructor uses the bound views right after super(...), so they must be bound by then. Clicks
 * on the three buttons reach onViewClicked, which forwards them to the listeners copied from the
 * builder.
 */
package com.zenvevio.lancher.widgets.dialog;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvevio.chat.library.widgets.dialog.BaseDialog;
import com.zenvevio.lancher.R;

/**
 * 通用确认Dialog
 */

public class ConfirmationDialog extends BaseDialog {
    /**
     * Bound by id from the dialog_confirmation layout.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.view_divide)
    View viewDivide;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Private, so dialogs are only made through Builder.create().
     */
    private ConfirmationDialog(Builder builder) {
        super(builder.context, R.style.DialogTheme);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // clearDim removes the background dimming; the null check skips it when there is no
        // window.
        if (builder.clearDim && getWindow() != null)
            getWindow().setDimAmount(0f);
        //标题显示
        String title = builder.title;
        // Each text is applied only when non-empty; unset parts keep the layout's own visibility.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        //提示显示
        String message = builder.message;
        if (!TextUtils.isEmpty(message)) {
            tvDes.setVisibility(View.VISIBLE);
            // With useHtml the message is parsed as HTML markup instead of shown as raw text.
            if (builder.useHtml)
                tvDes.setText(Html.fromHtml(message));
            else
                tvDes.setText(message);
        }

        //左侧按钮
        String leftText = builder.leftText;
        if (!TextUtils.isEmpty(leftText)) {
            // Either side button also reveals llTab, the row that holds both.
            llTab.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(leftText);
        }
        //右侧按钮
        String rightText = builder.rightText;
        if (!TextUtils.isEmpty(rightText)) {
            llTab.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(rightText);
        }
        //确定按钮
        String sureText = builder.sureText;
        // A sure text hides the two-button row even if left or right text was set, and shows the
        // single button instead.
        if (!TextUtils.isEmpty(sureText)) {
            llTab.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setText(sureText);
        }
        // Colors are resource ids, with 0 meaning unset; they are resolved through the context's
        // resources.
        if (builder.leftColor != 0)
            tvLeft.setTextColor(mContext.getResources().getColor(builder.leftColor));

        if (builder.rightColor != 0)
            tvRight.setTextColor(mContext.getResources().getColor(builder.rightColor));
        if (builder.sureColor != 0)
            tvSure.setTextColor(mContext.getResources().getColor(builder.sureColor));

        // Applied last, so it overrides every earlier button visibility, including the divider.
        if (builder.buttonsHidden) {
            llTab.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
            viewDivide.setVisibility(View.GONE);
        }
        // Listeners may be null; onViewClicked checks each one before calling it.
        leftListener = builder.leftListener;
        rightListener = builder.rightListener;
        sureListener = builder.sureListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirmation;
    }


    /**
     * Holds settings until create(); each setter returns the builder for chaining, and each
     * create() call makes a new dialog from the current values.
     */
    public static class Builder {
        Context context;
        String title;
        String message;
        boolean useHtml;  //是否使用解析html标签
        String leftText;
        String rightText;
        String sureText;
        boolean clearDim;
        int leftColor;
        int rightColor;
        int sureColor; // 确定按钮
        boolean buttonsHidden = false;  //是否隐藏底部按钮
        OnLeftClickListener leftListener;
        OnRightClickListener rightListener;
        OnSureClickListener sureListener;
        private int styleRes;

        /**
         * Both default to true, so the dialog can be dismissed unless the caller turns them off.
         */
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the string at once and replaces any earlier message; the last call wins.
         */
        public Builder setMessageRes(@StringRes int str) {
            this.message = context.getResources().getString(str);
            return this;
        }

        /**
         * Stored here and applied by the dialog constructor through setCancelable.
         */
        public Builder setCancelable2(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside){
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Text and listener are set together; empty text leaves the button hidden even though the
         * listener is kept.
         */
        public Builder setLeftButton(String text, OnLeftClickListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }

        public Builder setRightButton(String text, OnRightClickListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        public Builder setSureButton(String text, OnSureClickListener listener) {
            this.sureText = text;
            this.sureListener = listener;
            return this;
        }

        /**
         * Takes a color resource id, not a color value; 0 keeps the layout's color.
         */
        public Builder setLeftColor(@ColorRes int color) {
            this.leftColor = color;
            return this;
        }

        public Builder setRightColor(@ColorRes int color) {
            this.rightColor = color;
            return this;
        }

        public Builder setSureColor(@ColorRes int color) {
            this.sureColor = color;
            return this;
        }

        public Builder setButtonsHidden(boolean buttonsHidden) {
            this.buttonsHidden = buttonsHidden;
            return this;
        }

        public Builder setUseHtml(boolean useHtml) {
            this.useHtml = useHtml;
            return this;
        }

        public Builder setStyleRes(int styleId) {
            this.styleRes = styleId;
            return this;
        }

        public ConfirmationDialog create() {
            return new ConfirmationDialog(this);
        }
    }


    /**
     * Each callback receives the dialog, so the caller can dismiss it.
     */
    public interface OnLeftClickListener {
        void onClick(ConfirmationDialog dialog);
    }

    public interface OnRightClickListener {
        void onClick(ConfirmationDialog dialog);
    }

    public interface OnSureClickListener {
        void onClick(ConfirmationDialog dialog);
    }

    private OnLeftClickListener leftListener;
    private OnRightClickListener rightListener;
    private OnSureClickListener sureListener;

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id to the matching listener.
        switch (view.getId()) {
            case R.id.tv_left:
                if (leftListener != null) leftListener.onClick(this);
                break;
            case R.id.tv_right:
                if (rightListener != null) rightListener.onClick(this);
            case R.id.tv_sure:
                if (sureListener != null) sureListener.onClick(this);
                break;
        }
    }
}
