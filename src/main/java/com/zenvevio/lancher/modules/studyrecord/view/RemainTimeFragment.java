/*
 * Tab that shows remaining and total purchased class counts and leads to the buying-detail screen.
 * initData asks RemainTimePresenter to load. showRemainTime writes the values to the views and
 * keeps the purchased total, which the button later forwards as a string to BuyingDetailActivity.
 * setProgressVisible and setContentVisible switch between the loading and content areas.
 */
package com.zenvevio.lancher.modules.studyrecord.view;

import android.os.Bundle;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.databinding.FragmentRemainTimeBinding;
import com.zenvevio.lancher.modules.studyrecord.presenter.RemainTimePresenter;
import com.zenvevio.lancher.nethttp.bean.RemainClassHour;

public class RemainTimeFragment extends ZmBaseFragment<FragmentRemainTimeBinding, RemainTimePresenter> {

	/**
	 * Stays 0 until showRemainTime runs, so tapping the button before data arrives passes "0.0".
	 */
	private double totalBuyHours;

	@Override
	public void bindUI(View rootView) {
		super.bindUI(rootView);
		binding.btnBuyingDetail.setOnClickListener(this::onBuyDetailClick);
	}

	private void onBuyDetailClick(View view) {
		// String.valueOf on a double includes a decimal part, so 20 is forwarded as "20.0" and
		// shown that way on the next screen.
		BuyingDetailActivity.start(context, String.valueOf(totalBuyHours));
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		getPresenter().loadRemainTime();
	}

	@Override
	public RemainTimePresenter createPresenter() {
		return new RemainTimePresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_remain_time;
	}

	public void setProgressVisible(boolean visible) {
		binding.progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setContentVisible(boolean visible) {
		binding.contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void showRemainTime(RemainClassHour remainClassHour) {
		totalBuyHours = remainClassHour.getTotalBuyClass();

		binding.tvLeftClass.setText(String.valueOf(remainClassHour.getTotalLeftClass()));
		binding.tvLeftHour.setText("\u5269\u4f59\u65f6\u957f\uff1a" + remainClassHour.getTotalLeftHour() + "\u5c0f\u65f6");
		// totalBuyHours is concatenated as a double, so whole counts appear with .0, for example
		// 12.0.
		binding.tvTotalBuyClass.setText("\u7d2f\u8ba1\u8d2d\u4e70\u8bfe\u65f6\uff1a" + totalBuyHours + "\u8282");
	}

}
