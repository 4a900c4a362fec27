/*
 * Implements ApiProxy by mapping each function-name string to a static network API call and
 * casting its result to Observable<Any>. Names it does not recognise yield null.
 */
package com.zenvevio.common.proxy.api

import com.zenvevio.lancher.nethttp.api.BookApi
import com.zenvevio.lancher.nethttp.api.FunctionApi
import com.zenvevio.lancher.nethttp.api.QuestionnaireApi
import io.reactivex.Observable

class ApiProxyImpl : ApiProxy {
    // Dispatches the function name to the matching network call
    override fun getData(type: String, vararg params: Any): Observable<Any>? {
        return when (type) {
            // Arguments are read by position with hard casts, so a missing or wrongly typed param
            // throws instead of returning null.
            ApiProxy.GET_CONFIG -> QuestionnaireApi.getSearchPianoLabel(params[0] as Int) as Observable<Any>
            ApiProxy.CLICK_SEARCH_PIANO_LABEL -> QuestionnaireApi.clickSearchPianoLabel(params[0] as Int) as Observable<Any>
            ApiProxy.API_GET_FUN_LIST -> FunctionApi.getFunList() as Observable<Any>
            // Expects, in order, one String and three Ints.
            ApiProxy.GET_MUSIC_BOOK_LIST_FOR_SEARCH -> QuestionnaireApi.getMusicBookListForSearch(params[0] as String,
                    params[1] as Int,
                    params[2] as Int,
                    params[3] as Int) as Observable<Any>
            // Expects String, Int, List<Int> and String. The list cast is unchecked, so its
            // element type is not verified here.
            ApiProxy.MUSIC_SCORE_FEEDBACK -> QuestionnaireApi.musicScoreFeedback(params[0] as String,
                    params[1] as Int,
                    params[2] as List<Int>,
                    params[3] as String) as Observable<Any>
            ApiProxy.SUPPORT_QA -> QuestionnaireApi.supportQa() as Observable<Any>
            ApiProxy.HIT_QA -> QuestionnaireApi.hitQa(params[0] as Int) as Observable<Any>
            ApiProxy.SUPPORT_JUDGE->QuestionnaireApi.supportJudge(params[0] as String) as Observable<Any>
            // Unwraps the response to its book list
            "getBookList" -> BookApi.getBookList("",
                    asInt(params[0]),
                    asInt(params[1]),
                    asInt(params[2])).map { it.data } as Observable<Any>
            else -> null
        }
    }

    fun asString(any: Any?, default: String = "") = (any as? String) ?: default
    /**
     * Falls back to the default when the value is null or not an Int, so asInt("3") returns 0
     * rather than parsing the string.
     */
    fun asInt(any: Any?, default: Int = 0) = (any as? Int) ?: default

}
