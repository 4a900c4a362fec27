package com.zenvevio.lancher.modules.firstpage;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.common.PVFragment;
import com.zenvevio.lancher.databinding.FirstPagerBinding;
import com.zenvevio.lancher.modules.messagecenter.MessageCenterActivity;
import com.zenvevio.lancher.modules.tablature.TablatureActivity;
import com.zenvevio.lancher.net.bean.MonthLesBean;
import com.zenvevio.lancher.net.bean.SwitchBean;
import com.zenvevio.lancher.widgets.calenderview.Calendar;
import com.zenvevio.lancher.widgets.calenderview.CalendarView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description: 首页. The month calendar with a mark on each day that has lessons, the lessons of the
 * chosen day below it and today's reminders; the state panels the server picks (0 trial and
 * introduction, 1 calendar with the trial bar, 2 calendar, 3 days to the first lesson and the
 * teacher's number); the message bell with its unread count. Loads when shown.
 */
public class FirstPageFragment extends PVFragment<FirstPagerBinding, FirstPagePresenter> {

    /** Lessons by day "yyyy-MM-dd", of every month loaded so far. */
    private final Map<String, List<LessonEntity>> lessonMap = new HashMap<>();
    /**
     * Today's reminders from the last load. saveLessons replaces the whole list and never leaves
     * it null.
     */
    private List<MonthLesBean.Lesson> remindLessons = new ArrayList<>();
    /**
     * The month on screen. Its MONTH field counts from 0, so updateTitle adds 1. Until the
     * calendar reports a change, it holds the current moment rather than day 1.
     */
    private java.util.Calendar shownMonth = java.util.Calendar.getInstance();
    private String selectedDate;
    private LessonAdapter lessonAdapter;
    private RemindAdapter remindAdapter;
    /** True while the month buttons move the calendar, so the day it selects opens no pop-up. */
    private boolean switchingMonth;

    public static FirstPageFragment newInstance() {
        return new FirstPageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_pager;
    }

    @Override
    public FirstPagePresenter newP() {
        return new FirstPagePresenter();
    }

    /**
     * Loading is started by onResume and onHiddenChanged below.
     */
    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        lessonAdapter = new LessonAdapter(context);
        lessonAdapter.setOnClickPresenter(this::onLessonClick);
        // With nested scrolling off, the lists move with the page around them instead of scrolling
        // on their own.
        binding.calendarRoot.lessonsRecyclerview.setNestedScrollingEnabled(false);
        binding.calendarRoot.lessonsRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.calendarRoot.lessonsRecyclerview.setAdapter(lessonAdapter);

        remindAdapter = new RemindAdapter(context);
        // Reminders arrive as MonthLesBean.Lesson and are converted, so one handler serves both
        // lists.
        remindAdapter.setOnClickPresenter((view, lesson) -> onLessonClick(view, LessonEntity.createFromLesson(lesson)));
        binding.calendarRoot.remindRecyclerView.setNestedScrollingEnabled(false);
        binding.calendarRoot.remindRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.calendarRoot.remindRecyclerView.addItemDecoration(new VerticalItemDecoration(
                (int) getResources().getDimension(R.dimen.item_remind_decoration), false));
        binding.calendarRoot.remindRecyclerView.setAdapter(remindAdapter);

        binding.calendarRoot.calendarView.setOnDateSelectedListener(this::onDateSelected);
        binding.calendarRoot.calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onDateChange(Calendar calendar) {
                // The widget counts months from 1, java.util.Calendar from 0.
                shownMonth = java.util.Calendar.getInstance();
                // Day 1 keeps a shorter month from rolling over. On the 31st, moving to a 30-day
                // month would otherwise land in the month after.
                shownMonth.set(java.util.Calendar.DAY_OF_MONTH, 1);
                shownMonth.set(java.util.Calendar.YEAR, calendar.getYear());
                shownMonth.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
                updateTitle();
                getP().getMoreLessons(shownMonth);
            }

