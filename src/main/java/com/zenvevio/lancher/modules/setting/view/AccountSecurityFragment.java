/*
 * Account and security settings screen. bindUI wires the title-bar back button and six menu rows
 * to handlers that open pages, upload logs, open agreement web pages or call into
 * AccountSecurityPresenter. The delete-account row routes through three boolean flags: with their
 * initial values it takes the doLogout path, which disables the row, shows loading and calls
 * checkAccount, and stopLoading undoes both. The other paths choose between a confirmation dialog
 * for free or paid users and DeleteAccountFragment. The public methods show those dialogs, open
 * DeleteAccountActivity or report the result of a log upload.
 */
package com.zenvevio.lancher.modules.setting.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zenvevio.common.ext.ClickUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentAccountSecurityBinding;
import com.zenvevio.lancher.common.UserManager;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.util.CallUtils;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lancher.utils.LogUploader;
import com.zenvevio.lancher.modules.setting.UpdatePwdFragment;
import com.zenvevio.lancher.modules.setting.presenter.AccountSecurityPresenter;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.widgets.dialog.SimpleDialogFragment;

import java.io.File;

public class AccountSecurityFragment extends ZmBaseFragment {
    @Override
    public Object createPresenter() {
        // Returns a new presenter on each call; the handlers cast getPresenter() to
        // AccountSecurityPresenter.
        return newPresenter();
    }

