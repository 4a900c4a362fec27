package com.zenvevio.chat.library.dependence.basecomponents;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.zenvevio.lancher.modules.dialog.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BasicActivity extends BasicAppCompatActivity {

    private Unbinder unbinder;

    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
    }

    protected abstract int getLayoutId();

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

    protected boolean interceptsBackNavigation() {
        return false;
    }
}
