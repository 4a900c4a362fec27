package com.zenvevio.lancher.net;

import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.entities.sparring.ReportDetailBean;
import com.zenvevio.lancher.entities.sparring.ReportPageBean;
import com.zenvevio.mvp.net.ApiClient;

import io.a.x;

import java.util.HashMap;
import java.util.Map;

/**
 * This class follows the same call pattern as LancherApi, but uses ReportService.
 */
public class ReportApi {

    /**
     * pageNo and pageSize are sent unchecked as numbers.
     */
    public static x<BodyBean<ReportPageBean>> getReportPage(int pageNo, int pageSize){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return ApiClient.create(ReportService.class)
                .getReportPage(params)
                .subscribeOn(io.a.l.a_2.b())
                .observeOn(io.a.a.b.a_2.a());

    }

    /**
     * The public name differs from the service method getReport that it calls.
     */
    public static x<BodyBean<ReportDetailBean>> getReportDetail(int lessonId){
        Map<String, Object> params = new HashMap<>();
        params.put("lessonId", lessonId);
        return ApiClient.create(ReportService.class)
                .getReport(params)
                .subscribeOn(io.a.l.a_2.b())
                .observeOn(io.a.a.b.a_2.a());
    }

    public static class Placeholder {
    }
}
