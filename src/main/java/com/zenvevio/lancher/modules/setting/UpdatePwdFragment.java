/*
 * Change-password form with three fields: old password, new password and confirmation. Each field
 * has an eye toggle that shows or masks its text, and a clear button that is visible only while
 * that field has focus. A one-second timer polls the fields: it shows each eye icon only when its
 * field has text, and enables OK only when all three are filled and the two new entries match. OK
 * sends the values to UpdatePwdPresenter, which reports back through onPasswordChanged.
 */
package com.zenvevio.lancher.modules.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentUpdatePwdBinding;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.mvp.base.BaseFragment;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.net.NetTransformer;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class UpdatePwdFragment extends BaseFragment {

    /**
     * One visibility flag per field, each flipped by its eye button; all start masked.
     */
    private boolean oldPasswordVisible = false;
    private boolean newPasswordVisible = false;
    private boolean confirmPasswordVisible = false;

    public UpdatePwdFragment() {
    }

    public static UpdatePwdFragment newInstance() {
        Bundle args = new Bundle();
        UpdatePwdFragment fragment = new UpdatePwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        // All listeners are wired here. The OK handler passes the new password, then the
        // confirmation, then the old password, matching the presenter's parameter order.
        super.bindUI(rootView);

        ((FragmentUpdatePwdBinding) binding).titleBar.titleText.setText(R.string.change_pwd);
        ((FragmentUpdatePwdBinding) binding).titleBar.backButton.setOnClickListener((View v) -> {
            removeFragment();
        });
        ((FragmentUpdatePwdBinding) binding).showPwd.setOnClickListener((View v) -> {
            // Switching the transformation method toggles between masked and plain text, and the
            // icon follows the flag.
            oldPasswordVisible = !oldPasswordVisible;
            ((FragmentUpdatePwdBinding) binding).pwd.setTransformationMethod(oldPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            ((FragmentUpdatePwdBinding) binding).showPwd.setImageResource(oldPasswordVisible ? R.drawable.icon_eye_open : R.drawable.icon_eye_close);

            // Puts the cursor back at the end of the text after the switch.
            int index = ((FragmentUpdatePwdBinding) binding).pwd.getText().toString().length();
            ((FragmentUpdatePwdBinding) binding).pwd.setSelection(index);
        });
        ((FragmentUpdatePwdBinding) binding).showNewPwd.setOnClickListener((View v) -> {
            // Same toggle as the old-password field, applied to the new-password field.
            newPasswordVisible = !newPasswordVisible;
            ((FragmentUpdatePwdBinding) binding).newPwd.setTransformationMethod(newPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            ((FragmentUpdatePwdBinding) binding).showNewPwd.setImageResource(newPasswordVisible ? R.drawable.icon_eye_open : R.drawable.icon_eye_close);

            int index = ((FragmentUpdatePwdBinding) binding).newPwd.getText().toString().length();
            ((FragmentUpdatePwdBinding) binding).newPwd.setSelection(index);
        });
        ((FragmentUpdatePwdBinding) binding).showNewPwdConfirm.setOnClickListener((View v) -> {
            // Same toggle, applied to the confirmation field.
            confirmPasswordVisible = !confirmPasswordVisible;
            ((FragmentUpdatePwdBinding) binding).newPwdConfirm.setTransformationMethod(confirmPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            ((FragmentUpdatePwdBinding) binding).showNewPwdConfirm.setImageResource(confirmPasswordVisible ? R.drawable.icon_eye_open : R.drawable.icon_eye_close);

            int index = ((FragmentUpdatePwdBinding) binding).newPwdConfirm.getText().toString().length();
            ((FragmentUpdatePwdBinding) binding).newPwdConfirm.setSelection(index);
        });
        ((FragmentUpdatePwdBinding) binding).clearPwd.setOnClickListener((View v) -> {
            ((FragmentUpdatePwdBinding) binding).pwd.setText("");
        });
        ((FragmentUpdatePwdBinding) binding).clearNewPwd.setOnClickListener((View v) -> {
            ((FragmentUpdatePwdBinding) binding).newPwd.setText("");
        });
        ((FragmentUpdatePwdBinding) binding).clearNewPwdConfirm.setOnClickListener((View v) -> {
            ((FragmentUpdatePwdBinding) binding).newPwdConfirm.setText("");
        });
        ((FragmentUpdatePwdBinding) binding).okButton.setOnClickListener((View v) -> {
            ((UpdatePwdPresenter) getP()).changePassword(((FragmentUpdatePwdBinding) binding).newPwd.getText().toString(), ((FragmentUpdatePwdBinding) binding).newPwdConfirm.getText().toString(), ((FragmentUpdatePwdBinding) binding).pwd.getText().toString());
        });
        ((FragmentUpdatePwdBinding) binding).pwd.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            ((FragmentUpdatePwdBinding) binding).clearPwd.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        });
        ((FragmentUpdatePwdBinding) binding).newPwd.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            ((FragmentUpdatePwdBinding) binding).clearNewPwd.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        });
        ((FragmentUpdatePwdBinding) binding).newPwdConfirm.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            ((FragmentUpdatePwdBinding) binding).clearNewPwdConfirm.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_pwd;
    }

    public UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    public Object newP() {
        return createPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Polls once a second rather than listening for text changes, so the icons and the OK
        // state can lag typing by up to a second. The stream passes through NetTransformer and is
        // bound to the fragment's lifecycle.
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(new NetTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(l -> {
                    ((FragmentUpdatePwdBinding) binding).showPwd.setVisibility(((FragmentUpdatePwdBinding) binding).pwd.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
                    ((FragmentUpdatePwdBinding) binding).showNewPwd.setVisibility(((FragmentUpdatePwdBinding) binding).newPwd.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
                    ((FragmentUpdatePwdBinding) binding).showNewPwdConfirm.setVisibility(((FragmentUpdatePwdBinding) binding).newPwdConfirm.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);

                    // Runs on every tick, after the eye icons are updated.
                    updateSubmitState();
                }, ErrorHandler::handle);
    }

    /**
     * Each call first hides the error and disables OK, then decides again from the current text,
     * so no earlier state carries over.
     */
    private void updateSubmitState() {
        ((FragmentUpdatePwdBinding) binding).errorMsg.setVisibility(View.GONE);
        ((FragmentUpdatePwdBinding) binding).okButton.setEnabled(false);

        String oldPwd = ((FragmentUpdatePwdBinding) binding).pwd.getText().toString();
        String newPwd = ((FragmentUpdatePwdBinding) binding).newPwd.getText().toString();
        String newPwdConfirm = ((FragmentUpdatePwdBinding) binding).newPwdConfirm.getText().toString();

        // If any field is empty, the method returns with OK disabled and no error shown.
        if (TextUtils.isEmpty(oldPwd) ||
                TextUtils.isEmpty(newPwd) ||
                TextUtils.isEmpty(newPwdConfirm))  {
            return;
        }
        // For example, new "b" with confirm "c" shows the error and keeps OK disabled, while
        // confirm "b" enables OK. The old password is never compared here.
        if (newPwd.equals(newPwdConfirm)) {
            ((FragmentUpdatePwdBinding) binding).okButton.setEnabled(true);
        } else {
            ((FragmentUpdatePwdBinding) binding).errorMsg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Null responses are ignored. Success is judged by the exact message text, not by the code.
     * Any other message is shown as a toast and the form stays open.
     */
    public void onPasswordChanged(BodyBean<Object> changePasswordBodyBean) {
        if (changePasswordBodyBean == null) {
            return;
        }
        if ("修改成功".equals(changePasswordBodyBean.getMessage())) {
            ToastUtils.show(context, "修改成功", Toast.LENGTH_SHORT);
            // Pops the form after the success toast, returning to the page beneath.
            removeFragment();

            Analytics.trackEventWithLabel(context,"my_set_password_tijiao","设置_修改密码成功");
        } else {
            ToastUtils.show(context, changePasswordBodyBean.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
