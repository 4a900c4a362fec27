package com.zenvevio.common.base.list

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Presenter of a paged list: loadData(true) asks for page 1 again, loadData() for the next page;
 * each answer goes to the view as loadDataSuccess or loadDataFailed with its page number.
 * @param M the items of a page
 */
abstract class ZmListPresenter<M : MultiItemEntity> : MvpBasePresenter<ZmListView>() {

    /** The page asked for next. */
    var mPage = 1
    private var mRequest: Disposable? = null

    /** One page of the list. */
    abstract fun loadPage(page: Int): Observable<List<M>>

    open fun hasLoadMore() = true

    open fun hasRefresh() = true

    /**
     * Refresh goes back to page 1; otherwise mPage moves on only after a success, so a failed page
     * is asked for again next time.
     */
    @JvmOverloads
    open fun loadData(pullToRefresh: Boolean = false) {
        if (pullToRefresh) mPage = 1
        // Captured so the callbacks report the page that was asked for, even if mPage changes in
        // the meantime.
        val page = mPage
        // Cancels a page still loading, so an older answer cannot arrive after a newer one.
        mRequest?.dispose()
        ifViewAttached { it.onShowLoading() }
        // Only IOException failures are reported as network errors.
        mRequest = loadPage(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    mPage = page + 1
                    // page, not mPage, which already points to the next page.
                    ifViewAttached { it.onHideLoading(); it.loadDataSuccess(page, list.toMutableList<MultiItemEntity>()) }
                }, { e ->
                    ifViewAttached { it.onHideLoading(); it.loadDataFailed(page, e, e is IOException) }
                })
    }

    override fun destroy() {
        mRequest?.dispose()
        super.destroy()
    }
}
