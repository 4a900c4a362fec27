/*
 * Fetches the list of app functions and the versions that support them.
 */
package com.zenvevio.lancher.nethttp.api

import com.zenvevio.common.data.BaseResponse
import com.zenvevio.common.version.FunVersion
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The functions of the app and the versions that support them (VersionTool).
 */
object FunctionApi {

    interface Service {
        @POST("api/function/getFunList")
        fun getFunList(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<List<FunVersion>>>
    }

    /**
     * Unwraps the response to its data and turns null data into an empty list. It stays on the io
     * scheduler without observeOn.
     */
    fun getFunList(): Observable<List<FunVersion>> = ZmApiClient.create(Service::class.java).getFunList(mapOf())
            .subscribeOn(Schedulers.io()).map { it.data ?: emptyList() }
}
