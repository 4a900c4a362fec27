/*
 * Fetches one page of the score library's books for a keyword and an instrument type, through a
 * service that ZmApiClient creates.
 */
package com.zenvevio.lancher.nethttp.api

import com.zenvevio.common.data.BaseResponse
import com.zenvevio.common.data.BookModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The score library's books, a page at a time, of one instrument type.
 */
object BookApi {

    interface Service {
        /**
         * JvmSuppressWildcards keeps the map type free of wildcards, which Retrofit rejects in
         * parameter types.
         */
        @POST("api/chpo/getBookList")
        fun getBookList(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<List<BookModel>>>
    }

    /**
     * Only subscribeOn is applied and no observeOn, so a subscriber that touches views must switch
     * to the main thread itself.
     */
    fun getBookList(keyword: String, musicalInstrumentType: Int, pageNo: Int, pageSize: Int): Observable<BaseResponse<List<BookModel>>> =
            ZmApiClient.create(Service::class.java).getBookList(mapOf("keyword" to keyword,
                    "musicalInstrumentType" to musicalInstrumentType, "pageNo" to pageNo, "pageSize" to pageSize))
                    .subscribeOn(Schedulers.io())
}
