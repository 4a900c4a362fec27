/*
 * Gives callers one string-keyed entry point to network data: they pass a function name from the
 * companion and positional arguments, and get back an untyped Observable or null.
 */
package com.zenvevio.common.proxy.api

import com.zenvevio.common.proxy.IProxy
import io.reactivex.Observable

interface ApiProxy : IProxy {
    fun getData(functionName: String, vararg params: Any): Observable<Any>?

    companion object {
        // These values are the keys ApiProxyImpl matches on.
        const val API_GET_FUN_LIST = "getFunList"
        const val GET_CONFIG = "getSearchPianoLabel"
        const val GET_MUSIC_BOOK_LIST_FOR_SEARCH = "getMusicBookListForSearch"
        const val CLICK_SEARCH_PIANO_LABEL = "clickSearchPianoLabel"
        const val SUPPORT_QA = "support_qa"
        const val HIT_QA = "hit_qa"
        const val MUSIC_SCORE_FEEDBACK = "music_score_feedback"
        const val SUPPORT_JUDGE = "support_judge"
    }
}
