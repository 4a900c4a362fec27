/*
 * Runs the home page: a month calendar of lessons with a reminder list for today, or an overview
 * panel when updateMainView is given a value other than 2. Loading is started by onResume, by
 * onHiddenChanged when shown, by push events and by pull-to-refresh; each calls the presenter's
 * loadHomeData, and the presenter answers through public setters such as setLessons,
 * refreshLessons, updateMainView and updateTopView. Lessons are cached in lessonMap by day key,
 * and each update replaces whole months before the visible list and the calendar marks are rebuilt
 * from that cache. To enter a classroom, selectedLesson must be set before requestPermissions,
 * because the permission callback passes that field to enterClassroom.
 */
package com.zenvevio.lancher.modules.firstpage.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.d;
import com.sobot.chat.widget.kpswitch.util.StatusBarHeightUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zenvevio.chat.library.dependence.basecomponents.CustomPopWindow;
import com.zenvevio.chat.library.dependence.customview.MessageDialogs;
import com.zenvevio.chat.library.utils.DateUtils;
import com.zenvevio.common.base.list.ZmQuickAdapter;
import com.zenvevio.common.utils.AppViewStateUtil;
import com.zenvevio.common.utils.ClickProcessor;
import com.zenvevio.common.utils.EventBusUtils;
import com.zenvevio.common.utils.LogUtils;
import com.zenvevio.detection.DetectionActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.databinding.FragmentFirstPagerBinding;
import com.zenvevio.lancher.databinding.PopWindowCancelLessonBinding;
import com.zenvevio.lancher.helper.LessonTypeFormatter;
import com.zenvevio.lancher.modules.detection.view.MusicDetectionActivity;
import com.zenvevio.lancher.modules.firstpage.CustomerServiceLauncher;
import com.zenvevio.lancher.modules.firstpage.VerticalItemDecoration;
import com.zenvevio.lancher.modules.firstpage.adapter.RemindAdapter;
import com.zenvevio.lancher.modules.firstpage.event.ReceivePushEvent;
import com.zenvevio.lancher.modules.firstpage.model.LessonEntity;
import com.zenvevio.lancher.modules.firstpage.presenter.FirstPagePresenter;
import com.zenvevio.lancher.modules.messagecenter.view.MessageCenterActivity;
import com.zenvevio.lancher.modules.tablature.view.PrepareActivity;
import com.zenvevio.lancher.nethttp.bean.MonthLesBean;
import com.zenvevio.lancher.nethttp.bean.SumUnReadMsg;
import com.zenvevio.lancher.nethttp.bean.SwitchBean;
import com.zenvevio.lancher.utils.DeviceUtils;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lancher.widgets.MusicalNoteHeader;
import com.zenvevio.lancher.widgets.calenderview.Calendar;
import com.zenvevio.lancher.widgets.calenderview.CalendarView;
import com.zenvevio.lancher.widgets.dialog.NeedDetectionDialogFragment;
import com.zenvevio.logger.AppLogger;
import com.zenvevio.mvp.cache.PreferenceHelper;
import com.zenvevio.mvp.common.databinding.OnClickPresenter;
import com.zenvevio.mvp.log.LogHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the ClickProcessor given to the lesson list adapter in bindUI.
 */
public class FirstPageFragment extends ZmBaseFragment implements ClickProcessor {

    private static final String TAG = "FirstPageFragment";
    private RemindAdapter remindAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private ZmQuickAdapter adapter;
    private RemindViewHelper remindHelper;

    private final int requestCode102 = 102, requestCode103 = 103, requestCode104 = 104, requestCode100 = 100;
    /**
     * Tracks the month shown in the title. Its MONTH field is 0-based, unlike the 1-based months
     * of the calendar widget.
     */
    private java.util.Calendar calendar = java.util.Calendar.getInstance();
    /**
     * Widget selection read back by updateSelectedDate. updateDetectionHint reads it, so
     * updateSelectedDate must run first.
     */
    private Calendar selectedCalendar;

