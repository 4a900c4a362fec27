/*
 * Loads report pages for SparringFragment and drives its panels and actions. loadFirstPage reads
 * the server state, shows the matching panel, and stores the appointment URL or seller phone that
 * openFreeTrial and callTeacher later use, while loadPage feeds load-more results back to the
 * fragment. Requests are bound to the fragment's lifecycle, and any non-zero response code sends
 * the user to login.
 */
package com.zenvevio.lancher.modules.sparring;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.entities.sparring.ReportPageBean;
import com.zenvevio.lancher.modules.dialog.CallTeacherDialogFragment;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.net.ReportApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.Map;

/**
 * 陪练单
 */
public class SparringPresenter extends BasePresenter2<SparringFragment> {

    private String appointmentUrl;
    private String sellerPhone;

    public SparringPresenter() {

    }


    /**
     * The caller chooses which page to fetch; on success only the list is handed over, and
     * appendReports decides whether the page counter advances.
     */
    public void loadPage(int page, int pageSize) {
        ReportApi.getReportPage(page, pageSize)
                 .compose(this.getV().bindToLifecycle())
                 .subscribe((BodyBean<ReportPageBean> response) -> {
                     if (response.getCode() == 0) {
                         getV().appendReports(response.getData().getList());
                     } else {
                         getV().navigateToLogin();
                     }
                 }, ErrorHandler::handle);
    }

    public void reload() {
        loadFirstPage();
    }

    /**
     * Always fetches page 1 with size 10, whatever the fragment's counters hold. With code 0,
     * state 3 fills the list, states 0 and 1 store the value their button needs, and state 2 only
     * shows its panel. A network failure ends the fragment's loading animations before the error
     * is handled.
     */
    public void loadFirstPage() {
        ReportApi.getReportPage(1, 10)
                 .compose(this.getV().bindToLifecycle())
                 .subscribe((BodyBean<ReportPageBean> response) -> {
                     if (response.getCode() == 0) {
                         ReportPageBean data = response.getData();
                         int state = data.getState();
                         getV().showState(state);
                         switch (state) {
                             case 0:
                                 appointmentUrl = data.getAppointmentUrl();
                                 break;
                             case 1:
                                 // The phone number is not a typed field, so it is read from the
                                 // additional-properties map and cast to String.
                                 Map<String, Object> map = data.getAdditionalProperties();
                                 sellerPhone = (String) map.get("sellerPhone");
                                 break;
                             case 2:
                                 break;
                             case 3:
                                 getV().showReports(response.getData().getList());
                                 break;
                         }
                     } else {
                         getV().navigateToLogin();
                     }
                 }, throwable -> {
                     getV().showNetworkError();
                     ErrorHandler.handle(throwable);
                 });
    }

    /**
     * Uses the URL saved from the last state-0 response.
     */
    public void openFreeTrial() {
        ZmWebViewActivity.start(getV().getContext(), appointmentUrl, "免费试听");
    }

    /**
     * Shows a confirmation dialog; on confirm it requests CALL_PHONE and places a direct call to
     * sellerPhone if granted, while both denial paths show the same message.
     */
    public void callTeacher() {
        CallTeacherDialogFragment dialog = CallTeacherDialogFragment.newInstance(sellerPhone);
        dialog.show(getV().getFragmentManager(), "CallTeacherDialogFragment");
        dialog.setConfirmListener((CallTeacherDialogFragment.ConfirmListener) () -> {
            dialog.dismiss();
            com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(getV().getActivity());
            rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(permission -> {
                if (permission.granted) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + sellerPhone));
                    getV().startActivity(intent);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showMessage(getV().getContext(), getV().getString(R.string
                            .no_permission_to_work));
                } else {
                    ToastUtils.showMessage(getV().getContext(), getV().getString(R.string
                            .no_permission_to_work));
                }
            });
        });

    }
}
