/*
 * A base fragment that owns one LoadingDialog per attachment: it is created with the attaching
 * context in onAttach and dismissed in onDetach.
 */
package com.zenvevio.lancher.base;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.zenvevio.lancher.modules.dialog.LoadingDialog;
import com.zenvevio.mvp.base.BaseFragment;
import com.zenvevio.mvp.mvp.Presenter;

public abstract class ZmBaseFragment<B extends ViewDataBinding, P extends Presenter> extends BaseFragment<B, P> {
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loadingDialog.dismiss();
    }

    /**
     * Only valid between onAttach and onDetach, because before the first attach the dialog is
     * still null.
     */
    public void showLoading() {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