    /**
     * Keys are "yyyy-MM-dd" strings, the form that updateSelectedDate builds and
     * refreshCalendarScheme splits. A ConcurrentHashMap lets removeMonthKeys remove entries while
     * it iterates keySet.
     */
    private Map<String, List<LessonEntity>> lessonMap = new ConcurrentHashMap<>();
    private LessonEntity selectedLesson;

    /**
     * Looked up in lessonMap as a key, so it must keep the same padded date form as the map's
     * keys.
     */
    private String selectedDate = DateUtils.getCurrentDate();
    /**
     * Rebuilt from lessonMap on every refreshCalendarScheme, then handed to the calendar widget.
     */
    private List<Calendar> schemeCalendars = new ArrayList<>();

    /**
     * Starts as an empty instance, so the customer service click has an object to read before
     * setSwitchBean supplies one.
     */
    private SwitchBean switchBean = new SwitchBean();
    /**
     * Set only in updateRemind.
     */
    private boolean hasTodayLesson = false;

    @Override
    protected boolean isAutoLoad() {
        // Returns false because this fragment starts its own loads through loadData from its
        // lifecycle callbacks, push events and refresh.
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_pager;
    }

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    /**
     * Arguments are an empty Bundle. No parameters are passed to the fragment.
     */
    public static FirstPageFragment newInstance() {
        Bundle args = new Bundle();
        FirstPageFragment fragment = new FirstPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any push event reloads all home data on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushEvent(ReceivePushEvent pushEvent) {
        loadData();
    }

    public FirstPagePresenter newPresenter() {
        return new FirstPagePresenter();
    }

    @Override
    public void bindUI(View rootView) {
        // The base call must come first, because every step below reads the binding.
        super.bindUI(rootView);
        // Paired with the unregister call in onDestroy, not in onDestroyView.
        EventBusUtils.register(this);
        remindHelper = new RemindViewHelper(mContext, ((FragmentFirstPagerBinding) binding).includeCalendar.layoutRemind);
        updateTitle();

        layoutManager = new LinearLayoutManager(mContext);
        adapter = new ZmQuickAdapter(this);
        // Items of type LessonEntity in this list are drawn by CalendarLessonHolder.
        adapter.addHolderForEntity(LessonEntity.class, CalendarLessonHolder.class);

        ((FragmentFirstPagerBinding) binding).includeCalendar.rvCalendarLessons.setNestedScrollingEnabled(false);
        ((FragmentFirstPagerBinding) binding).includeCalendar.rvCalendarLessons.setLayoutManager(layoutManager);
        ((FragmentFirstPagerBinding) binding).includeCalendar.rvCalendarLessons.setAdapter(adapter);

        // The reminder list uses its own adapter. Its clicks go to the MonthLesBean.Lesson
        // overload of onLessonClick.
        remindAdapter = new RemindAdapter(mContext);
        ((FragmentFirstPagerBinding) binding).includeCalendar.rvRemind.setNestedScrollingEnabled(false);
        ((FragmentFirstPagerBinding) binding).includeCalendar.rvRemind.setLayoutManager(new LinearLayoutManager(mContext));
        ((FragmentFirstPagerBinding) binding).includeCalendar.rvRemind.setAdapter(remindAdapter);

        // The dimension is in pixels as a float. The int cast drops any fraction.
        int decorationHeight = (int) getResources().getDimension(R.dimen.item_remind_decoration);
        ((FragmentFirstPagerBinding) binding).includeCalendar.rvRemind.addItemDecoration(new VerticalItemDecoration(decorationHeight, false));
        // The cast fixes the listener's item type, so the MonthLesBean.Lesson overload of
        // onLessonClick is chosen.
        remindAdapter.setOnItemClickListener((OnClickPresenter<MonthLesBean.Lesson>) (view, lesson) -> onLessonClick(view, lesson));

        ((FragmentFirstPagerBinding) binding).btnPreMonth.setOnClickListener(this::onPreviousClick);
        ((FragmentFirstPagerBinding) binding).btnNextMonth.setOnClickListener(this::onNextClick);
        ((FragmentFirstPagerBinding) binding).btnToday.setOnClickListener(this::onTodayClick);
        ((FragmentFirstPagerBinding) binding).btnBackToToday.setOnClickListener(this::onTodayClickAlt);
        ((FragmentFirstPagerBinding) binding).btnBack.setOnClickListener(this::onBackClick);

        ((FragmentFirstPagerBinding) binding).includeCalendar.calendarView.setOnDateSelectedListener((calendar, rect) -> onDateSelected(calendar, rect));
        ((FragmentFirstPagerBinding) binding).includeCalendar.calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener(){

            @Override
            public void onDateChange(Calendar calendar) {
                // Copies the widget's month into the title calendar. The widget month is 1-based,
                // so one is subtracted.
                FirstPageFragment.this.calendar.set(java.util.Calendar.YEAR, calendar.getYear());
                FirstPageFragment.this.calendar.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
                updateTitle();

                LogUtils.log(TAG, "onDateChange");
                int year = FirstPageFragment.this.calendar.get(java.util.Calendar.YEAR);
                // Adds one back for the presenter. Widget month 3 is stored as MONTH 2, and
                // loadMonthLessons then gets (year, 3).
                int month = FirstPageFragment.this.calendar.get(java.util.Calendar.MONTH) + 1;
                ((FirstPagePresenter) getPresenter()).loadMonthLessons(year, month);
            }

            @Override
            public void onYearChange(int year) {
            }
        });
        ((FragmentFirstPagerBinding) binding).refreshLayout.a((d) this::onRefresh);
        ((FragmentFirstPagerBinding) binding).refreshLayout.a(new MusicalNoteHeader(mContext));
        ((FragmentFirstPagerBinding) binding).includeCalendar.calendarLayout.setOnExpandStatusChangeListener(isExpand -> onExpandStatusChanged(isExpand));
        ((FragmentFirstPagerBinding) binding).includeTitle.btnMessage.setOnClickListener(this::onMessageCenterClick);
        ((FragmentFirstPagerBinding) binding).btnCustomerService.setOnClickListener(this::onCustomerServiceClick);
        ((FragmentFirstPagerBinding) binding).lessonOverview.setListener(lesson -> onRemindLessonSelected(lesson));
        ((FragmentFirstPagerBinding) binding).viewStatusBar.getLayoutParams().height = StatusBarHeightUtil.getStatusBarHeight(getContext());
    }

