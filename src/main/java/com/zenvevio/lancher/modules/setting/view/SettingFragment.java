/*
 * Shows the settings list: on init it asks SettingPresenter for the cache size, which comes back
 * through setCacheSizeText, and its rows open sub-pages (change password, feedback, account
 * security), the about web page, a confirm dialog for clearing the cache, or a logout through the
 * presenter. Most taps also record an analytics event through EventTracker. navigateToMain is a
 * public hook that opens the main screen.
 */
package com.zenvevio.lancher.modules.setting.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.zenvevio.chat.library.dependence.config.UrlConfig;
import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentSettingBinding;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.analytics.EventTracker;
import com.zenvevio.lancher.modules.setting.presenter.SettingPresenter;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.widgets.dialog.SimpleDialogFragment;

public class SettingFragment extends ZmBaseFragment {

    @Override
    public Object createBasePresenter() {
        return createPresenter();
    }

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The size is only requested here; the text appears on the clear-cache row once
        // setCacheSizeText is called.
        super.initData(savedInstanceState);

        ((SettingPresenter) getPresenter()).loadCacheSize();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        String settings = getString(R.string.settings);
        ((FragmentSettingBinding) binding).titleBar.titleText.setText(settings);

        // 设置导航栏
        ((FragmentSettingBinding) binding).titleBar.backButton.setOnClickListener(this::onBackClick);
        ((FragmentSettingBinding) binding).changePwdItem.setOnClickListener(this::onChangePasswordClick);
        ((FragmentSettingBinding) binding).clearCacheItem.setOnClickListener(this::onClearCacheClick);
        ((FragmentSettingBinding) binding).feedbackItem.setOnClickListener(this::onFeedbackClick);
        ((FragmentSettingBinding) binding).aboutItem.setOnClickListener(this::onAboutClick);
        ((FragmentSettingBinding) binding).versionItem.setTextRight("V3.10.0");
        ((FragmentSettingBinding) binding).accountSecurityItem.setOnClickListener(this::onAccountSecurityClick);
        ((FragmentSettingBinding) binding).logoutItem.setOnClickListener(this::onLogoutClick);
    }

    private void onBackClick(View view) {
        navigateBack();
    }

    /**
     * 修改密码
     */
    private void onChangePasswordClick(View view) {
        addFragment(UpdatePwdFragment.newInstance(), true);
        EventTracker.onEvent(context, "my_set_password", "设置_修改密码");
    }

    /**
     * 清理缓存
     */
    private void onClearCacheClick(View view) {
        // Cancel just dismisses the dialog; confirm goes through onCacheCleared. The dialog is
        // shown in the child fragment manager under the tag "cleanCache".
        SimpleDialogFragment
                .newInstance(getString(R.string.clean_info), "")
                .setOnCancelClickListener(DialogFragment::dismiss)
                .setOnConfirmClickListener(fragment -> onCacheCleared(fragment))
                .show(getChildFragmentManager(), "cleanCache");
        // This event records opening the dialog, whatever the user then chooses.
        EventTracker.onEvent(context, "my_set_huancun", "设置_清理缓存");
    }

    /**
     * Dismisses before clearing, and logs the cleared event right after calling clearCache rather
     * than on any result from it.
     */
    private void onCacheCleared(SimpleDialogFragment fragment) {
        fragment.dismiss();
        ((SettingPresenter) getPresenter()).clearCache();
        EventTracker.onEvent(context, "my_set_huancun_queding", "设置_清理缓存成功");
    }

    /**
     * 反馈意见
     */
    private void onFeedbackClick(View view) {
        addFragment(SuggestFragment.newInstance(), true);
        EventTracker.onEvent(context, "my_set_fankui", "设置_意见反馈");
    }

    private void onAboutClick(View view) {
        // The web page title is passed as a fixed literal.
        ZmWebViewActivity.start(context, UrlConfig.getAboutUsUrl(), "关于我们");
        EventTracker.onEvent(context, "my_set_guanyu", "设置_关于我们");
    }

    /**
     * The only row here that opens a page without logging an event.
     */
    private void onAccountSecurityClick(View view) {
        addFragment(AccountSecurityFragment.newInstance(), true);
    }

    /**
     * The event is logged right after logout is requested, without waiting for its outcome.
     */
    private void onLogoutClick(View view) {
        ((SettingPresenter) getPresenter()).logout();
        EventTracker.onEvent(context, "my_set_tuichu", "设置_退出登录");
    }

    /**
     * Writes into the right-hand text of the clear-cache row.
     */
    public void setCacheSizeText(String cacheSize) {
        ((FragmentSettingBinding) binding).clearCacheItem.setTextRight(cacheSize);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void navigateToMain() {
        MainActivity.start(context);
    }
}
