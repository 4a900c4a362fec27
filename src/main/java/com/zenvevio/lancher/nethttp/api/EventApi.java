/*
 * Asks the server for the app's current event with an empty body. The call goes through a fresh
 * ApiClient service, so the shared headers go with it.
 */
package com.zenvevio.lancher.nethttp.api;

import com.zenvevio.lancher.nethttp.ApiClient;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.lancher.nethttp.bean.EventBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's current event.
 */
public class EventApi {

    interface Api {
        @POST("api/event/current")
        Observable<CommonBaseBean<EventBean>> getCurrentEvent(@Body Map<String, Object> param);
    }

    public static Observable<CommonBaseBean<EventBean>> getCurrentEvent() {
        // The request runs on an io thread, and the reply is delivered on the main thread, so
        // views can be updated directly.
        return ApiClient.create(Api.class).getCurrentEvent(new HashMap<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
