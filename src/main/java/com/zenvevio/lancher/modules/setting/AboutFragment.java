/*
 * About screen. It sets the title bar text, pops itself on back, and on data init asks
 * AboutPresenter for the app version, which comes back through showVersion.
 */
package com.zenvevio.lancher.modules.setting;

import android.os.Bundle;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.AboutFragmentBinding;
import com.zenvevio.mvp.base.BaseFragment;

public class AboutFragment extends BaseFragment {

    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        ((AboutFragmentBinding) binding).titleBar.titleText.setText(R.string.about_us);
        ((AboutFragmentBinding) binding).titleBar.backButton.setOnClickListener((View v) -> {
            removeFragment();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ((AboutPresenter) getP()).loadVersionName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    public AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    /**
     * The base class calls newP for the presenter; the cast in initData relies on this returning
     * an AboutPresenter.
     */
    @Override
    public Object newP() {
        return createPresenter();
    }

    /**
     * Called by AboutPresenter.loadVersionName once the version string is known.
     */
    public void showVersion(String versionName) {
        ((AboutFragmentBinding) binding).versionText.setText(versionName);
    }
}
