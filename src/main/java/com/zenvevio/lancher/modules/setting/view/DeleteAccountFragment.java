/*
 * Lets a logged-in user confirm account deletion with a password: it shows the account's mobile,
 * keeps the submit button enabled only while the password field has text, and offers a show/hide
 * toggle and a clear button for that field. Submitting shows a loading state, disables the button
 * and passes the typed password to DeleteAccountFragmentPresenter.submit. hideSubmitLoading,
 * public for outside callers, undoes both.
 */
package com.zenvevio.lancher.modules.setting.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentDeleteAccountBinding;
import com.zenvevio.lancher.user.UserInfoManager;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.modules.setting.presenter.DeleteAccountFragmentPresenter;
import com.zenvevio.lancher.net.bean.LoginBean;

public class DeleteAccountFragment extends ZmBaseFragment {

    /**
     * False means the mask is applied; each toggle flips it before the mask and icon change.
     */
    private boolean isPasswordVisible = false;

    @Override
    public Object createBasePresenter() {
        return createPresenter();
    }

    /**
     * The arguments bundle is empty; nothing in this fragment reads arguments.
     */
    public static DeleteAccountFragment newInstance() {
        Bundle args = new Bundle();
        DeleteAccountFragment fragment = new DeleteAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public DeleteAccountFragmentPresenter createPresenter() {
        return new DeleteAccountFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delete_account;
    }

    /**
     * The login bean is dereferenced directly, so this page needs a logged-in user with a bean
     * present.
     */
    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        // 设置导航栏
        ((FragmentDeleteAccountBinding) binding).titleBar.backButton.setOnClickListener(this::onBackClick);

        // 展示手机号码
        LoginBean loginBean = UserInfoManager.getLoginBean();
        ((FragmentDeleteAccountBinding) binding).mobileText.setText(String.valueOf(loginBean.getMobile()));

        ((FragmentDeleteAccountBinding) binding).passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the clear button's setText(""), so clearing
                // disables submit at once.
                updateSubmitButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ((FragmentDeleteAccountBinding) binding).passwordEye.setOnClickListener(this::onTogglePasswordClick);
        ((FragmentDeleteAccountBinding) binding).clearPasswordButton.setOnClickListener(this::onClearClick);
        ((FragmentDeleteAccountBinding) binding).submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View view) {
        navigateBack();
    }

    /**
     * Flips the flag, then switches the mask and the icon to it.
     */
    private void onTogglePasswordClick(View view) {
        isPasswordVisible = !isPasswordVisible;
        ((FragmentDeleteAccountBinding) binding).passwordInput.setTransformationMethod(isPasswordVisible ?
                new HideReturnsTransformationMethod() :
                new PasswordTransformationMethod());
        ((FragmentDeleteAccountBinding) binding).passwordEye.setImageResource(isPasswordVisible ?
                R.drawable.icon_eye_open :
                R.drawable.icon_eye_close);
        // Puts the cursor back at the end after the mask changes; with six characters typed the
        // selection is set to 6.
        int length = ((FragmentDeleteAccountBinding) binding).passwordInput.getText().toString().length();
        ((FragmentDeleteAccountBinding) binding).passwordInput.setSelection(length);
    }

    private void onClearClick(View view) {
        ((FragmentDeleteAccountBinding) binding).passwordInput.setText("");
    }

    private void onSubmitClick(View view) {
        // Loading and the disabled button come before the presenter call, so further taps are
        // blocked until hideSubmitLoading runs.
        showSubmitLoading();

        DeleteAccountFragmentPresenter presenter = (DeleteAccountFragmentPresenter) getPresenter();
        String password = ((FragmentDeleteAccountBinding) binding).passwordInput.getText().toString();
        presenter.submit(password);
    }

    /**
     * Any single character enables submit; no other rule on the password is checked here.
     */
    private void updateSubmitButtonState() {
        String currentPassword = ((FragmentDeleteAccountBinding) binding).passwordInput.getText().toString();
        if (currentPassword.length() == 0) {
            ((FragmentDeleteAccountBinding) binding).submitButton.setEnabled(false);
        } else {
            ((FragmentDeleteAccountBinding) binding).submitButton.setEnabled(true);
        }
    }

    public void showSubmitLoading() {
        showLoading();
        ((FragmentDeleteAccountBinding) binding).submitButton.setEnabled(false);
    }

    public void hideSubmitLoading() {

        hideLoading();
        ((FragmentDeleteAccountBinding) binding).submitButton.setEnabled(true);
    }
}
