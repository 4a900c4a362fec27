/*
 * Drives the home screen fragment by loading lesson and home-state data from the server and, on a
 * code-0 reply, switching the view between four layouts by the reply's state string. Every request
 * composes the view's bindToLifecycle transformer before subscribing. processData stores the
 * appointment URL, intro URL and seller phone in fields that freeListen, zmIntro and contact read
 * later, and these hold empty strings until a matching reply arrives. getMoreLessons calls
 * getLessonsAt for the months around a given date, and those replies go through the same
 * processData path as getLessons.
 */
package com.zenvevio.lancher.modules.firstpage;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.zenvevio.chat.library.BaseApplication;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.modules.course.CurrentLessonActivity;
import com.zenvevio.lancher.modules.dialog.CallTeacherDialogFragment;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.LessonRepository;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.lancher.net.bean.MonthLesBean;
import com.zenvevio.lancher.net.bean.SumUnReadMsg;
import com.zenvevio.lancher.net.bean.SwitchBean;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.mvp.base.BasicApplication;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.mvp.BasePresenter2;
import com.zenvevio.mvp.error.ErrorHandler;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Description:Fragment 首页的Presenter
 */

public class FirstPagePresenter extends BasePresenter2<FirstPageFragment> {
    private static final String TAG = "FirstPagePresenter";

    /**
     * Set by processData for states 0 and 1 from additionalProperties and opened by freeListen; it
     * becomes null if the reply lacks the key, because casting a null map value to String
     * succeeds.
     */
    private String appointUrl ="";
    private String introUrl = "";
    /**
     * Set only by a state 3 reply, and used by contact both for the dialog and for the tel: URI.
     */
    private String sellerPhone = "";


    /**
     * Loads the current month; a reply goes to processData, and an error goes to ErrorHandler
     * before the view is told the load failed.
     */
    public void getLessons() {

        LancherApi.getMonthLessons()
                .compose(getV().bindToLifecycle())
                .subscribe(bean -> {
                    processData(bean);
                }, error -> {
                    ErrorHandler.handle(error);
                    getV().onLoadError();
                });
    }

    private MonthLesBean getFakeData() {
        MonthLesBean bean = new MonthLesBean();
        bean.setState("2");

        List<MonthLesBean.MonthLes> monthLes = new ArrayList<>();
        MonthLesBean.MonthLes l = new MonthLesBean.MonthLes();
        l.setDate("2018-05-02");
        List<MonthLesBean.Lesson> lesSons = new ArrayList<>();
        MonthLesBean.Lesson less = new MonthLesBean.Lesson();
        less.setTeacherName("贾老师");
        less.setLesStartTime(System.currentTimeMillis() + "");
        less.setLesEndTime(System.currentTimeMillis() + 30 * 60 * 1000 + "");
        less.setLessonType("debug-lesson");
        less.setClientState("1");
        lesSons.add(less);
        lesSons.add(less);
        lesSons.add(less);

        l.setLessons(lesSons);
        monthLes.add(l);

        MonthLesBean.MonthLes l1 = new MonthLesBean.MonthLes();
        l1.setDate("2018-05-05");
        l1.setLessons(lesSons);
        monthLes.add(l1);

        MonthLesBean.MonthLes l2 = new MonthLesBean.MonthLes();
        l2.setDate("2018-05-20");
        l2.setLessons(lesSons);
        monthLes.add(l2);

        MonthLesBean.MonthLes l3 = new MonthLesBean.MonthLes();
        l3.setDate("2018-05-26");
        l3.setLessons(lesSons);
        monthLes.add(l3);

        MonthLesBean.MonthLes l4 = new MonthLesBean.MonthLes();
        l4.setDate("2018-05-27");
        l4.setLessons(lesSons);
        monthLes.add(l4);

        bean.setMonthLes(monthLes);


        List<MonthLesBean.Lesson> lesNoti = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            lesNoti.add(less);
        }

