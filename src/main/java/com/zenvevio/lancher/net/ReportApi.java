/*
 * Wraps the two ReportService endpoints as static calls. Each puts its int arguments into a map
 * body, creates the service through ApiClient, and returns an Observable subscribed on the IO
 * scheduler and observed on the Android main thread.
 */
package com.zenvevio.lancher.net;

import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.entities.sparring.ReportDetailBean;
import com.zenvevio.lancher.entities.sparring.ReportPageBean;
import com.zenvevio.mvp.net.ApiClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ReportApi {

    /**
     * pageNo and pageSize are autoboxed and sent unchecked.
     */
    public static Observable<BodyBean<ReportPageBean>> getReportPage(int pageNo, int pageSize){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return ApiClient.create(ReportService.class)
                .getReportPage(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * This wrapper calls the service method getReport.
     */
    public static Observable<BodyBean<ReportDetailBean>> getReportDetail(int lessonId){
        Map<String, Object> params = new HashMap<>();
        params.put("lessonId", lessonId);
        return ApiClient.create(ReportService.class)
                .getReport(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static class Placeholder {
    }
}
