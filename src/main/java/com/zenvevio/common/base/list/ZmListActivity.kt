/*
 * An abstract activity that shows a pull-to-refresh list of MultiItemEntity rows in a RecyclerView
 * and hands paging, loading and error display to a ListPageConfig. initView creates the adapter,
 * finds the recycler view, builds mListPageConfig around it, binds the adapter, runs the
 * onAdapterCreate hook and starts the first load. Later view callbacks from the presenter are
 * forwarded to mListPageConfig through null-safe calls, so they do nothing until initView has
 * built it. Subclasses can replace the adapter and layout manager by overriding createAdapter and
 * getLayoutManager.
 */
package com.zenvevio.common.base.list

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cyvozo.core.R
import com.zenvevio.common.base.BaseMvpLceActivity
import com.zenvevio.common.utils.LogUtils
import com.zenvevio.common.utils.ReflectUtils

abstract class ZmListActivity<P : ZmListPresenter<*>> : BaseMvpLceActivity<SwipeRefreshLayout, MultiItemEntity, ZmListView, P>(), ZmListView {

    var mListPageConfig: ListPageConfig<P>? = null
    var mPresenter: P? = null
    var mAdapter: ZmQuickAdapter? = null
    var mRecycleView: RecyclerView? = null
    val mLogTag = javaClass.simpleName

    override fun getPresenter(): P {
        val presenter = super.getPresenter()

        return presenter
    }

    // Instantiates the presenter class given as the type argument P
    override fun createPresenter(): P {
        // Throws if no ZmListPresenter subclass can be resolved from this activity's generic type.
        // Class.newInstance needs an accessible no-argument constructor.
        val clazz = ReflectUtils.getGenericClass(javaClass, ZmListPresenter::class.java)
                ?: throw Exception("P con't be null.")
        val newInstance = clazz.newInstance() as P
        LogUtils.log("create presenter $newInstance")
        return newInstance
    }

    override fun loadData(pullToRefresh: Boolean) {
        getPresenter()?.loadData(pullToRefresh)
    }

    override fun getLayoutId(): Int {
        return R.layout.__base_zm_list_fragment
    }

    override fun initView() {
        mAdapter = createAdapter()
        mRecycleView = findViewById<RecyclerView>(R.id.recyclerView)
        mRecycleView?.run {
            // mListPageConfig is only built when the recyclerView id is found. Otherwise it stays
            // null, and every forwarding method below does nothing.
            mListPageConfig = ListPageConfig(this, mAdapter, contentView as SwipeRefreshLayout?, loadingView, getPresenter())
            // Inside run, a bare getLayoutManager() would resolve to the RecyclerView's own
            // getter, so the activity's overridable factory has to be named explicitly.
            layoutManager = this@ZmListActivity.getLayoutManager()
            mAdapter?.bindToRecyclerView(this)
        }
        // The hook runs after the adapter is bound to the recycler view and before the first
        // loadData call.
        onAdapterCreate()
        loadData(false)
    }

    open fun createAdapter(): ZmQuickAdapter = ZmQuickAdapter(this)

    open fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

    override fun initListener() {
        mListPageConfig?.bindListeners()
    }

    override fun processClick(view: View?) {

    }

    override fun setData(data: MultiItemEntity?) {

    }

    override fun onShowLoading() {
        mListPageConfig?.onShowLoading()
    }

    override fun onHideLoading() {
        mListPageConfig?.onHideLoading()
    }

    override fun loadDataSuccess(page: Int, datas: List<MultiItemEntity>) {
        mListPageConfig?.loadDataSuccess(page, datas)
    }

    override fun loadDataFailed(page: Int, e: Throwable, isNetWorkError: Boolean) {
        mListPageConfig?.loadDataFailed(page, e, isNetWorkError)
    }

    override fun getData(): List<MultiItemEntity> {
        // Returns an empty list while mListPageConfig is null.
        return mListPageConfig?.getData() ?: listOf()
    }

    override fun animateLoadingViewIn() {
        super.animateLoadingViewIn()
        // The content view stays visible while the loading view animates in.
        contentView.visibility = View.VISIBLE
    }


    override fun showContent() {
        super.showContent()
        mListPageConfig?.showContent()
    }

    /**
     * If the content view is already visible, only the error and loading views are hidden.
     * Otherwise the error view is hidden, the content view is shown, and the loading view is left
     * as it is.
     */
    fun showContent(loadingView: View, contentView: View, errorView: View) {
        if (contentView.visibility == View.VISIBLE) {
            errorView.visibility = View.GONE
            loadingView.visibility = View.GONE
        } else {
            errorView.visibility = View.GONE
            contentView.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        LogUtils.log("$mLogTag lifecycle onStart")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.log("$mLogTag lifecycle onResume")
    }

    override fun onStop() {
        super.onStop()
        LogUtils.log("$mLogTag lifecycle onStop")
    }

    override fun initData() {

    }


    open fun onAdapterCreate() {

    }

    open fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }
}