    public static AccountSecurityFragment newInstance() {
        Bundle args = new Bundle();
        AccountSecurityFragment fragment = new AccountSecurityFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public AccountSecurityPresenter newPresenter() {
        return new AccountSecurityPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        // The base bindUI runs before the casts that read binding as a
        // FragmentAccountSecurityBinding.
        super.bindUI(rootView);
        ((FragmentAccountSecurityBinding) binding).titleBar.tvTitle.setText(R.string.account_security);
        ((FragmentAccountSecurityBinding) binding).titleBar.ivBack.setOnClickListener(v -> onBackClicked(v));
        ((FragmentAccountSecurityBinding) binding).itemChangePassword.setOnClickListener(v -> onChangePasswordClicked(v));
        ((FragmentAccountSecurityBinding) binding).itemUploadLog.setOnClickListener(v -> onUploadLogClicked(v));
        ((FragmentAccountSecurityBinding) binding).itemServiceAgreement.setOnClickListener(v -> onServiceAgreementClicked(v));
        ((FragmentAccountSecurityBinding) binding).itemPrivacy.setOnClickListener(v -> onPrivacyClicked(v));
        ((FragmentAccountSecurityBinding) binding).itemLogout.setOnClickListener(v -> onLogoutClicked(v));
        ((FragmentAccountSecurityBinding) binding).itemDeleteAccount.setOnClickListener(v -> onDeleteAccountClicked(v));
    }

    private void onBackClicked(View v) {
        goBack();
    }

    private void onChangePasswordClicked(View v) {
        startFragment(UpdatePwdFragment.newInstance(), true);
        // The tracking event is sent after the fragment switch has been requested.
        EventTracker.onEvent(context, "my_set_password", "设置_修改密码");
    }

    /**
     * The success toast is shown as soon as upload() returns, separately from onLogUploaded.
     */
    private static void onUploadLogClicked(View v) {
        LogUploader.upload();
        ClickUtils.show((CharSequence) "上传日志成功");
    }

    private void onServiceAgreementClicked(View v) {
        // When the lancher.server system property is unset, the fixed site root is used. Otherwise
        // the property value is joined directly with pages/ and the file name, so a value without
        // a trailing slash runs together with pages/.
        ZmWebViewActivity.start(context, (System.getProperty("lancher.server") == null ? "https://www.tutor.example/" : System.getProperty("lancher.server") + "pages/") + "service-agreement.html", getString(R.string.str_user_protocol));
    }

    private void onPrivacyClicked(View v) {
        ZmWebViewActivity.start(context, (System.getProperty("lancher.server") == null ? "https://www.tutor.example/" : System.getProperty("lancher.server") + "pages/") + "privacy-agreement.html", getString(R.string.str_privacy));
    }

    private void onLogoutClicked(View v) {
        ((AccountSecurityPresenter) getPresenter()).logout();
        EventTracker.onEvent(context, "my_set_tuichu", "设置_退出登录");
    }

    private void onDeleteAccountClicked(View v) {
        dispatchAction();
    }

    /**
     * Nothing in this class assigns these flags, so their declared values decide which
     * delete-account branch runs.
     */
    private boolean isFreeUser = true;
    private boolean showDialogFirst = true;
    private boolean isLogoutAction = true;

    /**
     * With isLogoutAction true, a delete-account tap starts the checkAccount flow instead of the
     * confirmation dialogs.
     */
    private void dispatchAction() {
        if (isLogoutAction) {
            doLogout();
        } else {
            confirmDeleteAccount();
        }
    }

    private void confirmDeleteAccount() {
        if (showDialogFirst) {
            showDeleteDialog();
        } else {
            startFragment(DeleteAccountFragment.newInstance(), true);
        }
    }

    /**
     * Loading starts before the presenter call, so the row stays disabled against repeat taps
     * until stopLoading is called.
     */
    private void doLogout() {
        startLoading();
        ((AccountSecurityPresenter) getPresenter()).checkAccount();
    }

    private void startLoading() {
        ((FragmentAccountSecurityBinding) binding).itemDeleteAccount.setEnabled(false);
        showLoading();
    }


    public void stopLoading() {
        ((FragmentAccountSecurityBinding) binding).itemDeleteAccount.setEnabled(true);
        hideLoading();
    }

    /**
     * isFreeUser picks the dialog: a free user confirms and goes straight to
     * DeleteAccountFragment, while a paid user is offered a call instead.
     */
    private void showDeleteDialog() {
        if (isFreeUser) {
            showFreeUserDeleteDialog();
        } else {
            showPaidUserDeleteDialog();
        }
    }

    public void showFreeUserDeleteDialog() {
        String title = getString(R.string.delete_account_free_user);
        // Both delete dialogs use the tag deleteAccount on the child fragment manager.
        SimpleDialogFragment.newInstance(title, null)
                .setOnNegativeClickListener((SimpleDialogFragment.NegativeClickListener) dialog -> dialog.dismiss())
                .setOnPositiveClickListener((SimpleDialogFragment.PositiveClickListener) dialog -> onFreeDeleteConfirmed(dialog))
                .show(getChildFragmentManager(), "deleteAccount");
    }

    private void onFreeDeleteConfirmed(SimpleDialogFragment dialog) {
        dialog.dismiss();
        startFragment(DeleteAccountFragment.newInstance(), true);
    }

    public void showPaidUserDeleteDialog() {
        SimpleDialogFragment.newInstance(context,
                R.string.delete_account_paid_user,
                R.string.cancel,
                R.string.call_teacher)
                .setOnNegativeClickListener((SimpleDialogFragment.NegativeClickListener) dialog -> dialog.dismiss())
                .setOnPositiveClickListener((SimpleDialogFragment.PositiveClickListener) dialog -> onCallTeacherClicked(dialog))
                .show(getChildFragmentManager(), "deleteAccount");
    }

    /**
     * getActivity() returns null once the fragment is detached; in that case the dialog is
     * dismissed and the call is skipped.
     */
    private void onCallTeacherClicked(SimpleDialogFragment dialog) {
        dialog.dismiss();
        AppCompatActivity currentActivity = (AppCompatActivity) getActivity();
        if (currentActivity == null) return;
        CallUtils.call(currentActivity, UserManager.getCurrentUser().getSellerPhone());
    }

    public void openDeleteAccountPage(boolean isLogoutAction) {
        DeleteAccountActivity.start(context, isLogoutAction);
    }

    /**
     * The uploaded archive is deleted after the success toast; a null file only shows the toast.
     */
    public void onLogUploaded(File zipFile) {
        ClickUtils.show((CharSequence) "上传日志成功");
        if (zipFile != null) {
            zipFile.delete();
        }
    }

    public void onLogUploadFailed() {
        ClickUtils.show((CharSequence) "上传日志失败");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_security;
    }
}
