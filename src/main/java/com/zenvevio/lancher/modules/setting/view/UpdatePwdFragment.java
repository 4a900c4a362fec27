/*
 * Change-password form with old, new and confirm fields, each with a show/hide eye and a clear
 * button that is visible only while its field has focus. A one-second timer started in initData
 * polls the fields: it hides the eye of any empty field and enables submit only when all three are
 * filled and the new and confirm values match, showing a mismatch tip otherwise. Submit passes the
 * values to UpdatePwdPresenter.updatePassword, and the response is judged in
 * onChangePasswordResult, where only the exact message "修改成功" counts as success and closes the
 * page.
 */
package com.zenvevio.lancher.modules.setting.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.zenvevio.chat.library.utils.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentUpdatePwdBinding;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.analytics.EventTracker;
import com.zenvevio.lancher.modules.setting.presenter.UpdatePwdPresenter;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.rx.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class UpdatePwdFragment extends ZmBaseFragment {
    /**
     * All three start false, meaning masked; each toggle flips only its own flag.
     */
    private boolean isOldPwdVisible = false;
    private boolean isNewPwdVisible = false;
    private boolean isConfirmPwdVisible = false;

    @Override
    public Object createBasePresenter() {
        return createPresenter();
    }

    public static UpdatePwdFragment newInstance() {
        Bundle args = new Bundle();
        UpdatePwdFragment fragment = new UpdatePwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_pwd;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        String pageTitle = getString(R.string.change_pwd);
        ((FragmentUpdatePwdBinding) binding).titleBar.titleText.setText(pageTitle);

        // 设置导航栏
        ((FragmentUpdatePwdBinding) binding).titleBar.backButton.setOnClickListener(this::onBackClick);

        ((FragmentUpdatePwdBinding) binding).oldPwdEye.setOnClickListener(this::onToggleOldPwdVisibility);
        ((FragmentUpdatePwdBinding) binding).newPwdEye.setOnClickListener(this::onToggleNewPwdVisibility);
        ((FragmentUpdatePwdBinding) binding).confirmPwdEye.setOnClickListener(this::onToggleConfirmPwdVisibility);
        ((FragmentUpdatePwdBinding) binding).clearOldPwdButton.setOnClickListener(this::clearOldPwd);
        ((FragmentUpdatePwdBinding) binding).clearNewPwdButton.setOnClickListener(this::clearNewPwd);
        ((FragmentUpdatePwdBinding) binding).clearConfirmPwdButton.setOnClickListener(this::clearConfirmPwd);
        ((FragmentUpdatePwdBinding) binding).submitButton.setOnClickListener(this::onSubmitClick);
        ((FragmentUpdatePwdBinding) binding).oldPwdInput.setOnFocusChangeListener(this::onOldPwdFocusChanged);
        ((FragmentUpdatePwdBinding) binding).newPwdInput.setOnFocusChangeListener(this::onNewPwdFocusChanged);
        ((FragmentUpdatePwdBinding) binding).confirmPwdInput.setOnFocusChangeListener(this::onConfirmPwdFocusChanged);
    }

    private void onBackClick(View view) {
        navigateBack();
    }

    /**
     * Uses the shared singleton transformation methods; the cursor then goes back to the end, so
     * with four characters typed the selection becomes 4.
     */
    private void onToggleOldPwdVisibility(View view) {
        isOldPwdVisible = !isOldPwdVisible;
        ((FragmentUpdatePwdBinding) binding).oldPwdInput.setTransformationMethod(isOldPwdVisible ?
                HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
        ((FragmentUpdatePwdBinding) binding).oldPwdEye.setImageResource(isOldPwdVisible ?
                R.drawable.icon_eye_open :
                R.drawable.icon_eye_close);
        int length = ((FragmentUpdatePwdBinding) binding).oldPwdInput.getText().toString().length();
        ((FragmentUpdatePwdBinding) binding).oldPwdInput.setSelection(length);
    }

    private void onToggleNewPwdVisibility(View view) {
        isNewPwdVisible = !isNewPwdVisible;
        ((FragmentUpdatePwdBinding) binding).newPwdInput.setTransformationMethod(isNewPwdVisible ?
                HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
        ((FragmentUpdatePwdBinding) binding).newPwdEye.setImageResource(isNewPwdVisible ?
                R.drawable.icon_eye_open :
                R.drawable.icon_eye_close);
        int length = ((FragmentUpdatePwdBinding) binding).newPwdInput.getText().toString().length();
        ((FragmentUpdatePwdBinding) binding).newPwdInput.setSelection(length);
    }

    private void onToggleConfirmPwdVisibility(View view) {
        isConfirmPwdVisible = !isConfirmPwdVisible;
        ((FragmentUpdatePwdBinding) binding).confirmPwdInput.setTransformationMethod(isConfirmPwdVisible ?
                HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
        ((FragmentUpdatePwdBinding) binding).confirmPwdEye.setImageResource(isConfirmPwdVisible ?
                R.drawable.icon_eye_open :
                R.drawable.icon_eye_close);
        int length = ((FragmentUpdatePwdBinding) binding).confirmPwdInput.getText().toString().length();
        ((FragmentUpdatePwdBinding) binding).confirmPwdInput.setSelection(length);
    }

    /**
     * Submit state does not react to clearing directly; the next timer tick, up to a second later,
     * disables submit.
     */
    private void clearOldPwd(View view) {
        ((FragmentUpdatePwdBinding) binding).oldPwdInput.setText("");
    }

    private void clearNewPwd(View view) {
        ((FragmentUpdatePwdBinding) binding).newPwdInput.setText("");
    }

    private void clearConfirmPwd(View view) {
        ((FragmentUpdatePwdBinding) binding).confirmPwdInput.setText("");
    }

    private void onSubmitClick(View view) {
        UpdatePwdPresenter presenter = (UpdatePwdPresenter) getPresenter();
        // Arguments go in the order new, confirm, old, which must match the presenter's parameter
        // order.
        presenter.updatePassword(((FragmentUpdatePwdBinding) binding).newPwdInput.getText().toString(), ((FragmentUpdatePwdBinding) binding).confirmPwdInput.getText().toString(), ((FragmentUpdatePwdBinding) binding).oldPwdInput.getText().toString());
    }

    /**
     * GONE on blur, so the clear button takes no space while its field is not focused.
     */
    private void onConfirmPwdFocusChanged(View v, boolean hasFocus) {
        ((FragmentUpdatePwdBinding) binding).clearConfirmPwdButton.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    private void onNewPwdFocusChanged(View v, boolean hasFocus) {
        ((FragmentUpdatePwdBinding) binding).clearNewPwdButton.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    private void onOldPwdFocusChanged(View v, boolean hasFocus) {
        ((FragmentUpdatePwdBinding) binding).clearOldPwdButton.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The first tick comes after one second and then one every second until the lifecycle
        // binding ends the stream; before it, the eyes and submit button keep their layout states.
        // Errors go to ErrorHandler.handle.
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(new SchedulerTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(time -> {
                    updateClearIcons(time);
                }, ErrorHandler::handle);
    }

    /**
     * The tick value is not used; each tick recomputes from the current texts. INVISIBLE keeps
     * each eye's space, so the fields do not shift when text appears.
     */
    private void updateClearIcons(Long time) throws Exception {
        ((FragmentUpdatePwdBinding) binding).oldPwdEye.setVisibility(((FragmentUpdatePwdBinding) binding).oldPwdInput.getText().toString().length() == 0 ?
                View.INVISIBLE :
                View.VISIBLE);
        ((FragmentUpdatePwdBinding) binding).newPwdEye.setVisibility(((FragmentUpdatePwdBinding) binding).newPwdInput.getText().toString().length() == 0 ?
                View.INVISIBLE :
                View.VISIBLE);
        ((FragmentUpdatePwdBinding) binding).confirmPwdEye.setVisibility(((FragmentUpdatePwdBinding) binding).confirmPwdInput.getText().toString().length() == 0 ?
                View.INVISIBLE :
                View.VISIBLE);

        updateSubmitState();
    }

    /**
     * Resets to disabled with no tip, then enables only a full, matching form. Example: with old
     * filled, new "abc" and confirm "abd" show the tip and leave submit off; changing confirm to
     * "abc" hides the tip and enables submit; any empty field leaves both reset.
     */
    private void updateSubmitState() {
        ((FragmentUpdatePwdBinding) binding).pwdMismatchTip.setVisibility(View.GONE);
        ((FragmentUpdatePwdBinding) binding).submitButton.setEnabled(false);

        String oldPwd = ((FragmentUpdatePwdBinding) binding).oldPwdInput.getText().toString();
        String newPwd = ((FragmentUpdatePwdBinding) binding).newPwdInput.getText().toString();
        String confirmedPwd = ((FragmentUpdatePwdBinding) binding).confirmPwdInput.getText().toString();
        if (TextUtils.isEmpty(oldPwd)
                || TextUtils.isEmpty(newPwd)
                || TextUtils.isEmpty(confirmedPwd)) {
            return;
        }

        if (newPwd.equals(confirmedPwd)) {
            ((FragmentUpdatePwdBinding) binding).submitButton.setEnabled(true);
        } else {
            ((FragmentUpdatePwdBinding) binding).pwdMismatchTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null result is ignored. Success is decided by comparing the message text, not a status
     * code; any other message is only shown as a toast and the page stays open.
     */
    public void onChangePasswordResult(CommonBaseBean<Object> result) {
        if (result == null) {
            return;
        }

        // 修改密码成功就直接退出
        if ("修改成功".equals(result.getMessage())) {
            ToastUtils.show(context, "修改成功", 0);
            navigateBack();

            EventTracker.onEvent(context, "my_set_password_tijiao", "设置_修改密码成功");
        } else {
            ToastUtils.show(context, result.getMessage(), 0);
        }
    }
}
