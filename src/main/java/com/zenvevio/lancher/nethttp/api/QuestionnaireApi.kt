/*
 * Each public function packs its arguments into a map body and sends it through a service that
 * ZmApiClient creates. The answer comes back on the main thread. Every Service method takes an
 * untyped map, so key names and value types are checked only by the server.
 */
package com.zenvevio.lancher.nethttp.api

import com.zenvevio.common.data.BaseResponse
import com.zenvevio.common.data.BookModel
import com.zenvevio.common.data.SupportQA
import com.zenvevio.data.Condition
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The calls of the other version's small features: the search labels and book search of the
 * score library, score feedback, the lesson questionnaire and the support Q&A.
 */
object QuestionnaireApi {

    interface Service {
        /**
         * Each body is Map<String, Any?> marked JvmSuppressWildcards, since Retrofit rejects the
         * wildcard parameter types that Kotlin would otherwise emit.
         */
        @POST("api/chpo/getSearchPianoLabel")
        fun getSearchPianoLabel(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<List<Map<String, Any>>>>

        @POST("api/chpo/clickSearchPianoLabel")
        fun clickSearchPianoLabel(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<Any>>

        @POST("api/chpo/getMusicBookListForSearch")
        fun getMusicBookListForSearch(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<List<BookModel>>>

        @POST("api/chpo/musicScoreFeedback")
        fun musicScoreFeedback(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<Any>>

        @POST("api/questionnaire/getQuestionnaire")
        fun getQuestionnaire(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<List<Condition>>>

        @POST("api/questionnaire/submit")
        fun submit(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<Any>>

        @POST("api/support/getQa")
        fun supportQa(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<List<SupportQA>>>

        /**
         * The reply data is a nullable Boolean, so callers must handle a missing value as well as
         * true and false.
         */
        @POST("api/support/hitQa")
        fun hitQa(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<Boolean?>>

        @POST("api/support/judge")
        fun supportJudge(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<Any>>
    }

    /**
     * A new service is made for each call; nothing is cached between calls in this object.
     */
    private fun service() = ZmApiClient.create(Service::class.java)

    /** Sent on an io thread, answered on the main thread. */
    private fun <T> Observable<T>.io() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getSearchPianoLabel(musicalInstrumentType: Int) = service().getSearchPianoLabel(mapOf("musicalInstrumentType" to musicalInstrumentType)).io()

    fun clickSearchPianoLabel(id: Int) = service().clickSearchPianoLabel(mapOf("id" to id)).io()

    /**
     * The arguments go as given, and no page size is sent, unlike BookApi.getBookList.
     */
    fun getMusicBookListForSearch(keyword: String, musicalInstrumentType: Int, selectedId: Int, pageNo: Int) =
            service().getMusicBookListForSearch(mapOf("keyword" to keyword, "musicalInstrumentType" to musicalInstrumentType,
                    "selectedId" to selectedId, "pageNo" to pageNo)).io()

    /**
     * feedbackLabels is sent as the list itself, and userParam and extraParam go as plain strings.
     */
    fun musicScoreFeedback(userParam: String, pictureId: Int, feedbackLabels: List<Int>, extraParam: String) =
            service().musicScoreFeedback(mapOf("userParam" to userParam, "pictureId" to pictureId,
                    "feedbackLabels" to feedbackLabels, "extraParam" to extraParam)).io()

    fun getQuestionnaire(lessonId: Int) = service().getQuestionnaire(mapOf("lessonId" to lessonId)).io()

    /**
     * The three ratings are Any?, so a caller may pass any value type or null; lessonId is the int
     * id, not the string lessonUid.
     */
    fun submit(classroomPerformance: Any?, lessonId: Int, networkSituation: Any?, overallSatisfaction: Any?) =
            service().submit(mapOf("classroomPerformance" to classroomPerformance, "lessonId" to lessonId,
                    "networkSituation" to networkSituation, "overallSatisfaction" to overallSatisfaction)).io()

    fun supportQa() = service().supportQa(mapOf()).io()

    fun hitQa(id: Int) = service().hitQa(mapOf("id" to id)).io()

    fun supportJudge(judge: String) = service().supportJudge(mapOf("judge" to judge)).io()
}