    /**
     * Handles buttons in the reminder list. Any other view id is ignored.
     */
    private void onLessonClick(View view, MonthLesBean.Lesson lesson) {

        switch (view.getId()) {
            case R.id.btn_begin:

                AppLogger.Logger.write("点击进入课堂按钮", 273);

                // Stored before any dialog or permission request, because handlePermissions reads
                // selectedLesson later.
                selectedLesson = LessonEntity.createFromLesson(lesson);

                // The detection dialog appears only while the preference is unset or true. On that
                // path no permission request is made here. Otherwise permissions are requested at
                // once.
                if(PreferenceHelper.getInstance(getContext()).getBoolean("show_detection_dialog", true)){
                    NeedDetectionDialogFragment detectionDialogFragment = NeedDetectionDialogFragment.newInstance();
                    detectionDialogFragment.setOnEnsureClickListener(() -> onDetectionEnsure(detectionDialogFragment));
                    detectionDialogFragment.setOnCancelClickListener(() -> onDetectionCancel(detectionDialogFragment));
                    detectionDialogFragment.setOnCameraIntroduceClickListener(() -> onCameraIntroduce(detectionDialogFragment));
                    detectionDialogFragment.show(getActivity().getSupportFragmentManager(), "NeedDetectionDialogFragment");
                    // Written after show, so the dialog is offered once and later clicks go
                    // straight to requestPermissions.
                    PreferenceHelper.getInstance(getContext()).put("show_detection_dialog", Boolean.valueOf(false));
                }else{
                requestPermissions();
                }

                // Compares the current epoch milliseconds with the lesson start. Before the start,
                // the not-started event is logged; at or after it, the in-progress event is
                // logged.
                if (System.currentTimeMillis() < lesson.getLesStartTime()) {
                    EventTracker.onEvent(mContext, "home_tongzhi_class", "首页_通知栏_进入课堂(未上课时）");
                } else {
                    EventTracker.onEvent(mContext, "home_tongzhi_class _ing", "首页_通知栏_进入课堂(上课中）");
                }

                break;
            case R.id.btn_prepare: {

                PrepareActivity.start(mContext, lesson.getLessonId());
                // The helper records the lesson as prepared after the prepare screen is started.
                remindHelper.markPrepared(lesson);

                EventTracker.onEvent(mContext, "home_tongzhi_qinpu", "首页_通知栏_琴谱准备");
                EventTracker.onEvent(mContext, "qinpuzhunbei_qinpuku", "首页_日历_琴谱准备_琴谱库");

                break;
            }

            default:
                break;
        }
    }

