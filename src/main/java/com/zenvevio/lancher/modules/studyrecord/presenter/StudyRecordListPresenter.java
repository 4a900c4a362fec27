/*
 * Loads one page of consume records, turns each into a StudyRecord and passes the list to the view
 * as the first page or appended to it. For page 1 the progress replaces the list before the
 * request and the list returns when it ends, on success or failure. Later pages leave visibility
 * alone and report a failure through onLoadMoreFailed. The request is bound to the fragment's
 * lifecycle.
 */
package com.zenvevio.lancher.modules.studyrecord.presenter;

import com.zenvevio.lancher.modules.studyrecord.model.StudyRecord;
import com.zenvevio.lancher.modules.studyrecord.view.StudyRecordFragment;
import com.zenvevio.lancher.nethttp.api.StudyRecordApi;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.lancher.nethttp.base.HttpObserver;
import com.zenvevio.lancher.nethttp.bean.ConsumeRecords;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the lessons taken page by page: the first page replaces the list (with the progress shown
 * meanwhile), later pages are appended.
 */
public class StudyRecordListPresenter extends BasePresenter2<StudyRecordFragment> {

    public void loadStudyRecords(int page, int pageSize) {
        boolean first = page == 1;
        // Later pages keep the list on screen so the rows already loaded stay visible while more
        // come.
        if (first) {
            getV().setProgressVisible(true);
            getV().setListVisible(false);
        }
        StudyRecordApi.getConsumeRecords(page, pageSize)
                .compose(getV().<CommonBaseBean<ConsumeRecords>>bindToLifecycle())
                .subscribe(new HttpObserver<ConsumeRecords>() {
                    @Override
                    protected void onSuccess(ConsumeRecords records) {
                        List<StudyRecord> list = new ArrayList<>();
                        // A null body or list gives an empty list, which is still delivered.
                        if (records != null && records.getList() != null) {
                            for (ConsumeRecords.ConsumeRecord record : records.getList()) {
                                list.add(StudyRecord.createFrom(record));
                            }
                        }
                        if (first) {
                            // The list is made visible again before the first page fills it.
                            showList();
                            getV().showFirstPage(list);
                        } else {
                            getV().appendPage(list);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) {
                        super.onFailure(throwable, isNetWorkError);
                        // A first-page failure still restores the list, so the progress never
                        // keeps spinning; the list may then be empty.
                        failed();
                    }

                    private void failed() {
                        if (first) {
                            showList();
                        } else {
                            getV().onLoadMoreFailed();
                        }
                    }

                    // Shared by success and failure so both paths restore visibility the same way.
                    private void showList() {
                        getV().setProgressVisible(false);
                        getV().setListVisible(true);
                    }
                });
    }
}