            @Override
            public void onYearChange(int year) {
            }
        });
        // Pull-to-refresh is switched on or off with the flag the calendar passes when it expands
        // or collapses.
        binding.calendarRoot.calendarLayout.setOnExpandStatusChangeListener(binding.refreshLayout::setEnableRefresh);
        // Each move runs inside switchMonth, so the day it selects opens no pop-up.
        binding.preMonth.setOnClickListener(v -> switchMonth(binding.calendarRoot.calendarView::scrollToPre));
        binding.nextMonth.setOnClickListener(v -> switchMonth(binding.calendarRoot.calendarView::scrollToNext));
        binding.today.setOnClickListener(v -> switchMonth(binding.calendarRoot.calendarView::scrollToCurrent));
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadData());

        binding.messageCenter.btnMessage.setOnClickListener(v ->
                startActivity(new Intent(context, MessageCenterActivity.class)));
        binding.listen.setOnClickListener(v -> getP().freeListen());
        binding.listen2.setOnClickListener(v -> getP().freeListen());
        binding.introduce.setOnClickListener(v -> getP().zmIntro());
        binding.introduce2.setOnClickListener(v -> getP().zmIntro());
        binding.contactTeacher.setOnClickListener(v -> getP().contact());

        // Takes the key from the calendar's starting selection, so refreshLessonList has a day to
        // look up before the first load.
        selectedDate = dateKey(binding.calendarRoot.calendarView.getSelectedCalendar());
        updateTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab still resumes with its activity; it loads when it is shown.
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        remindAdapter.cancelAllTimers();
    }

    /** This month, the months either side of the one shown, the unread count and the switches. */
    private void loadData() {
        getP().getLessons();
        // Uses shownMonth, so a reload keeps the month on screen instead of jumping back to today.
        getP().getMoreLessons(shownMonth);
        getP().sumUnReadNum();
        getP().getAllSwitch();
    }

    /**
     * The flag covers only the callbacks the move makes before it returns. A selection reported
     * later would still open the pop-up.
     */
    private void switchMonth(Runnable move) {
        switchingMonth = true;
        move.run();
        switchingMonth = false;
    }

    private void updateTitle() {
        binding.yearMonth.setText(getString(R.string.home_year_month,
                shownMonth.get(java.util.Calendar.YEAR), shownMonth.get(java.util.Calendar.MONTH) + 1));
    }

    private void onDateSelected(Calendar calendar, Rect rect) {
        selectedDate = dateKey(calendar);
        List<LessonEntity> lessons = refreshLessonList();
        // A tap on a day with lessons also lists them beside the day.
        if (!switchingMonth && !lessons.isEmpty() && binding.calendarRoot.calendarView.isShown()) {
            // The rect is relative to the calendar view. It is copied and moved by the view's
            // screen position, so the pop-up gets screen coordinates and the caller's rect is left
            // unchanged.
            Rect onScreen = new Rect(rect);
            int[] location = new int[2];
            binding.calendarRoot.calendarView.getLocationOnScreen(location);
            onScreen.offset(location[0], location[1]);
            LessonPopWindow.create(context, lessons)
                    .setOnclickListener(this::onLessonClick)
                    .show(binding.calendarRoot.calendarView, onScreen);
        }
    }

    /** Shows the chosen day's lessons, and today's reminders when today is chosen. */
    private List<LessonEntity> refreshLessonList() {
        // A day never loaded counts as having no lessons, which shows the no-lesson tip.
        List<LessonEntity> lessons = lessonMap.containsKey(selectedDate)
                ? lessonMap.get(selectedDate) : new ArrayList<>();
        lessonAdapter.setData(lessons);
        binding.calendarRoot.tvTip.setText(lessons.isEmpty() ? getString(R.string.home_no_lesson) : "");
        // Today is matched by its key string. Reminders show only on that day and only when there
        // are some.
        boolean today = selectedDate.equals(dateKey(todayCalendar()));
        remindAdapter.setData(today ? remindLessons : new ArrayList<>());
        binding.calendarRoot.remindRecyclerView.setVisibility(today && !remindLessons.isEmpty() ? View.VISIBLE : View.GONE);
        return lessons;
    }

    /** Marks each day that has lessons: red ahead, grey once past. */
    private void refreshCalendarScheme() {
        List<Calendar> schemes = new ArrayList<>();
        String today = dateKey(todayCalendar());
        for (Map.Entry<String, List<LessonEntity>> day : lessonMap.entrySet()) {
            if (day.getValue().isEmpty()) {
                continue;
            }
            // Keys are "yyyy-MM-dd", split into year, month from 1 and day. Any other shape makes
            // parseInt throw.
            String[] tokens = day.getKey().split("-");
            Calendar calendar = new Calendar();
            calendar.setYear(Integer.parseInt(tokens[0]));
            calendar.setMonth(Integer.parseInt(tokens[1]));
            calendar.setDay(Integer.parseInt(tokens[2]));
            calendar.setCurrentMonth(true);
            // The mark's text is the day's lesson count; for example, 3 lessons gives "3".
            calendar.setScheme(String.valueOf(day.getValue().size()));
            // Month and day are padded to two digits, so string order is date order. Today itself
            // counts as ahead.
            calendar.setSchemeColor(day.getKey().compareTo(today) < 0 ? 0xFFACA9B1 : 0xFFF25051);
            schemes.add(calendar);
        }
        binding.calendarRoot.calendarView.setSchemeDate(schemes);
    }

    private void onLessonClick(View view, LessonEntity lesson) {
        // There are two ids for each action, and both ids of a pair take the same step.
        switch (view.getId()) {
            case R.id.btn_begin:
            case R.id.begin_button:
                // The classroom needs the microphone and the camera.
                new RxPermissions(getActivity())
                        .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            // RxPermissions emits true only when both permissions are granted.
                            if (granted) {
                                getP().beforeStart(lesson);
                            } else {
                                ToastUtils.show(context, getString(R.string.no_permission_to_work));
                            }
                        });
                break;
            case R.id.btn_prepare:
            case R.id.prepare_button:
                TablatureActivity.start(context, lesson.getLessonId(), lesson.getLessonUid());
                break;
            default:
                break;
        }
    }

    /**
     * The month's lessons by day and today's reminders. The days of each month in the data replace
     * that month's days kept so far.
     */
    public void saveLessons(Map<String, List<LessonEntity>> lessons, List<MonthLesBean.Lesson> lesNoti) {
        // A month is the first 7 characters of a key, "yyyy-MM". A month with no days in the data
        // keeps the days already held.
        Set<String> months = new HashSet<>();
        for (String day : lessons.keySet()) {
            months.add(day.substring(0, 7));
        }
        // Removing through the iterator avoids a ConcurrentModificationException while the map is
        // walked.
        for (Iterator<String> days = lessonMap.keySet().iterator(); days.hasNext(); ) {
            if (months.contains(days.next().substring(0, 7))) {
                days.remove();
            }
        }
        lessonMap.putAll(lessons);
        // Null reminders become an empty list, so later checks need no null test.
        remindLessons = lesNoti == null ? new ArrayList<>() : lesNoti;
        // The marks are redrawn before the list, and both use the merged map.
        refreshCalendarScheme();
        refreshLessonList();
    }

    /**
     * Shows the panel of the server's state: 0 trial and introduction, 1 the calendar with the
     * trial bar, 2 the calendar, 3 the days to the first lesson with the call button.
     */
    public void updateMainView(int state) {
        // A state other than 0 to 3 hides all four panels.
        binding.emptyPanel.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        binding.calendarRoot.getRoot().setVisibility(state == 1 || state == 2 ? View.VISIBLE : View.GONE);
        binding.customService.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        binding.teacherLayout.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    public void updateDayNum(String text) {
        binding.dayNum.setText(text);
    }

    public void updateBubble(int num) {
        binding.messageCenter.unreadBadge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // A count above 99 shows "99+"; a count of 0 or less hides the badge.
        binding.messageCenter.unreadBadge.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /** The customer-service button shows while the server's switch is on. */
    public void updateSwitch(SwitchBean switchBean) {
        // A null switch hides the button. The listener is still set but can only be reached while
        // the button shows.
        binding.robotService.setVisibility(switchBean != null && switchBean.getCustomerService() == 1
                ? View.VISIBLE : View.GONE);
        binding.robotService.setOnClickListener(v -> CustomerServiceLauncher.start(getContext(), switchBean.getCustomerService()));
    }

    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
    }

    public void onLoadError() {
        finishRefresh();
    }

    private static Calendar todayCalendar() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar today = new Calendar();
        today.setYear(now.get(java.util.Calendar.YEAR));
        // Counts the month from 1, as the widget does.
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        return today;
    }

    /** The "yyyy-MM-dd" key of a day, as the server writes it. */
    private static String dateKey(Calendar calendar) {
        // The "00" pattern pads month and day: month 3 becomes "03", day 9 becomes "09". The year
        // is written as it is.
        DecimalFormat two = new DecimalFormat("00");
        return calendar.getYear() + "-" + two.format(calendar.getMonth()) + "-" + two.format(calendar.getDay());
    }
}
