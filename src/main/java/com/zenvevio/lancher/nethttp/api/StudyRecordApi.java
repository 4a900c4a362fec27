/*
 * Reads the student's study records: two paged lists and a total of the hours left. Each call goes
 * through an ApiClient service. page builds the paging body, and on puts every call on an io
 * thread with its reply on the main thread.
 */
package com.zenvevio.lancher.nethttp.api;

import com.zenvevio.lancher.nethttp.ApiClient;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.lancher.nethttp.bean.ConsumeRecords;
import com.zenvevio.lancher.nethttp.bean.RechargeDetails;
import com.zenvevio.lancher.nethttp.bean.RemainClassHour;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The student's lessons taken, hours left and purchases.
 */
public class StudyRecordApi {

    interface Api {
        @POST("api/student/getConsumeRecords")
        Observable<CommonBaseBean<ConsumeRecords>> getConsumeRecords(@Body Map<String, Object> param);

        @POST("api/student/getRemainClassHour")
        Observable<CommonBaseBean<RemainClassHour>> getRemainClassHour(@Body Map<String, Object> param);

        @POST("api/student/getRechargeDetails")
        Observable<CommonBaseBean<RechargeDetails>> getRechargeDetails(@Body Map<String, Object> param);
    }

    /** One page (from 1) of the lessons taken, the latest first. */
    public static Observable<CommonBaseBean<ConsumeRecords>> getConsumeRecords(int pageNo, int pageSize) {
        // pageNo and pageSize go as given: page 2 with a size of 20 asks for the 21st to the 40th
        // records.
        return on(ApiClient.create(Api.class).getConsumeRecords(page(pageNo, pageSize)));
    }

    public static Observable<CommonBaseBean<RemainClassHour>> getRemainClassHour() {
        // No paging here: one reply with the total, sent over an empty body.
        return on(ApiClient.create(Api.class).getRemainClassHour(new HashMap<>()));
    }

    /** One page (from 1) of the purchases, the latest first. */
    public static Observable<CommonBaseBean<RechargeDetails>> getRechargeDetails(int pageNo, int pageSize) {
        return on(ApiClient.create(Api.class).getRechargeDetails(page(pageNo, pageSize)));
    }

    /**
     * No range check, so zero or negative values go to the server unchanged.
     */
    private static Map<String, Object> page(int pageNo, int pageSize) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        return param;
    }

    /**
     * Scheduling is kept in one place, so each call runs on io and answers on the main thread.
     */
    private static <T> Observable<T> on(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