    /**
     * Dismisses the dialog and opens device detection. The classroom is not entered from this
     * path.
     */
    private void onDetectionEnsure(NeedDetectionDialogFragment detectionDialogFragment) {
        EventTracker.onEvent(getContext(), "home_check_Y", "设备检测_去检测");
        detectionDialogFragment.dismiss();
        Intent intent = new Intent(getContext(), DetectionActivity.class);
        startActivity(intent);
    }

    /**
     * Only dismisses. The user has to press the begin button again to go through
     * requestPermissions.
     */
    private void onDetectionCancel(NeedDetectionDialogFragment detectionDialogFragment) {
        EventTracker.onEvent(getContext(), "home_check_N", "设备检测_直接上课");
        detectionDialogFragment.dismiss();
    }

    /**
     * Opens the camera guide screen and then dismisses the dialog.
     */
    private void onCameraIntroduce(NeedDetectionDialogFragment detectionDialogFragment) {
        mContext.startActivity(new Intent(mContext, MusicDetectionActivity.class));
        detectionDialogFragment.dismiss();
    }

    /**
     * The title is refreshed again when the widget reports the new month through onDateChange.
     */
    private void onPreviousClick(View view) {
        ((FragmentFirstPagerBinding) binding).includeCalendar.calendarView.scrollToPre();
        updateTitle();
    }

    private void onNextClick(View view) {
        ((FragmentFirstPagerBinding) binding).includeCalendar.calendarView.scrollToNext();
        updateTitle();
    }

    /**
     * Resets the title calendar to now, so the title shows the current month straight away.
     */
    private void onTodayClick(View view) {
        ((FragmentFirstPagerBinding) binding).includeCalendar.calendarView.scrollToCurrent();
        this.calendar = java.util.Calendar.getInstance();
        updateTitle();
    }

