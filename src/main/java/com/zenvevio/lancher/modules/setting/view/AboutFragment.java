/*
 * About screen built on ZmBaseFragment. bindUI sets the title and the back action, initData asks
 * an AboutPresenter to loadVersion, and showVersion writes a version string into tvVersion.
 */
package com.zenvevio.lancher.modules.setting.view;

import android.os.Bundle;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentAboutBinding;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.modules.setting.presenter.AboutPresenter;

public class AboutFragment extends ZmBaseFragment {

    @Override
    public Object createPresenter() {
        // Returns a fresh AboutPresenter on each call; initData casts getPresenter() back to that
        // type.
        return newPresenter();
    }

    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        // The base class runs first. The casts that follow assume binding holds a
        // FragmentAboutBinding for the layout returned by getLayoutId.
        super.bindUI(rootView);
        ((FragmentAboutBinding) binding).titleBar.tvTitle.setText(R.string.about_us);
        ((FragmentAboutBinding) binding).titleBar.ivBack.setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View v) {
        goBack();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ((AboutPresenter) getPresenter()).loadVersion();
    }

    public AboutPresenter newPresenter() {
        return new AboutPresenter();
    }

    public void showVersion(String versionName) {
        ((FragmentAboutBinding) binding).tvVersion.setText(versionName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }
}