        bean.setLesNoti(lesNoti);
        return bean;
    }

    /**
     * Nothing happens unless the body code is 0, so finishRefresh is not called for other codes.
     * With code 0 the state string picks one of four main views, and an unknown state changes no
     * view but still ends the refresh.
     */
    private void processData(BodyBean<MonthLesBean> bean) {
        if (bean.getCode() == 0) {
            MonthLesBean data = bean.getData();
            switch (data.getState()) {
                case "0":
                    Map<String, Object> additionalProperties = data.getAdditionalProperties();
                    appointUrl = (String) additionalProperties.get("appointUrl");
                    introUrl = (String) additionalProperties.get("introUrl");
                    // Only state 0 caches introUrl under intro_url; state 1 reads the same keys
                    // but caches nothing.
                    CacheManager.getInstance(getV().getContext()).put("intro_url",introUrl);
                    getV().updateMainView(0);
                    break;
                case "1":
                    Map<String, Object> map = data.getAdditionalProperties();
                    appointUrl = (String) map.get("appointUrl");
                    introUrl = (String) map.get("introUrl");
                    getV().updateMainView(1);
                    break;
                case "2":
                    // Lessons are regrouped by date and handed to the fragment together with the
                    // notice list, before the view switches to layout 2.
                    Map<String, List<LessonEntity>> map2 = parserToMap(data);
                    ((FirstPageFragment)getV()).saveLessons(map2,data.getLesNoti());
                    getV().updateMainView(2);
                    break;
                case "3":
                    sellerPhone = (String) data.getAdditionalProperties().get("sellerPhone");
                    // dayDiff comes from JSON as a number of any type (Gson gives a Double).
                    int dayDiff = ((Number) data.getAdditionalProperties().get("dayDiff")).intValue();
                    // The day count fills the appoint_day_num format; for example, a JSON value of
                    // 3.0 becomes the int 3 in the text.
                    getV().updateDayNum(String.format(getV().getString(R.string.appoint_day_num),dayDiff));
                    getV().updateMainView(3);
                    break;
            }
            getV().finishRefresh();
        }
    }

    /**
     * Builds a map from date to converted lessons, one entry per month item, even when its lesson
     * list is empty. If two items share a date, the later one replaces the earlier because
     * HashMap.put overwrites. For example, items dated 2018-05-02 and 2018-05-05 with three
     * lessons each give two keys with three entities apiece.
     */
    @NonNull
    private Map<String, List<LessonEntity>> parserToMap(MonthLesBean data) {
        List<MonthLesBean.MonthLes> monthLes = data.getMonthLes();

        Map<String, List<LessonEntity>> map = new HashMap<>();
        for (MonthLesBean.MonthLes les : monthLes) {
            String date = les.getDate();
            List<MonthLesBean.Lesson> lessons = les.getLessons();
            List<LessonEntity> lessonEntities = new ArrayList<>();
            for (MonthLesBean.Lesson lesson : lessons) {
                lessonEntities.add(LessonEntity.createFromLesson(lesson));
            }
            map.put(date,lessonEntities);
        }
        return map;
    }

    /**
     * The month is the 0-based Calendar month, as passed in by getMoreLessons; the server counts
     * months from 1. Errors here only go to ErrorHandler, and onLoadError is not called.
     */
    public void getLessonsAt(int year,int month) {
        LancherApi.getLessonsByMonth(year, month + 1)
                .compose(getV().bindToLifecycle())
                .subscribe(bean -> {
                    processData(bean);
                }, ErrorHandler::handle);
    }

    /*** 获取上一个月和下一个月的课程
     */
    public void getMoreLessons(Calendar calendar) {
        // Starts from today so the other fields are valid, then pins the day to 1. Otherwise a day
        // of 31 with a 30-day target month would make the lenient Calendar spill into the
        // following month.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH,1);
        c.set(Calendar.YEAR,calendar.get(Calendar.YEAR));
        // Month + 1 can be 12, and Calendar normalises it on the next get. So December 2018 (month
        // 11) becomes January 2019, and getLessonsAt(2019, 0) asks the server for month 1.
        c.set(Calendar.MONTH,calendar.get(Calendar.MONTH) + 1);

        getLessonsAt(c.get(Calendar.YEAR),c.get(Calendar.MONTH));
        // Year and month are reset from the input because c was just moved forward. Month - 1 can
        // be -1, which for an input of January 2019 resolves to December 2018.
        c.set(Calendar.YEAR,calendar.get(Calendar.YEAR));
        c.set(Calendar.MONTH,calendar.get(Calendar.MONTH) - 1);
        getLessonsAt(c.get(Calendar.YEAR),c.get(Calendar.MONTH));
    }


    /**
     * Shows loading, then asks the server to start the lesson with the cached login mobile and the
     * session id. On code 0 it opens CurrentLessonActivity with the same entity; otherwise it
     * hides loading and shows the server message.
     */
    public void beforeStart(LessonEntity entity) {
        getV().showLoading();
        String lessonUid = entity.getLessonUid();

        String mobile = CacheManager.getInstance(getV().getContext()).getObject("login_bean", LoginBean.class).getMobile();
        CacheManager.getInstance(getV().getContext()).save("password","");

        LessonRepository.startPianoLesson(lessonUid, mobile, BaseApplication.getSessonId())
                .compose(getV().bindToLifecycle())
                .subscribe(response -> {
                    getV().hideLoading();
                    if (response.getCode() == 0) {
                        CurrentLessonActivity.startLesson(getV().getContext(), entity);
                    } else {
                        ToastUtils.show(getV().getContext(), response.getMsg());
                    }
                }, error -> {
                    // Only these connection, timeout, unknown-host and HTTP error types hide the
                    // loading and show the network toast.
                    if (error instanceof ConnectException
                            || error instanceof SocketTimeoutException
                            || error instanceof NetworkErrorException
                            || error instanceof UnknownHostException
                            || error instanceof HttpException) {

                        getV().hideLoading();
                        ToastUtils.show(BasicApplication.app, "网络状况异常");
                    }
                });
    }


    /**
     * Opens whatever appointUrl the last state 0 or 1 reply set, or the empty string before any
     * such reply.
     */
    public void freeListen() {
        goToWebView(appointUrl, "免费试听");
    }

    public void zmIntro() {
        goToWebView(introUrl, "掌门陪练介绍");
    }

    private void goToWebView(String url, String title) {
        ZmWebViewActivity.start(getV().getContext(), url, title);
    }

    /**
     * Shows the call dialog for sellerPhone. Confirm dismisses it, requests CALL_PHONE and places
     * the call only when it is granted; a denial shows the same no-permission toast whether or not
     * a rationale may be shown. The confirm analytics event is logged right after the request is
     * started, so it is sent whatever the permission outcome, and cancel dismisses the dialog and
     * logs its own event.
     */
    public void contact() {

        CallTeacherDialogFragment fragment = CallTeacherDialogFragment.newInstance(sellerPhone);
        fragment.show(getV().getFragmentManager(),"CallTeacherDialogFragment");
        fragment.setConfirmListener(() -> {
            fragment.dismiss();
            new com.tbruyelle.rxpermissions2.RxPermissions(((FirstPageFragment)getV()).getActivity())
                    .requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // ACTION_CALL places the call directly instead of opening the dialer,
                            // which is why this runs only after the CALL_PHONE grant.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + sellerPhone));
                            ((FirstPageFragment)getV()).startActivity(intent);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.show(((FirstPageFragment)getV()).getContext(),((FirstPageFragment)getV()).getString(R.string.no_permission_to_work));

                        } else {
                            ToastUtils.show(((FirstPageFragment)getV()).getContext(),((FirstPageFragment)getV()).getString(R.string.no_permission_to_work));
                        }
                    });

            Analytics.trackEventWithLabel(((FirstPageFragment)getV()).getContext(),
                    "home_tel_sale_boda", "呼叫班主任_拨打");
        });

        fragment.setCancelListener(() -> {
            fragment.dismiss();
            Analytics.trackEventWithLabel(((FirstPageFragment)getV()).getContext(),
                    "home_tel_sale_quxiao", "呼叫班主任_取消");
        });

    }

    /**
     * Updates the message bubble with the unread count only on code 0; other codes are ignored and
     * errors go to ErrorHandler.
     */
    public void sumUnReadNum() {
        LancherApi.getUnreadCount()
                .compose(getV().bindToLifecycle())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        ((FirstPageFragment)getV()).updateBubble(((SumUnReadMsg)bean.getData()).getNum());
                    }
                }, ErrorHandler::handle);
    }

    /**
     * Hands the switch configuration to the fragment only when the reply code is 0.
     */
    public void getAllSwitch() {
        LancherApi.getSwitchConfig()
                .compose(getV().bindToLifecycle())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        SwitchBean swithBean = bean.getData();
                        ((FirstPageFragment)getV()).updateSwitch(swithBean);
                    }
                }, com.google.devtools.build.android.desugar.runtime.ThrowableExtension::printStackTrace);
    }
}