    /**
     * Same steps as onTodayClick, bound to the second today button.
     */
    private void onTodayClickAlt(View view) {
        ((FragmentFirstPagerBinding) binding).includeCalendar.calendarView.scrollToCurrent();
        this.calendar = java.util.Calendar.getInstance();
        updateTitle();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The widget's arguments are not used. updateSelectedDate re-reads the selection, and it must
     * run first because the list uses selectedDate and the hint uses selectedCalendar.
     */
    private void onDateSelected(Calendar calendar, Rect rect) {
        updateSelectedDate();
        refreshLessonList(rect);
        updateDetectionHint();
    }

    /**
     * A pull-to-refresh reloads the whole home page through the presenter.
     */
    private void onRefresh(h refreshLayout) {
        loadData();
    }

    /**
     * Passes the calendar's expanded flag on to the refresh layout.
     */
    private void onExpandStatusChanged(boolean isExpand) {
        ((FragmentFirstPagerBinding) binding).refreshLayout.b(isExpand);
    }

    private void onMessageCenterClick(View view) {
        startActivity(new Intent(mContext, MessageCenterActivity.class));
        EventTracker.onEvent(mContext, "home_new", "首页_消息中心");
    }

    /**
     * Uses whichever SwitchBean was last set, or the empty default.
     */
    private void onCustomerServiceClick(View view) {
        CustomerServiceLauncher.start(mContext, switchBean.getCustomerService());
    }

    /**
     * A lesson picked in the overview panel skips the detection dialog and goes straight to the
     * permission request.
     */
    private void onRemindLessonSelected(MonthLesBean.Lesson lesson) {
        selectedLesson = LessonEntity.createFromLesson(lesson);
        requestPermissions();
    }

    /**
     * Builds the title from the 0-based MONTH plus one, so MONTH 11 shows as month 12.
     */
    private void updateTitle() {
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        ((FragmentFirstPagerBinding) binding).tvMonth.setText(year + "年" + month + "月");
    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        // The three results are gathered by toList into one list, so handlePermissions runs once
        // per request with all of them.
        new RxPermissions(this)
                .f(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,Manifest.permission.WAKE_LOCK)
                .toList()
                .subscribe(this::handlePermissions);
    }

    /**
     * Enters the classroom only if no permission in the list is denied. An empty list leaves
     * allGranted true and also enters. Each denied permission is passed to handlePermission.
     */
    private void handlePermissions(List<Permission> permissions) throws Exception {
        boolean allGranted = true;
        for (Permission permission : permissions) {
            if (!permission.granted) {
                allGranted = false;
                handlePermission(permission);
            }
        }
        if (allGranted) {
            ((FirstPagePresenter) getPresenter()).enterClassroom(selectedLesson);
        }
    }

    /**
     * Receives the result of one requested permission. A plain denial does nothing. A denial with
     * "don't ask again" shows a dialog pointing to system settings, since the system will not
     * prompt again.
     */
    private void handlePermission(Permission permission) throws Exception {
        if (permission.granted) {
            ((FirstPagePresenter) getPresenter()).enterClassroom(selectedLesson);
        } else if (!permission.shouldShowRequestPermissionRationale) {// Denied permission with askNeverAgain
            AppLogger.Logger.write("首页进入课堂，没有授权并且不再提示", 273);
            MessageDialogs.show(getContext(), "没有获取到所需权限，请到系统设置中授权");
        }
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);

        // Logged with the resumed state to help follow which callback started a load.
        LogHelper.log(TAG, "onHiddenChanged, hide = " + hide + ", isResumed = " + isResumed(), new Object[0]);

        // A fragment that is shown again reloads its data. onResume skips hidden fragments, so
        // this is where they catch up.
        if (!hide) {
            loadData();

            // Status bar style follows the visible layout with the same flags updateMainView uses:
            // false for the calendar, true for the overview.
            if (((FragmentFirstPagerBinding) binding).layoutCalendar.getVisibility() == View.VISIBLE) {
                setStatusBarStyle(R.color.transparent, false, false);
            } else {
                setStatusBarStyle(R.color.transparent, true, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the reminder adapter's timers when the view goes away.
        remindAdapter.cancelAllTimers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, matching the register in bindUI.
        EventBusUtils.unregister(this);
    }

    /**
     * Merges the month data first, then re-reads the selection, then rebuilds the list and the
     * marks. A null todayLessons leaves the reminder list as it was.
     */
    public void setLessons(Map<String, List<LessonEntity>> lessons, List<MonthLesBean.Lesson> todayLessons) {
        saveLessons(lessons);
        updateSelectedDate();
        refreshLessonList(null);
        refreshCalendarScheme();
        if (todayLessons != null) {
            setRemindLessons(todayLessons);
        }
    }

    /**
     * Same steps as setLessons without touching the reminder list.
     */
    public void refreshLessons(Map<String, List<LessonEntity>> lessons) {
        saveLessons(lessons);
        updateSelectedDate();
        refreshLessonList(null);
        refreshCalendarScheme();
    }

    private void setRemindLessons(List<MonthLesBean.Lesson> lessons) {
        // The adapter shows the lessons, and the helper works out which reminder to show.
        remindAdapter.setData(lessons);
        updateRemind(lessons);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.log(TAG, "onResume, isHidden = " + isHidden(), new Object[0]);
        // Hidden fragments do not load here. onHiddenChanged loads them once they are shown.
        if (!isHidden()) {
            loadData();
        }
    }

    private void refreshCalendarScheme() {
        schemeCalendars.clear();
        Set<String> dates = lessonMap.keySet();
        java.util.Calendar now = java.util.Calendar.getInstance();

        // Each key is split on "-" into year, month and day, so every key must have the yyyy-MM-dd
        // form.
        for (String date : dates) {
            String[] tokens = date.split("-");
            Calendar calendar = new Calendar();
            int year = Integer.parseInt(tokens[0]);
            int month = Integer.parseInt(tokens[1]);
            int day = Integer.parseInt(tokens[2]);

            // Starts from the current instant and replaces only the date, so it keeps the current
            // time of day.
            java.util.Calendar scheme = java.util.Calendar.getInstance();
            scheme.set(java.util.Calendar.YEAR, year);
            scheme.set(java.util.Calendar.MONTH, month - 1);
            scheme.set(java.util.Calendar.DAY_OF_MONTH, day);

            String dateScheme = "";

            List<LessonEntity> lessons = lessonMap.get(date);
            // Joins each lesson's formatted name with single spaces. Two lessons named A and B
            // give the scheme text "A B".
            for (int i = 0; i < lessons.size(); i++) {
                LessonEntity entity = lessons.get(i);
                dateScheme += LessonTypeFormatter.format(entity.getLesName());
                if (i != lessons.size() - 1) {
                    dateScheme += " ";
                }
            }

            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            calendar.setScheme(dateScheme);
            // Every marked day is flagged as in the current month.
            calendar.setCurrentMonth(true);

            // scheme is created after now with the same time of day, so today never counts as
            // passed; only earlier days do.
            boolean isDatePassed = scheme.compareTo(now) < 0;

            // past days are marked in a muted colour
            if (isDatePassed) {
                calendar.setSchemeColor(0xFFACA9B1);
            } else {
                calendar.setSchemeColor(0xFFF25051);
            }

            schemeCalendars.add(calendar);
        }

        ((FragmentFirstPagerBinding) binding).includeCalendar.calendarView.post(this::applySchemeDates);
    }

    private void applySchemeDates() {
        ((FragmentFirstPagerBinding) binding).includeCalendar.calendarView.setSchemeDate(schemeCalendars);
    }

    /**
     * A date with no entry in lessonMap shows an empty list instead of null.
     */
    private void refreshLessonList(Rect rect) {
        List<LessonEntity> lessons = new ArrayList<>();
        if (lessonMap.containsKey(selectedDate)) {
            lessons = lessonMap.get(selectedDate);
        }
        adapter.setData(lessons);
        showLessons(lessons, rect);
    }

    private void showLessons(List<LessonEntity> lessons, Rect rect) {
    }

    private void onLessonClick(View view, LessonEntity lesson) {

        switch (view.getId()) {
            case R.id.btn_begin:
                selectedLesson = lesson;
                requestPermissions();
                break;
            case R.id.btn_prepare: {
                PrepareActivity.start(mContext, lesson.getLessonId());
                EventTracker.onEvent(mContext, "qinpuzhunbei_qinpuku", "首页_日历_琴谱准备_琴谱库");
                break;
            }

            default:
                break;
        }
    }

    /**
     * DecimalFormat "00" pads month and day to two digits. Year Y, month 3 and day 7 give
     * "Y-03-07", which matches the lessonMap keys.
     */
    private void updateSelectedDate() {
        selectedCalendar = ((FragmentFirstPagerBinding) binding).includeCalendar.calendarView.getSelectedCalendar();
        DecimalFormat format = new DecimalFormat("00");
        selectedDate = String.valueOf(selectedCalendar.getYear()) + "-"
                + format.format(selectedCalendar.getMonth()) + "-"
                + format.format(selectedCalendar.getDay());
    }

    /**
     * Called from hideLoading. When the refresh layout's p() check is true, it calls n().
     */
    public void collapseIfOpen() {
        if (((FragmentFirstPagerBinding) binding).refreshLayout.p()) {
            ((FragmentFirstPagerBinding) binding).refreshLayout.n();
        }
    }

    /**
     * A value of 2 shows the calendar and its title and logs the calendar event. Any other value
     * shows the overview panel instead.
     */
    public void updateMainView(int isHaveCourse) {
        LogHelper.log(TAG, "updateMainView = " + isHaveCourse, new Object[0]);
        if (isHaveCourse == 2) {
            ((FragmentFirstPagerBinding) binding).layoutCalendar.setVisibility(View.VISIBLE);
            ((FragmentFirstPagerBinding) binding).layoutCalendarTitle.setVisibility(View.VISIBLE);
            ((FragmentFirstPagerBinding) binding).lessonOverview.setVisibility(View.GONE);
            // The status bar is changed only while the fragment is visible. onHiddenChanged sets
            // it again when the fragment is shown.
            if (!isHidden()) {
                setStatusBarStyle(R.color.transparent, false, false);
            }
            EventTracker.onEvent(mContext, "rili", "首页_课程日历");
        } else {
            ((FragmentFirstPagerBinding) binding).layoutCalendar.setVisibility(View.GONE);
            ((FragmentFirstPagerBinding) binding).layoutCalendarTitle.setVisibility(View.GONE);
            ((FragmentFirstPagerBinding) binding).lessonOverview.setVisibility(View.VISIBLE);
            if (!isHidden()) {
                setStatusBarStyle(R.color.transparent, true, false);
            }
        }
    }


    /**
     * Shows the reminder list only when the selected day is today. The widget month is 1-based, so
     * one is added to the system MONTH before comparing.
     */
    private void updateDetectionHint() {
        int year = selectedCalendar.getYear();
        int month = selectedCalendar.getMonth();
        int day = selectedCalendar.getDay();

        java.util.Calendar now = java.util.Calendar.getInstance();
        // When the device check reports unavailable, the method returns early and the reminder
        // list keeps its visibility.
        if (DeviceUtils.isUnavailable(mContext)) {
            return;
        }

        // the remind list is only shown when today is selected
        if (now.get(java.util.Calendar.YEAR) == year &&
                now.get(java.util.Calendar.MONTH) + 1 == month &&
                now.get(java.util.Calendar.DAY_OF_MONTH) == day) {
            ((FragmentFirstPagerBinding) binding).includeCalendar.rvRemind.setVisibility(View.VISIBLE);
        } else {
            ((FragmentFirstPagerBinding) binding).includeCalendar.rvRemind.setVisibility(View.GONE);
            // For any day other than today, the list is hidden and the helper is refreshed.
            remindHelper.refresh();
        }
    }

    public void updateTopView(int value) {
        // Shows the unread count on the title bar badge.
        AppViewStateUtil.setBadge(value, ((FragmentFirstPagerBinding) binding).includeTitle.unreadBadge);
    }

    private void updateRemind(List<MonthLesBean.Lesson> lessons) {
        // The helper returns an index for the reminder to show. A negative value means there is
        // none.
        int indexShouldShown = remindHelper.updateLessons(lessons);
        remindHelper.refresh();

        // Cleared first, so a true value from an earlier load does not last. It becomes true only
        // when there is an index and the reminder list is visible.
        hasTodayLesson = false;
        if (indexShouldShown >= 0 && ((FragmentFirstPagerBinding) binding).includeCalendar.rvRemind.getVisibility() == View.VISIBLE) {
            hasTodayLesson = true;
        }
    }

    /**
     * Stores the flags read by the customer service click.
     */
    public void setSwitchBean(SwitchBean switchBean) {
        this.switchBean = switchBean;
    }

    public void showCancelLessonPopup(View anchorView, String tipsText) {
        // Inflated without a parent. The local binding hides the fragment's own binding field
        // inside this method.
        View contentView = getLayoutInflater().inflate(R.layout.pop_window_cancel_lesson, null);
        PopWindowCancelLessonBinding binding = (PopWindowCancelLessonBinding) android.databinding.DataBindingUtil.bind(contentView);
        binding.tvContent.setText(tipsText);
        // The popup is built with the activity and shown next to the given anchor view.
        new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(contentView).create().show(anchorView);
    }

    /**
     * Every refresh path goes through this one presenter call.
     */
    private void loadData() {
        ((FirstPagePresenter) getPresenter()).loadHomeData();
    }

    /**
     * Passes the month summary to the overview panel.
     */
    public void setMonthLesBean(MonthLesBean monthLes) {
        ((FragmentFirstPagerBinding) binding).lessonOverview.setMonthLesBean(monthLes);
    }

    /**
     * Passes the unread message totals to the overview panel.
     */
    public void setSumUnReadMsg(SumUnReadMsg unReadMsg) {
        ((FragmentFirstPagerBinding) binding).lessonOverview.setSumUnReadMsg(unReadMsg);
    }

    /**
     * Passes the flags to the overview panel. Unlike setSwitchBean, it does not change the bean
     * used for customer service.
     */
    public void setSwitchBeanToView(SwitchBean bean) {
        ((FragmentFirstPagerBinding) binding).lessonOverview.setSwitchBean(bean);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Old months are removed before the merge, so days missing from the new data are dropped. If a
     * cached month had lessons on days 05 and 12 and new data has only 12, day 05 is removed.
     */
    private void saveLessons(Map<String, List<LessonEntity>> lessons) {
        removeStaleMonths(lessons);
        lessonMap.putAll(lessons);
    }

    // drops every cached day of the months contained in the new data
    private void removeStaleMonths(Map<String, List<LessonEntity>> lessons) {
        // Works as a set of distinct "yyyy-MM" prefixes, the first seven characters of each key,
        // so each month is cleared only once.
        Map<String, String> keys = new HashMap<>();
        for (String key : lessons.keySet()) {
            keys.put(key.substring(0, 7), "");
        }

        for (String key : keys.keySet()) {
            String[] tokens = key.split("-");
            removeMonthKeys(tokens[0], tokens[1]);
        }
    }

    /**
     * Removes every cached key that starts with the "year-month" prefix, which works because month
     * strings come from padded keys.
     */
    private void removeMonthKeys(String year, String month) {
        String keyPrefix = year + "-" + month;
        for (String key : lessonMap.keySet()) {
            if (key.startsWith(keyPrefix)) {
                lessonMap.remove(key);
                LogUtils.log(TAG, "remove key = " + key);
            }
        }
    }

    /**
     * Clears the cache and rebuilds the list and the marks as empty. The reminder adapter and
     * helper are given null.
     */
    public void resetLessons() {
        lessonMap.clear();
        updateSelectedDate();
        refreshLessonList(null);
        refreshCalendarScheme();
        setRemindLessons(null);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Collapses the refresh layout when loading ends.
        collapseIfOpen();
    }

}
