package com.zenvevio.common.utils

import android.content.Context
import com.zenvevio.common.base.ListLoadPresenter
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Request transformers: the work on an io thread, the answer on the main thread, and the page's
 * loading state shown while the request runs.
 */
object RxUtils {

    /** For a page (a ListLoadPresenter context shows its loading state). */
    @JvmStatic
    fun <T> transformer(context: Context): ObservableTransformer<T, T> {
        // Any other context still gets the threading, but with no loading shown.
        val page = context as? ListLoadPresenter
        return applyLoading(object : ILoadingProgress {
            override fun showLoading() {
                page?.showLoading()
            }

            override fun hideLoading() {
                page?.hideLoading()
            }
        })
    }

    /**
     * doOnSubscribe sits after observeOn and runs on the subscribing thread, so subscribe from the
     * main thread; doFinally fires on completion, error or dispose.
     */
    @JvmStatic
    fun <T> applyLoading(progress: ILoadingProgress): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.showLoading() }
                .doFinally { progress.hideLoading() }
    }
}
