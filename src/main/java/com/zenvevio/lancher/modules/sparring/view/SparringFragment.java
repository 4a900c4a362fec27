/*
 * Shows a paged list of lesson reports with pull-to-refresh and load-more. reloadData resets to
 * page 1 and asks SparringPresenter for the first 15 reports. showPage replaces the list or
 * switches to the empty view, while appendReports adds a later page and advances pageIndex. The
 * list reloads whenever the fragment resumes while visible or becomes unhidden. Tapping a report
 * opens SparringDetailActivity, and the sample button opens a web page whose URL the server may
 * replace when the list comes back empty.
 */
package com.zenvevio.lancher.modules.sparring.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenvevio.chat.library.dependence.config.UrlConfig;
import com.zenvevio.chat.library.widgets.recyclerview.RecyclerItemDecoration;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.databinding.FragmentSparringBinding;
import com.zenvevio.lancher.modules.sparring.adapter.SparringAdapter;
import com.zenvevio.lancher.modules.sparring.model.ReportPageBean;
import com.zenvevio.lancher.modules.sparring.presenter.SparringPresenter;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.utils.ClickUtils;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lancher.widgets.MusicalNoteHeader;

import java.util.ArrayList;
import java.util.List;

public class SparringFragment extends ZmBaseFragment<SparringPresenter, FragmentSparringBinding> {

    private SparringAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * One-based page number; a refresh resets it to 1, and each load-more advances it once its
     * page arrives.
     */
    private int pageIndex = 1;
    /**
     * Default sample page; changed only by showPage, when a list comes back empty with a non-empty
     * sample URL.
     */
    private String sampleUrl = UrlConfig.getSparringSampleUrl();

    public static SparringFragment newInstance() {
        Bundle args = new Bundle();
        SparringFragment fragment = new SparringFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object createPresenterObject() {
        return createPresenter();
    }

    public SparringPresenter createPresenter() {
        return new SparringPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new SparringAdapter(mContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerItemDecoration((int) getResources().getDimension(R.dimen.x1)));
        binding.recyclerView.setAdapter(adapter);
        initListener();

        // Swaps headers by scroll state. Dragging shows the scrolling header, and coming to rest
        // with the first item fully visible restores the idle one. Settling, or resting further
        // down, keeps whichever header is shown.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.scrollingHeader.setVisibility(View.VISIBLE);
                    binding.idleHeader.setVisibility(View.INVISIBLE);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    binding.scrollingHeader.setVisibility(View.INVISIBLE);
                    binding.idleHeader.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initListener() {
        binding.refreshLayout.setRefreshHeader(new MusicalNoteHeader(mContext));

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        adapter.setOnClickPresenter(this::onReportClick);

        binding.sampleButton.setOnClickListener(this::onSampleClick);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page; pageIndex advances only when that page is appended.
        getPresenter().getReportPage(pageIndex + 1, 15);
    }

    private void onReportClick(View view, ReportPageBean.ListBean item) {
        // Ignores rapid repeat taps on the same view id, so one burst of taps opens the detail
        // screen once.
        if (!ClickUtils.isFastClick(view.getId())) {
            SparringDetailActivity.start(mContext, item.getLessonId());
            EventTracker.track(mContext, "report_check", "陪练单_查看报告");
        }
    }

    private void onSampleClick(View view) {
        ZmWebViewActivity.start(mContext, sampleUrl, "陪练单示例");
        EventTracker.track(mContext, "report_sample", "陪练报告_示例");
    }

    /**
     * The 15 here must match the size checks in showPage and appendReports, which compare each
     * batch against it.
     */
    private void reloadData() {
        pageIndex = 1;
        binding.refreshLayout.a(true);
        getPresenter().getFirstPage(15);
    }

    @Override
    protected boolean isUseLoadingView() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sparring;
    }

    @Override
    protected int getBackgroundColor() {
        return R.color.bg_main;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads from page 1.
        if (!hidden) reloadData();
    }

    public void showPage(ReportPageBean page) {
        binding.refreshLayout.n();

        // page itself must not be null. An empty or missing list hides the refresh layout in
        // favour of the empty view.
        List<ReportPageBean.ListBean> reportList = page.getReportList();
        if (reportList == null || reportList.size() == 0) {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(page.getStudentEvaluateExampleH5Url())) {
                sampleUrl = page.getStudentEvaluateExampleH5Url();
            }
        } else {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            // Replaces, rather than appends to, the adapter's data.
            adapter.setData(reportList);

            // A first page shorter than the 15 requested, e.g. 9 items, is the case that calls
            // a(false).
            if (reportList.size() < 15) {
                binding.refreshLayout.a(false);
            }
        }
    }

    public void appendReports(List<ReportPageBean.ListBean> data) {
        binding.refreshLayout.o();
        // A null batch changes nothing else: pageIndex stays, so the next load-more asks for the
        // same page again.
        if (data == null) return;

        pageIndex++;
        adapter.addData(data);

        if (data.size() < 15) {
            binding.refreshLayout.a(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden, because onHiddenChanged reloads once the fragment is shown.
        if (!isHidden())
            reloadData();

        EventTracker.track(mContext, "report", "陪练报告");
    }

    public void finishRefreshLoad() {
        binding.refreshLayout.n();
        binding.refreshLayout.o();
    }

    public void clearList() {
        // Empties the list and resets paging, so the next load-more asks for page 2.
        adapter.setData(new ArrayList<>());
        pageIndex = 1;
    }
}
