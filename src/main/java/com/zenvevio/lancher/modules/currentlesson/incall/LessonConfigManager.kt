/*
 * Fetches the lesson settings for its DataLoadManager base with one POST to the config endpoint,
 * then takes the settings out of the common reply wrapper.
 */
package com.zenvevio.lancher.modules.currentlesson.incall

import com.zenvevio.common.data.DataLoadManager
import com.zenvevio.data.LessonConfig
import com.zenvevio.lancher.nethttp.ApiClient
import com.zenvevio.lancher.nethttp.base.CommonBaseBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.POST

/**
 * The lesson settings from the server (api/lesson/config), loaded once and kept.
 */
object LessonConfigManager : DataLoadManager<LessonConfig>() {

    interface Api {
        @POST("api/lesson/config")
        fun getConfig(): Observable<CommonBaseBean<LessonConfig>>
    }

    override fun loadDataFromServer(): Observable<LessonConfig> {
        // The request runs on the io scheduler and the result is delivered on the main thread;
        // only the reply's data field is passed on.
        return ApiClient.create(Api::class.java).getConfig()
                .map { it.data }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
