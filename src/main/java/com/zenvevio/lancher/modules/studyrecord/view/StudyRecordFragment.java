/*
 * First tab of the study-record screen: a paged list of StudyRecord rows loaded through
 * StudyRecordListPresenter. initData requests page 1 and showFirstPage replaces the rows.
 * onLoadMoreRequested fetches the next page only when at least a full page is shown. appendPage
 * adds rows and ends loading when a page comes back short.
 */
package com.zenvevio.lancher.modules.studyrecord.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.databinding.FragmentStudyrecordBinding;
import com.zenvevio.lancher.modules.studyrecord.adapter.StudyRecordAdapter;
import com.zenvevio.lancher.modules.studyrecord.model.StudyRecord;
import com.zenvevio.lancher.modules.studyrecord.presenter.StudyRecordListPresenter;

import java.util.Collection;
import java.util.List;

public class StudyRecordFragment extends
		ZmBaseFragment<FragmentStudyrecordBinding, StudyRecordListPresenter> implements BaseQuickAdapter.RequestLoadMoreListener {

	/**
	 * Number of the next page to request. It is advanced each time a page is delivered.
	 */
	private int page = 1;
	private final int pageSize = 15;

	private StudyRecordAdapter adapter;

	/**
	 * Sets an empty arguments bundle. StudyRecordActivity creates this fragment with the
	 * constructor instead.
	 */
	public static StudyRecordFragment newInstance() {
		Bundle args = new Bundle();
		StudyRecordFragment fragment = new StudyRecordFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	
	@Override
	public StudyRecordListPresenter createPresenter() {
		return new StudyRecordListPresenter();
	}

	@Override
	public void bindUI(View rootView) {
		super.bindUI(rootView);
		adapter = new StudyRecordAdapter(null);
		// Tying the listener to recyclerView lets the adapter call onLoadMoreRequested when the
		// list reaches its end.
		adapter.setOnLoadMoreListener(StudyRecordFragment.this, binding.recyclerView);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		getPresenter().loadStudyRecords(page, pageSize);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_studyrecord;
	}


	public void setProgressVisible(boolean visible) {
		binding.progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Hides or shows only the list; the progress layout is toggled separately through
	 * setProgressVisible.
	 */
	public void setListVisible(boolean visible) {
		binding.recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onLoadMoreRequested() {
		// A short list means every page is already loaded
		if (adapter.getData().size() < pageSize) {
			adapter.loadMoreEnd();
		} else {
			// page already points past the last delivered page, so this asks for the next one.
			getPresenter().loadStudyRecords(page, pageSize);
		}
	}

	/**
	 * setNewData replaces any existing rows, and page moves from 1 to 2 after this first delivery.
	 */
	public void showFirstPage(List<StudyRecord> data) {
		++page;
		adapter.setNewData(data);
	}

	/**
	 * Loading ends at the first short page: with pages of 15, 15 and 4 items, the third is shorter
	 * than pageSize, so loading stops after 34 rows.
	 */
	public void appendPage(List<StudyRecord> data) {
		++page;
		adapter.addData(data);
		adapter.loadMoreComplete();
		if (data.size() < pageSize) {
			adapter.loadMoreEnd();
		}
	}

	/**
	 * page is not advanced, so the next load request asks for the same page again.
	 */
	public void onLoadMoreFailed() {
		adapter.loadMoreFail();
	}
}
