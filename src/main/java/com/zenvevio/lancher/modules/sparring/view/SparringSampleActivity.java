/*
 * Shows a fixed list of four sample pictures in a vertical RecyclerView beneath a transparent
 * title bar. bindUI sets up the title bar, creates the SampleAdapter, fills it from
 * buildSampleList and registers the click callback. Both the back arrow and a tap on any sample
 * just close the screen through onBackPressed.
 */
package com.zenvevio.lancher.modules.sparring.view;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.sobot.chat.widget.kpswitch.util.StatusBarHeightUtil;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivitySparringSampleBinding;
import com.zenvevio.lancher.modules.sparring.adapter.SampleAdapter;
import com.zenvevio.lancher.modules.sparring.model.SampleEntity;
import com.zenvevio.mvp.mvp.DefaultPresenter;

import java.util.ArrayList;
import java.util.List;

public class SparringSampleActivity extends ZmBaseActivity<ActivitySparringSampleBinding,DefaultPresenter> {

    private SampleAdapter adapter;

    @Override
    public void bindUI(View view) {
        super.bindUI(view);
        // The title bar background is transparent, matching the transparent colour that
        // getStatusBarColor returns for the status bar.
        binding.titleBar.titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
        // Push the title bar below the status bar
        ((RelativeLayout.LayoutParams) binding.titleBar.titleLayout.getLayoutParams()).topMargin = StatusBarHeightUtil.getStatusBarHeight(context);
        adapter = new SampleAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setData(buildSampleList());
        adapter.setItemPresenter(this::onSampleClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The tapped sample is not used or stored. Selecting any entry simply closes the screen, the
     * same as the back arrow.
     */
    private void onSampleClick(View view, SampleEntity sample) {
        onBackPressed();
    }

    /**
     * Builds the four entries shown. Each pairs a drawable with a boolean flag that is true only
     * for the fourth entry; SampleEntity and SampleAdapter decide what that flag means.
     */
    private List<SampleEntity> buildSampleList() {
        List<SampleEntity> list = new ArrayList<>();
        list.add(new SampleEntity(R.drawable.pic_example_first, false));
        list.add(new SampleEntity(R.drawable.pic_example_second, false));
        list.add(new SampleEntity(R.drawable.pic_example_third, false));
        list.add(new SampleEntity(R.drawable.pic_example_fourth, true));
        return list;
    }

    @Override
    public int getThemeMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sparring_sample;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }
}
