/*
 * Base for login screens that, when the current fragment is the child name step, asks the user to
 * confirm giving up before handling back. In every other case it falls through to the normal back
 * handling.
 */
package com.zenvevio.lancher.modules.login.view;

import android.databinding.ViewDataBinding;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.widgets.dialog.SimpleDialogFragment;
import com.zenvevio.mvp.mvp.Presenter;

public abstract class BaseLoginActivity<B extends ViewDataBinding, P extends Presenter> extends ZmBaseActivity<B, P> {
    @Override
    protected void handleBack() {
        Fragment baseFragment = getCurrentFragment();
        // Confirm dismisses the dialog and then runs normal back handling; cancel only dismisses,
        // so the user stays on the name step.
        if (null != baseFragment && baseFragment instanceof CreateNameFragment) {
            SimpleDialogFragment.newInstance(context, R.string.ensure_give_up,
                R.string.word_continue, R.string.give_up)
                .setOnConfirmListener(fragment -> dismissDialogAndExit(fragment))
                .setOnCancelListener(DialogFragment::dismiss)
                .show(getSupportFragmentManager(), "give_up");
        } else {
            super.handleBack();
        }
    }

    private void dismissDialogAndExit(SimpleDialogFragment fragment) {
        fragment.dismiss();
        // Calls the superclass directly so the override above is not re-entered and the dialog is
        // not shown again.
        super.handleBack();
    }
}
