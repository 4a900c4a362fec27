/*
 * Fetches the phone area codes and gives the list to the activity's setAreaList. The request is
 * bound to the activity's lifecycle, and HttpObserver's onSuccess receives the list itself rather
 * than the common wrapper.
 */
package com.zenvevio.lancher.modules.login.presenter;

import com.zenvevio.lancher.modules.login.view.AreaCodeActivity;
import com.zenvevio.lancher.nethttp.api.AccountApi;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.lancher.nethttp.base.HttpObserver;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.List;

/**
 * Loads the area codes of phone numbers into the picker.
 */
public class AreaCodePresenter extends BasePresenter2<AreaCodeActivity> {

    public void loadAreaCodes() {
        AccountApi.getAreaCodes()
                .compose(getV().<CommonBaseBean<List<String>>>bindToLifecycle())
                .subscribe(new HttpObserver<List<String>>() {
                    @Override
                    protected void onSuccess(List<String> areaCodes) {
                        getV().setAreaList(areaCodes);
                    }
                });
    }
}
