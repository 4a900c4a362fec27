package com.zenvevio.chat.library.dependence.basecomponents;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.zenvevio.common.base.BundleData;
import com.zenvevio.common.base.ZmContext;
import com.zenvevio.lancher.modules.dialog.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BasicActivity extends BasicAppCompatActivity implements ZmContext {

    private Unbinder unbinder;

    protected LoadingDialog loadingDialog;

    protected Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        if (getBackgroundColorId() != 0) {
            getWindow().getDecorView().setBackgroundResource(getBackgroundColorId());
        }
        unbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    protected abstract int getLayoutId();

    /** The window's background colour; 0 keeps the theme's. */
    protected int getBackgroundColorId() {
        return 0;
    }

    public void showLoading() {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    protected void setupToolbar(Toolbar toolbar, String titleText) {
        if (TextUtils.isEmpty(titleText)) {
            toolbar.setTitle("");
        } else {
            toolbar.setTitle(titleText);
        }
        setSupportActionBar(toolbar);
    }

    protected void setupBackToolbar(final Toolbar toolbar, String titleText) {
        setupToolbar(toolbar, titleText);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!interceptsBackNavigation()) {
                    finish();
                }
            }
        });
    }

    protected void setupToolbarTitleRes(final Toolbar toolbar, int titleRes) {
        setupBackToolbar(toolbar, getResources().getString(titleRes));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public Bundle getArguments() {
        return getIntent().getExtras();
    }

    @Override
    public BundleData getBundleData() {
        return BundleData.Builder.parse(getIntent().getExtras());
    }

    @Override
    public ImmersionBar getImmersionBar() {
        return ImmersionBar.with(this);
    }

    protected boolean interceptsBackNavigation() {
        return false;
    }
}
