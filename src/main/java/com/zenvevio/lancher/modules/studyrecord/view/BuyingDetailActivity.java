/*
 * Lists purchase records page by page and shows a purchased total handed in by the caller. start
 * puts the total into the intent, bindUI reads it and builds the list, and initData asks
 * BuyingDetailPresenter for page 1. showFirstPage, appendPage and onLoadMoreFailed are the public
 * methods that apply loaded pages to the adapter. The page field and pageSize together decide what
 * the next load-more request asks for and when loading stops.
 */
package com.zenvevio.lancher.modules.studyrecord.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityBuyingDetailBinding;
import com.zenvevio.lancher.modules.studyrecord.adapter.BuyingDetailAdapter;
import com.zenvevio.lancher.modules.studyrecord.model.BuyingDetail;
import com.zenvevio.lancher.modules.studyrecord.presenter.BuyingDetailPresenter;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.utils.HighlightTextHelper;

import java.util.Collection;
import java.util.List;

public class BuyingDetailActivity extends
		ZmBaseActivity<ActivityBuyingDetailBinding, BuyingDetailPresenter>
		implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
	private String totalBuyingTime = "";
	/**
	 * Number of the next page to request. It starts at 1 and is incremented by showFirstPage and
	 * appendPage, so once the first page arrives the next load asks for page 2.
	 */
	private int page = 1;
	/**
	 * Sent with every request, and also the threshold used to decide that no further pages exist.
	 */
	private final int pageSize = 15;

	private BuyingDetailAdapter adapter;

	public static void start(Context context, String totalBuyingTime) {
		Intent intent = new Intent(context, BuyingDetailActivity.class);
		intent.putExtra("totalBuyingTime", totalBuyingTime);
		context.startActivity(intent);
	}

	@Override
	public void bindUI(View rootView) {
		super.bindUI(rootView);
		// Runs first so the label built below uses the passed total rather than the empty initial
		// value.
		readTotalBuyingTime();
		binding.titleBar.tvTitle.setText(R.string.buying_detail);
		binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
		String text = getString(R.string.total_buying_time, totalBuyingTime);
		// The format resource inserts the total into the sentence, and the total is passed again
		// with a colour and a 1.5 scale to highlightScaled.
		HighlightTextHelper.highlightScaled(context, binding.tvTotalBuyingTime, R.color.bg_main, 1.5f, text, totalBuyingTime);
		adapter = new BuyingDetailAdapter(null);
		adapter.setOnItemChildClickListener(BuyingDetailActivity.this);
		// Tying the load-more listener to recyclerView lets the adapter call onLoadMoreRequested
		// when the list is scrolled to its end.
		adapter.setOnLoadMoreListener(BuyingDetailActivity.this, binding.recyclerView);
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
	}

	private void onBackClick(View view) {
		onBackPressed();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		getPresenter().loadBuyingDetails(page, pageSize);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// position indexes the adapter's data list. The protocol line is the only child view the
		// adapter registers, so any child click opens that record's protocol URL, using the
		// protocol name as the title.
		BuyingDetail buyingDetail = (BuyingDetail)adapter.getData().get(position);
		ZmWebViewActivity.start(context, buyingDetail.getProtocolUrl(),
				buyingDetail.getProtocol());
	}

	@Override
	public void onLoadMoreRequested() {
		// A short list means every page is already loaded
		if (adapter.getData().size() < pageSize) {
			adapter.loadMoreEnd();
		} else {
			// page already points past the last delivered page, so this asks for the following
			// one.
			getPresenter().loadBuyingDetails(page, pageSize);
		}
	}

	private void readTotalBuyingTime() {
		Intent intent = getIntent();
		// getStringExtra returns null when the extra is absent, and that null replaces the empty
		// default.
		totalBuyingTime = intent.getStringExtra("totalBuyingTime");
	}

	public void showFirstPage(List<BuyingDetail> data) {
		// Advances page so the next load-more asks for the following page. setNewData replaces any
		// rows already shown.
		++page;
		adapter.setNewData(data);
	}

	/**
	 * Appends rows and clears the loading state. A page shorter than pageSize marks the end: for
	 * example, pages of 15 then 7 items stop further requests.
	 */
	public void appendPage(List<BuyingDetail> data) {
		++page;
		adapter.addData(data);
		adapter.loadMoreComplete();
		if (data.size() < pageSize) {
			adapter.loadMoreEnd();
		}
	}

	/**
	 * page is left unchanged, so the next load request asks for the same page again.
	 */
	public void onLoadMoreFailed() {
		adapter.loadMoreFail();
	}

	@Override
	public BuyingDetailPresenter createPresenter() {
		return new BuyingDetailPresenter();
	}

	@Override
	public int getThemeMode() {
		return 0;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_buying_detail;
	}

}
