package com.zenvevio.zmmusicteacher.chpolibrary.checkonly

import com.zenvevio.common.base.ZmContext
import com.zenvevio.common.base.list.ZmListPresenter
import com.zenvevio.common.data.BookModel
import com.zenvevio.common.proxy.api.ZmApiProxyManager
import io.reactivex.Observable

/**
 * The books of one instrument (the list page's type), a page at a time.
 */
class PianoPresenter : ZmListPresenter<BookModel>() {

    @Suppress("UNCHECKED_CAST")
    override fun loadPage(page: Int): Observable<List<BookModel>> {
        // Type 1 is used when the view is no ZmContext or carries no bundle data.
        val type = (view as? ZmContext)?.bundleData?.getType() ?: 1
        // Unchecked cast: wrong element types fail only when items are read.
        return ZmApiProxyManager.getData("getBookList", type, page, PAGE_SIZE) as Observable<List<BookModel>>
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
