package com.zenvevio.common.utils

/**
 * Something that shows a loading state while a request runs.
 */
interface ILoadingProgress {
    /**
     * Called on subscribe; RxUtils calls hideLoading on completion, error or dispose.
     */
    fun showLoading()

    fun hideLoading()
}
