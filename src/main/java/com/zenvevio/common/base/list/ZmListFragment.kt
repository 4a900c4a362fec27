/*
 * A base list screen that creates its presenter by reflection, sets up a vertical RecyclerView
 * with a multi-type adapter, and passes loading, paging results, failures and content display on
 * to ListPageConfig. initView creates the adapter, finds the list, builds the config, binds the
 * adapter, calls the subclass hook and then starts the first load. initListener and every loading
 * callback go through mListPageConfig, so they depend on initView having run first.
 */
package com.zenvevio.common.base.list

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.cyvozo.core.R
import com.zenvevio.common.base.BaseMvpLceFragment
import com.zenvevio.common.utils.LogUtils
import com.zenvevio.common.utils.ReflectUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 自动依据typeholder 配置列表 并实现常用函数
 */
abstract class ZmListFragment<P : ZmListPresenter<*>> : BaseMvpLceFragment<SwipeRefreshLayout, MultiItemEntity, ZmListView, P>(), ZmListView {


    lateinit var mAdapter: ZmQuickAdapter

    lateinit var mListPageConfig: ListPageConfig<P>

    var mRecycleView: RecyclerView? = null

    override fun createPresenter(): P {
        // The presenter class is found with ReflectUtils from this fragment's class, checked
        // against ZmListPresenter; a null result stops creation with an exception.
        val g = ReflectUtils.getGenericClass(this.javaClass, ZmListPresenter::class.java)
        if (g == null) {
            throw Exception("P con't be null.")
        } else {
            // newInstance needs a no-argument constructor on the presenter class, or it throws.
            val presenter = g.newInstance() as P
            LogUtils.debug("create presenter $presenter")
            return presenter
        }
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh)
    }

    override fun getLayoutId(): Int {
        return R.layout.__base_zm_list_fragment
    }

    override fun initView() {
        mAdapter = createAdapter()
        mRecycleView = findViewById(R.id.recyclerView) as RecyclerView
        mRecycleView?.run {
            // mListPageConfig is assigned only here, so if no recyclerView is found it stays unset
            // and any later use throws UninitializedPropertyAccessException.
            mListPageConfig = ListPageConfig(this, mAdapter, contentView as SwipeRefreshLayout, loadingView, presenter)
            layoutManager = this@ZmListFragment.getLayoutManager()
            mAdapter.bindToRecyclerView(this)
        }
        // This runs after the adapter is bound but before the first load, so subclasses can
        // register holders in time for the first items.
        onAdapterCreate()
        // The first load is not treated as a pull-to-refresh.
        loadData(false)
    }

    /**
     * 初始化 adapter
     * */
    open fun onAdapterCreate() {

    }

    open fun createAdapter(): ZmQuickAdapter {
        return ZmQuickAdapter(this)
    }

    fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context,
                RecyclerView.VERTICAL, false)
    }

    override fun initData() {
    }

    override fun initListener() {
        mListPageConfig.bindListeners()
    }

    override fun setData(data: MultiItemEntity?) {
    }

    override fun onShowLoading() {
        mListPageConfig.onShowLoading()
    }

    override fun onHideLoading() {
        mListPageConfig.onHideLoading()
    }

    override fun loadDataSuccess(page: Int, bookModels: List<MultiItemEntity>) {
        mListPageConfig.loadDataSuccess(page, bookModels)
    }

    override fun loadDataFailed(page: Int, e: Throwable, isNetWorkError: Boolean) {
        mListPageConfig.loadDataFailed(page, e, isNetWorkError)
    }

    override fun getData(): List<MultiItemEntity> {
        return mListPageConfig.data
    }

    override fun processClick(view: View?) {
    }

    override fun showContent() {
        super.showContent()
        mListPageConfig.showContent()
    }

    /**
     * The list stays visible while the loading view animates in.
     */
    override fun animateLoadingViewIn() {
        super.animateLoadingViewIn()
        contentView.visibility = View.VISIBLE
    }
}
