/*
 * Shows a titled screen whose title-bar back button and system back both close it. It supplies a
 * fixed layout and no options menu.
 */
package com.zenvevio.lancher.modules.sparetime;

import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivitySpareTimeBinding;
import com.zenvevio.mvp.mvp.BasePresenter;

public class SpareTimeActivity extends ZmBaseActivity<ActivitySpareTimeBinding, BasePresenter> {
    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        binding.titleBar.title.setText(R.string.lay_lesson_history);
        binding.titleBar.backButton.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spare_time;
    }
}
