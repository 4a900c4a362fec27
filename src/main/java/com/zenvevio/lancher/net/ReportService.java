/*
 * Declares the Retrofit endpoints for lesson reports. Each POSTs its map, serialized as the body,
 * to a path resolved against the client's base URL.
 */
package com.zenvevio.lancher.net;

import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.entities.sparring.ReportDetailBean;
import com.zenvevio.lancher.entities.sparring.ReportPageBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportService {

    @POST("api/lesReport/getReportPage")
    Observable<BodyBean<ReportPageBean>> getReportPage(@Body Map<String, Object> requestBean);

    @POST("api/lesReport/getReport")
    Observable<BodyBean<ReportDetailBean>> getReport(@Body Map<String, Object> requestBean);
}
