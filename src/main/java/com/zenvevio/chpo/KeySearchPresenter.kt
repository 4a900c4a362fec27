package com.zenvevio.chpo

import com.zenvevio.common.base.list.ZmListPresenter
import com.zenvevio.common.data.BaseResponse
import com.zenvevio.common.data.BookModel
import com.zenvevio.common.proxy.api.ApiProxy
import com.zenvevio.common.proxy.api.ZmApiProxyManager
import io.reactivex.Observable

/**
 * Books found by keyword in the score library, a page at a time; each book with the keyword, so
 * its holder can say how many tracks matched.
 */
class KeySearchPresenter : ZmListPresenter<ItemKeySearchData>() {

    private var keyword = ""
    private var resultType = 0
    private var selectedId = 0

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setResultType(resultType: Int) {
        this.resultType = resultType
    }

    fun setSelectedId(selectedId: Int) {
        this.selectedId = selectedId
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadPage(page: Int): Observable<List<ItemKeySearchData>> {
        // A local copy, so each item gets the keyword this page was asked with, even if setKeyword
        // changes it before the answer arrives.
        val keyword = keyword
        // A reply with no data gives an empty page, not an error.
        return (ZmApiProxyManager.getData(ApiProxy.GET_MUSIC_BOOK_LIST_FOR_SEARCH, keyword, resultType, selectedId, page) as Observable<BaseResponse<List<BookModel>>>)
                .map { response -> (response.data ?: emptyList()).map { ItemKeySearchData(keyword, it) } }
    }
}
