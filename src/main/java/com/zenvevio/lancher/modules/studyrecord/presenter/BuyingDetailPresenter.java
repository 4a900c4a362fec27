/*
 * loadBuyingDetails asks the server for one page of recharge records, turns each into a
 * BuyingDetail and hands the list to the view as the first page or as the next one. The request is
 * bound to the activity's lifecycle. Only a failed later page is reported to the view; a failed
 * first page gets just the superclass handling.
 */
package com.zenvevio.lancher.modules.studyrecord.presenter;

import com.zenvevio.lancher.modules.studyrecord.model.BuyingDetail;
import com.zenvevio.lancher.modules.studyrecord.view.BuyingDetailActivity;
import com.zenvevio.lancher.nethttp.api.StudyRecordApi;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.lancher.nethttp.base.HttpObserver;
import com.zenvevio.lancher.nethttp.bean.RechargeDetails;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the purchases page by page: the first page replaces the list, later pages are appended.
 */
public class BuyingDetailPresenter extends BasePresenter2<BuyingDetailActivity> {

    public void loadBuyingDetails(int page, int pageSize) {
        // Only page 1 counts as the first page; any other number, 0 included, is treated as a
        // later page.
        boolean first = page == 1;
        StudyRecordApi.getRechargeDetails(page, pageSize)
                .compose(getV().<CommonBaseBean<RechargeDetails>>bindToLifecycle())
                .subscribe(new HttpObserver<RechargeDetails>() {
                    @Override
                    protected void onSuccess(RechargeDetails details) {
                        List<BuyingDetail> list = new ArrayList<>();
                        // A null body or list gives an empty list, which is still delivered so the
                        // view hears of the page either way.
                        if (details != null && details.getList() != null) {
                            for (RechargeDetails.RechargeDetail detail : details.getList()) {
                                list.add(BuyingDetail.createFrom(detail));
                            }
                        }
                        if (first) {
                            getV().showFirstPage(list);
                        } else {
                            getV().appendPage(list);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) {
                        super.onFailure(throwable, isNetWorkError);
                        // A first-page failure leaves the view as it is.
                        if (!first) {
                            getV().onLoadMoreFailed();
                        }
                    }
                });
    }
}
