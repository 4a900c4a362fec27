/*
 * Main settings page. Each row opens a sub-screen, a dialog or a web page, or triggers logout, and
 * each tap is reported to Analytics with an event id and a label. Cache size and logout are
 * handled by SettingPresenter, which calls back showCacheSize and startMainActivity. The
 * clear-cache dialog is kept in a field so onStop can dismiss it.
 */
package com.zenvevio.lancher.modules.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentSettingBinding;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.modules.dialog.CleanChaceDialogFragment;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.base.BaseFragment;

public class SettingFragment extends BaseFragment  {

    private CleanChaceDialogFragment cleanCacheDialog;

    public SettingFragment() {
    }

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        ((FragmentSettingBinding) binding).titleBar.titleText.setText(R.string.settings);
        ((FragmentSettingBinding) binding).titleBar.backButton.setOnClickListener((View v) -> {
            removeFragment();
        });

        ((FragmentSettingBinding) binding).changePwd.setOnClickListener((View v) -> {
            // Opens the password form in place of this page.
            replace(UpdatePwdFragment.newInstance(), true);

            Analytics.trackEventWithLabel(context,"my_set_password","设置_修改密码");
        });
        ((FragmentSettingBinding) binding).cleanCache.setOnClickListener((View v) -> {
            // The dialog is shown through the child fragment manager, so it belongs to this
            // fragment.
            FragmentManager fm = getChildFragmentManager();
            cleanCacheDialog = CleanChaceDialogFragment.newInstance();
            cleanCacheDialog.show(fm, "CleanChaceDialogFragment");
            // The listener is set after show. Confirming clears the cache, which also recomputes
            // the displayed size, then closes the dialog and logs a separate success event.
            cleanCacheDialog.setClearListener(() -> {
                ((SettingPresenter) getP()).clearCache();
                cleanCacheDialog.dismiss();

                Analytics.trackEventWithLabel(context,"my_set_huancun_queding","设置_清理缓存成功");
            });

            // This event is logged when the dialog opens, whether or not the user confirms.
            Analytics.trackEventWithLabel(context,"my_set_huancun","设置_清理缓存");
        });
        ((FragmentSettingBinding) binding).suggest.setOnClickListener((View v) -> {
            replace(SuggestFragment.newInstance(), true);

            Analytics.trackEventWithLabel(context,"my_set_fankui","设置_意见反馈");
        });
        ((FragmentSettingBinding) binding).aboutUs.setOnClickListener(v -> {
            // The about page URL comes from the intro_url cache entry, with an empty-string
            // default when the entry is absent.
            String url = CacheManager.with(context).get("intro_url", "");
            ZmWebViewActivity.start(context, url, "关于我们");

            Analytics.trackEventWithLabel(context, "my_set_guanyu", "设置_关于我们");
        });
        ((FragmentSettingBinding) binding).versionName.setText("V2.1.1");
        ((FragmentSettingBinding) binding).logout.setOnClickListener((View v) -> {
            ((SettingPresenter) getP()).logout();

            // Logged as soon as the request starts, before its result is known.
            Analytics.trackEventWithLabel(context,"my_set_tuichu","设置_退出登录");
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public Object newP() {
        return createPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cache size is computed during data init, so the row shows a value before any
        // clearing.
        super.initData(savedInstanceState);

        ((SettingPresenter) getP()).computeCacheSize();
    }

    /**
     * Receives the formatted size from SettingPresenter, both on first load and after each clear.
     */
    public void showCacheSize(String cahceSize) {
        ((FragmentSettingBinding) binding).cacheSize.setText(cahceSize);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the dialog when the fragment stops; the null check covers the case where the
        // dialog was never opened.
        if (null != cleanCacheDialog) {
            cleanCacheDialog.dismiss();
        }
    }

    /**
     * Called by SettingPresenter after a successful logout.
     */
    public void startMainActivity() {
        Intent i = new Intent(context, MainActivity.class);
        startActivity(i);
    }

}
