/*
 * Shows an update prompt built from an UpdateVersionDataBean through its Builder. The constructor
 * copies the version fields from the bean. It hides the cancel button and marks the bean as a
 * forced update when the installed version code is below the minimum. A tap on update hands the
 * dialog and bean to the caller's listener, while a tap on cancel just dismisses.
 */
package com.zenvevio.lancher.modules.upgrade;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevio.lancher.util.DeviceUtils;
import com.zenvevio.chat.library.util.StringUtils;
import com.zenvevio.chat.library.widgets.dialog.BaseDialog;
import com.zenvevio.lancher.R;

public class UpdateDialog extends BaseDialog {
    private OnUpdateClickListener onUpdateClickListener;
    @BindView(R.id.btn_update)
    TextView updateButton;
    @BindView(R.id.btn_cancel)
    TextView cancelButton;
    @BindView(R.id.update_log)
    TextView tvUpdateLog;
    private String newVersion;//新版本号
    private int minfouceUpdate;//强制更新号
    private String targetSize;//目标大小
    private String updateLog;//更新日志
    private String apkUrl;
    private boolean forceUpdate = false;
    private String updateData;
    private UpdateVersionDataBean updateVersionDataBean;

    private UpdateDialog(Builder builder) {
        this(builder, 0);
    }

    /**
     * The bean must be set on the builder before build, since its getters are called here. The
     * bound views are used right after super, so they must be populated by the time super returns.
     */
    private UpdateDialog(final Builder builder, int theme) {
        super(builder.mContext, theme);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        this.onUpdateClickListener = builder.onUpdateClickListener;
        this.updateVersionDataBean = builder.updateVersionDataBean;
        newVersion = updateVersionDataBean.getNewVersion();
        minfouceUpdate = updateVersionDataBean.getMinForceUpdate();
        targetSize = updateVersionDataBean.getTargetSize();
        updateLog = updateVersionDataBean.getUpdateLog();
        apkUrl = updateVersionDataBean.getApkUrl();

        // For example, a minimum of 12 against installed version code 10 hides cancel and writes
        // forceUpdate true back into the bean, so the listener receives it. setCancelable is not
        // changed here.
        if (minfouceUpdate > DeviceUtils.getVersionCode(getContext())) {
            cancelButton.setVisibility(View.GONE);
            forceUpdate = true;
            updateVersionDataBean.setForceUpdate(forceUpdate);
        }
        StringUtils.isEmpty(newVersion);
        StringUtils.isEmpty(targetSize);

        // An empty log leaves the text view with whatever the layout set.
        if (!StringUtils.isEmpty(updateLog)) {
            tvUpdateLog.setText(updateLog);
        }

        updateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so closing it after an update tap is left to
                // the listener.
                if (onUpdateClickListener != null) {
                    onUpdateClickListener.onClick(UpdateDialog.this, updateVersionDataBean);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }


    /**
     * By default the dialog can be cancelled by back or an outside touch, and theme 0 selects the
     * default constructor path.
     */
    public static class Builder {
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        int mTheme;
        Context mContext;
        OnUpdateClickListener onUpdateClickListener;
        UpdateVersionDataBean updateVersionDataBean;

        public Builder(Context context) {
            mContext = context;
        }


        public Builder setTheme(int theme) {
            this.mTheme = theme;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setupdateClickListener(OnUpdateClickListener updateClickListener) {
            this.onUpdateClickListener = updateClickListener;
            return this;
        }

        public Builder setUpdateVersionDataBean(UpdateVersionDataBean updateVersionDataBean) {
            this.updateVersionDataBean = updateVersionDataBean;
            return this;
        }

        /**
         * Both branches reach the two-argument constructor, with theme 0 when mTheme was never
         * set.
         */
        public UpdateDialog build() {
            if (mTheme == 0) {
                return new UpdateDialog(this);
            } else {
                return new UpdateDialog(this, mTheme);
            }
        }
    }

    public interface OnUpdateClickListener {
        void onClick(UpdateDialog updateDialog, UpdateVersionDataBean updateVersionDataBean);
    }
}
