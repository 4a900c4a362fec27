/*
 * Hosts the report screen, wiring the refresh layout, list and buttons to SparringPresenter and
 * receiving its results through public methods. Each reset reloads page 1, whose state picks one
 * of four panels via showState, and only state 3 fills the list through showReports. Load-more
 * results come back through appendReports, which advances page. Login redirects and network errors
 * end any running refresh or load-more so the layout's indicators stop.
 */
package com.zenvevio.lancher.modules.sparring;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.chat.library.widgets.recyclerview.RecyclerItemDecoration;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentSparringBinding;
import com.zenvevio.lancher.entities.sparring.ReportPageBean;
import com.zenvevio.lancher.modules.login.SingleActivity;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.widgets.MusicalNoteHeader;
import com.zenvevio.mvp.base.BaseFragment;

import java.util.List;

/**
 * Shows the report list, paged through the refresh layout; page is the last page shown and
 * pageSize the size of the next load-more request.
 */
public class SparringFragment extends BaseFragment<FragmentSparringBinding, SparringPresenter> {
    private LinearLayoutManager       layoutManager;
    private SparringAdapter           adapter;
    private int page     = 1;
    private int pageSize = 10;

    @Override
    public SparringPresenter newP() {
        return createPresenter();
    }

    public static SparringFragment newInstance() {
        Bundle           arguments = new Bundle();
        SparringFragment fragment  = new SparringFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    public SparringPresenter createPresenter() {
        return new SparringPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sparring;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new SparringAdapter(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerItemDecoration((int) getResources().getDimension(R.dimen
                .x1)));
        binding.recyclerView.setAdapter(adapter);
        initListeners();

        // Scroll states 1 and 0 are RecyclerView's dragging and idle states. Dragging swaps
        // scrollIdle for scrollDragging, and going idle swaps back only when the first item is
        // fully visible, meaning the list is back at its top.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 1) {
                    binding.scrollDragging.setVisibility(View.VISIBLE);
                    binding.scrollIdle.setVisibility(View.INVISIBLE);
                } else if (newState == 0) {
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        binding.scrollDragging.setVisibility(View.INVISIBLE);
                        binding.scrollIdle.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initListeners() {
        binding.smartRefreshLayout.setRefreshHeader(new MusicalNoteHeader(context));
        // Pull-to-refresh resets the paging counters before reloading, so later load-more requests
        // start from page 2 again.
        binding.smartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            resetAndLoad();
        });
        // Load-more asks for the page after page, which advances only when that page arrives.
        binding.smartRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            getP().loadPage(page + 1, pageSize);
        });

        // Opening a report passes the lesson fields plus one subtitle line built from date, week
        // day and time section separated by runs of spaces, then logs the view event.
        adapter.setOnClickPresenter((view, bean) -> {
            SparringDetailActivity.start(context,
                    bean.getLessonId(),
                    bean.getDate() + " " + "  " + bean.getWeekDay() + "   " + bean.getTimeSection(),
                    bean.getLessonType(),
                    bean.getTeaName(),
                    bean.getTeaAvatar());
            Analytics.trackEventWithLabel(context, "report_check", "陪练单_查看报告");
        });

        // Both buttons act on values the presenter stored from the last first-page load: the trial
        // page URL for state 0 and the seller's phone for state 1.
        binding.freeLean.setOnClickListener(view -> {
            getP().openFreeTrial();
        });
        binding.contact.setOnClickListener(view -> {
            getP().callTeacher();
        });
    }

    /**
     * Called on first data init, on each refresh, and whenever the fragment is shown again after
     * being hidden, so the panel and list are refetched each time it becomes visible. With page
     * back at 1, the next load-more asks for page 2.
     */
    private void resetAndLoad() {
        page = 1;
        pageSize = 10;
        getP().reload();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        resetAndLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            resetAndLoad();
        }
    }

    /**
     * Replaces the adapter's data with the first page and ends the refresh animation.
     */
    public void showReports(List<ReportPageBean.ListBean> list) {
        binding.smartRefreshLayout.finishRefresh();
        adapter.setData(list);
    }

    /**
     * Both refresh and load-more are finished because either request path can end here.
     */
    public void navigateToLogin() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();

        Intent intent = new Intent(getContext(), SingleActivity.class);
        startActivity(intent);
    }

    /**
     * Load-more always finishes first. A null list leaves page unchanged, so a retry asks for the
     * same page: with page at 3, the request for 4 returns null, page stays 3, and the next
     * attempt asks for 4 again.
     */
    public void appendReports(List<ReportPageBean.ListBean> list) {
        binding.smartRefreshLayout.finishLoadMore();
        if (list == null) {
            return;
        }
        page++;
        adapter.addData(list);
    }

    /**
     * States 0 to 3 each leave exactly one of the three step panels or the refresh layout visible;
     * any other value only ends the refresh and keeps visibility as it was.
     */
    public void showState(int state) {
        binding.smartRefreshLayout.finishRefresh();
        switch (state) {
            case 0:
                binding.stepFree.setVisibility(View.VISIBLE);
                binding.stepContact.setVisibility(View.GONE);
                binding.stepSuccess.setVisibility(View.GONE);
                binding.smartRefreshLayout.setVisibility(View.GONE);
                break;
            case 1:
                binding.stepFree.setVisibility(View.GONE);
                binding.stepContact.setVisibility(View.VISIBLE);
                binding.stepSuccess.setVisibility(View.GONE);
                binding.smartRefreshLayout.setVisibility(View.GONE);
                break;
            case 2:
                binding.stepFree.setVisibility(View.GONE);
                binding.stepContact.setVisibility(View.GONE);
                binding.stepSuccess.setVisibility(View.VISIBLE);
                binding.smartRefreshLayout.setVisibility(View.GONE);
                break;
            case 3:
                binding.stepFree.setVisibility(View.GONE);
                binding.stepContact.setVisibility(View.GONE);
                binding.stepSuccess.setVisibility(View.GONE);
                binding.smartRefreshLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackEventWithLabel(context, "report", "陪练报告");
    }

    /**
     * Ends both loading animations before the toast so neither indicator is left running.
     */
    public void showNetworkError() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        ToastUtils.showToast(context, "网络异常", 0);
    }

    @Override
    protected int initStatusBarColor() {
        return R.color.color_ff5455;
    }

    @Override
    protected boolean isDarkFont() {
        return false;
    }
}
