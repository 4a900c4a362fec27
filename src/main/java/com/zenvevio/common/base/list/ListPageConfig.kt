/*
 * Connects a paged list's adapter, SwipeRefreshLayout and loading view to a list presenter. After
 * bindListeners runs, a pull-down calls onRefresh and reaching the list end calls
 * onLoadMoreRequested, and each asks the presenter to load. The presenter reports back through the
 * ZmListView methods. Page 1 replaces the adapter's data and later pages are appended. The swipe
 * view's enabled flag and the adapter's load-more state are switched so refresh and load-more
 * don't overlap.
 */
package com.zenvevio.common.base.list

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenvevio.chat.library.util.CollectionUtils

/**
 * The views, adapter and presenter are all nullable and reached through safe calls, so a missing
 * one just skips its step. Replacing one through a setter after bindListeners does not move the
 * listeners already registered.
 */
class ListPageConfig<P : ZmListPresenter<*>>(private var recycleView: RecyclerView?,
                                             private var adapter: ZmQuickAdapter?,
                                             private var refreshView: SwipeRefreshLayout?,
                                             private var loadingView: View?,
                                             private var presenter: P?) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener , ZmListView
 {


    override fun setData(data: MultiItemEntity?) {
    }




    fun setRecycleView(recycleView: RecyclerView?) {
        this.recycleView = recycleView
    }

     fun getRecycleView(): RecyclerView? {
         return recycleView
     }

    fun setAdapter(adapter: ZmQuickAdapter?) {
        this.adapter = adapter
    }

    fun getAdapter(): ZmQuickAdapter? {
        return adapter
    }

    fun setRefreshView(refreshView: SwipeRefreshLayout?) {
        this.refreshView = refreshView
    }

    fun getRefreshView(): SwipeRefreshLayout? {
        return refreshView
    }

    fun setLoadingView(loadingView: View?) {
        this.loadingView = loadingView
    }

    fun getLoadingView(): View? {
        return loadingView
    }

    fun setPresenter(presenter: P?) {
        this.presenter = presenter
    }

    fun getPresenter(): P? {
        return presenter
    }

    override fun onLoadMoreRequested() {
        refreshView?.isEnabled = false//加载更多期间禁止下拉刷新
        presenter?.let {
            // Pull-to-refresh comes back on when this page's result arrives, in showPageData or
            // showLoadMoreError.
            presenter?.loadData()
        }

    }


    /**
     * 这个方法也会被swipe refresh layout调用
     */
    override fun onRefresh() {
        // Load-more is turned off here; a failed first page turns it back on, otherwise setNewData
        // or the adapter must do it.
        adapter?.setEnableLoadMore(false)//防止下拉刷新的时进行分页操作
        presenter?.let {
            presenter?.loadData(true)
        }

    }

    override fun loadData(pullToRefresh: Boolean) {
    }


    /*--------------------ZmListView impl start-------------------------*/

    override fun getData(): List<MultiItemEntity> {
        // Falls back to an empty list when there is no adapter; showPageData uses this to decide
        // on the empty view.
        return adapter?.data ?: emptyList()
    }

    override fun showLoading(pullToRefresh: Boolean) {
        // The spinner is turned on only for pull-to-refresh loads.
        refreshView?.isRefreshing = pullToRefresh
    }

    override fun showContent() {
        refreshView?.isRefreshing = false
    }

    override fun showError(e: Throwable?, pullToRefresh: Boolean) {
        refreshView?.isRefreshing = false
    }

    override fun onShowLoading() {
        loadingView?.visibility = View.VISIBLE

    }

    override fun onHideLoading() {
        loadingView?.visibility = View.GONE

    }

    override fun loadDataSuccess(page: Int, dataList: List<MultiItemEntity>) {
        // For example, a refresh returning 20 items replaces whatever was listed, while page 2
        // goes through showPageData and is appended after them.
        if (page == 1) {
            adapter?.setNewData(dataList as MutableList<MultiItemEntity>?)
            adapter?.loadMoreComplete()

        } else {
            showPageData(dataList)

        }
    }

    // A failed first page stops the refresh spinner, re-enables load-more and leaves the existing
    // list as it is; a failed later page marks load-more as failed.
    override fun loadDataFailed(page: Int, e: Throwable, isNetWorkError: Boolean) {
        if (page == 1) {
            showFirstPageError(e, isNetWorkError)
        } else {
            showLoadMoreError(e, isNetWorkError)
        }
    }


    /**
     * 第一页请求错误
     */
    private fun showFirstPageError(e: Throwable?, isNetWorkError: Boolean) {
        refreshView?.isRefreshing = false
        adapter?.setEnableLoadMore(true)
    }


    /**
     * 显示分页数据
     */
    private fun showPageData(list: List<MultiItemEntity>) {
        refreshView?.isEnabled = true
        // An empty later page ends paging through loadMoreEnd. The empty view appears only if the
        // adapter holds no items at all.
        if (CollectionUtils.isEmpty(list)) {
            refreshView?.isEnabled = true
            if (getData().isEmpty()) {
                adapter?.showEmptyView()
            }
            adapter?.loadMoreEnd()
        } else {
            adapter?.removeEmptyView()
            adapter?.addData(list)
            adapter?.loadMoreComplete()
        }


    }

    /**
     * 加载下一页数据错误的处理。此时下拉刷新还是可触发的。
     */
    private fun showLoadMoreError(e: Throwable?, isNetWorkError: Boolean) {
        // Turns back on the pull-down that onLoadMoreRequested disabled.
        refreshView?.isEnabled = true
        adapter?.loadMoreFail()
    }

    /**
     * 根据presenter的配置绑定加载更多和下拉刷新监听
     */
    fun bindListeners() {
        // Does nothing without a presenter, and registers each listener only if the presenter
        // reports that feature. The RecyclerView passed is the one held now, so set the views and
        // adapter first.
        presenter?.let {
            if (presenter?.hasLoadMore()!!) {
                adapter?.setOnLoadMoreListener(this, recycleView)
            }
            if (presenter?.hasRefresh()!!) {
                refreshView?.setOnRefreshListener(this)
            }
        }

    }


}
