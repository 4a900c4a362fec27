/*
 * Hosts two tabs, study records and remaining time, in a ViewPager linked to a tab strip. start
 * stores the wanted tab index in the intent. bindUI reads it before building the pager, so
 * initTabs can select that page once everything is wired. Tapping a tab scrolls the pager smoothly
 * to it.
 */
package com.zenvevio.lancher.modules.studyrecord.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityStudyRecordBinding;
import com.zenvevio.lancher.modules.studyrecord.presenter.StudyRecordPresenter;
import com.zenvevio.lancher.modules.tablature.adapter.SearchPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StudyRecordActivity extends ZmBaseActivity<ActivityStudyRecordBinding,StudyRecordPresenter> {

	/**
	 * These indices match the order in which initTabs adds the fragments. Reordering the fragments
	 * changes which constant opens which tab.
	 */
	public static final int TAB_STUDY_RECORD = 0;
	public static final int TAB_REMAIN_TIME = 1;

	private int tabIndex;
	private SearchPagerAdapter pagerAdapter;

	public static void start(Context context, int tab) {
		Intent intent = new Intent(context, StudyRecordActivity.class);
		intent.putExtra("tabIndex", tab);
		context.startActivity(intent);
	}

	public static void startStudyRecord(Context context) {
		start(context, TAB_STUDY_RECORD);
	}

	public static void startRemainTime(Context context) {
		start(context, TAB_REMAIN_TIME);
	}

	@Override
	public void bindUI(View rootView) {
		super.bindUI(rootView);
		readTabIndex();
		initTabs();
	}

	private void readTabIndex() {
		Intent intent = getIntent();
		// Falls back to TAB_STUDY_RECORD (0) when the extra is missing.
		tabIndex = intent.getIntExtra("tabIndex", 0);
	}

	private void onBackClick(View view) {
		finish();
	}

	public void initTabs() {
		binding.ivBack.setOnClickListener(this::onBackClick);
		List<Fragment> list = new ArrayList<>();
    	list.add(new StudyRecordFragment());
		list.add(new RemainTimeFragment());

		pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), list, this);
		// Titles are listed in the same order as the fragments above.
		pagerAdapter.setTitles(new String[]{getString(R.string.study_record),getString(R.string.remain_time)});
		binding.viewPager.setAdapter(pagerAdapter);

		// setViewPager links the strip to the pager. The listener below also moves the pager when
		// a tab is tapped, and reselecting a tab does nothing.
		binding.tabLayout.setViewPager(binding.viewPager);
		binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int index) {
				binding.viewPager.setCurrentItem(index, true);
			}

			@Override
			public void onTabReselect(int index) { }
		});

		// Applied after the adapter and the strip are set, so the requested index lands on a
		// populated pager; this first jump is not smooth-scrolled.
		binding.viewPager.setCurrentItem(tabIndex);
	}

	@Override
	public int getThemeMode() {
		return 0;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_study_record;
	}

}
