/*
 * Fetches one report's detail and hands it to SparringDetailActivity through bindReport.
 */
package com.zenvevio.lancher.modules.sparring;

import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.entities.sparring.ReportDetailBean;
import com.zenvevio.lancher.entities.sparring.ReportPageBean;
import com.zenvevio.lancher.net.ReportApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

public class SparringDetailPresenter extends BasePresenter2<SparringDetailActivity> {

    public void onReportItemClick(ReportPageBean.ListBean bean) {

    }

    /**
     * The request is bound to the view's lifecycle; a non-zero code or null data leaves the view
     * untouched, and failures go to ErrorHandler.handle.
     */
    public void loadDetail(int reportId) {
        ReportApi.getReportDetail(reportId)
                 .compose(this.getV().bindToLifecycle())
                 .subscribe((BodyBean<ReportDetailBean> response) -> {
                     if (response.getCode() == 0) {
                         ReportDetailBean bean = response.getData();
                         if (bean == null) return;
                         getV().bindReport(bean);
                     }
                 }, ErrorHandler::handle);
    }
}
