/*
 * Runs the whole program from MainActivity through SignedIn.startProgram, with the computation
 * scheduler replaced by a TestScheduler, and logs in as different seed students to check the home
 * tab against the server's seed data. The custom calendar is driven by touches at computed
 * coordinates (tapDay, called by showDay), and the refresh layout by a synthetic drag (pullDown).
 * A failed refresh is produced by pointing the static ApiConfig.baseUrl at a port with no
 * listener, and the old value is restored in finally. These steps must run in order: log in, start
 * the program, wait for the panel, then act.
 */
package com.zenvevio.lancher.modules.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvevio.chat.library.BaseApplication;
import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.modules.dialog.CallTeacherDialogFragment;
import com.zenvevio.lancher.modules.tablature.TablatureActivity;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.net.ApiConfig;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.widgets.calenderview.CalendarView;
import com.zenvevio.mvp.cache.CacheManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import standin.StandInServer;

/**
 * The home tab from the program's start, logged in as a seed student: the month calendar, the
 * chosen day's lessons, today's reminders, the switch and the unread count; its buttons; the
 * panels of each server state and a refresh that fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {
  /**
   * Virtual clock handed to startProgram and installed as the computation scheduler.
   */
  private final TestScheduler clock = new TestScheduler();

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void setUp() {
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
  }

  @After public void tearDown() {
    RxJavaPlugins.reset();
  }

  @Test public void homeShowsTheMonthsLessonsTodaysRemindersTheSwitchAndUnreadCountAndLoadsOtherMonths() {
    SignedIn.logIn("13800138000");
    MainActivity main = SignedIn.startProgram(clock);
    RecyclerView dayLessons = main.findViewById(R.id.lessonsRecyclerview);
    RecyclerView reminders = main.findViewById(R.id.remind_recycler_view);
    // Today (chosen at start) has lesson 503, which is also today's reminder.
    Screens.waitFor(() -> dayLessons.getAdapter().getItemCount() == 1 && reminders.getAdapter().getItemCount() == 1);
    assertEquals(View.VISIBLE, reminders.getVisibility());
    assertEquals(View.VISIBLE, main.findViewById(R.id.robot_service).getVisibility());
    // Asks the API for the unread count so the badge is checked against whatever the seed holds,
    // not a fixed number.
    int unread = SignedIn.await(LancherApi.getUnreadCount()).getData().getNum();
    Screens.waitFor(() -> String.valueOf(unread).equals(text(main, R.id.unread_badge)));
    Screens.shoot(main, "home");
    main.findViewById(R.id.robot_service).performClick();
    // Screens.follow returns the activity that the robot service click started.
    Activity chat = Screens.follow(main);
    assertTrue(text(chat, android.R.id.text1).endsWith("service asked for: 1"));

    // Lesson 506 lies 35 days ahead: a later month, loaded as the calendar moves to it.
    LocalDate lesson506 = LocalDate.now().plusDays(35);
    showDay(main, lesson506);
    // The header must follow the calendar to the later month.
    assertEquals(lesson506.getYear() + "年" + lesson506.getMonthValue() + "月", text(main, R.id.year_month));
    Screens.waitFor(() -> dayLessons.getAdapter().getItemCount() == 1);
    // The reminder list is hidden when the chosen day is not today.
    assertEquals(View.GONE, reminders.getVisibility());
    assertEquals("李老师", text(dayLessons.getChildAt(0), R.id.teacher_name));
    Screens.shoot(main, "home-later-month");
  }

  @Test public void aRecreatedMainScreenKeepsOneHome() {
    SignedIn.logIn("13800138000");
    // recreate() rebuilds the activity the way a configuration change does, restoring its saved
    // fragments.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
    // Lets the fragment transactions posted during recreation commit before the fragments are
    // counted.
    ShadowLooper.idleMainLooper();
    // Exactly one FirstPageFragment must remain; a count of two would mean a new home was added on
    // top of the restored one.
    assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FirstPageFragment).count());
  }

  @Test public void prepareOnADaysLessonOpensItsPagesScreen() {
    SignedIn.logIn("13800138000");
    MainActivity main = SignedIn.startProgram(clock);
    RecyclerView dayLessons = main.findViewById(R.id.lessonsRecyclerview);
    Screens.waitFor(() -> dayLessons.getAdapter().getItemCount() == 1);
    // Lesson 504, in four days, is ahead by more than twenty minutes: it offers prepare.
    showDay(main, LocalDate.now().plusDays(4));
    // Checks both the child count and the button's visibility, because the row is bound only after
    // the day's data arrives.
    Screens.waitFor(() -> dayLessons.getChildCount() == 1
        && dayLessons.getChildAt(0).findViewById(R.id.btn_prepare).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, dayLessons.getChildAt(0).findViewById(R.id.btn_begin).getVisibility());
    dayLessons.getChildAt(0).findViewById(R.id.btn_prepare).performClick();
    Intent prepare = shadowOf(main).getNextStartedActivity();
    assertEquals(TablatureActivity.class.getName(), prepare.getComponent().getClassName());
    // The prepare screen is started with both the lesson's numeric id and its uid.
    assertEquals(504, prepare.getIntExtra("lessonId", 0));
    assertEquals("les-504", prepare.getStringExtra("lessonUid"));
  }

  @Test public void trialAndIntroductionOpenTheServersPagesAndContactCallsTheNumberTheServerGave() {
    SignedIn.logIn("13800138007");
    MainActivity main = SignedIn.startProgram(clock);
    // Student 1008 has no lessons: state 1, the calendar with the trial bar.
    Screens.waitFor(() -> main.findViewById(R.id.custom_service).getVisibility() == View.VISIBLE);
    // Each trial-bar button starts a ZmWebViewActivity; assertPage follows it and checks its URL.
    main.findViewById(R.id.listen2).performClick();
    assertPage(main, "pages/appoint.html");
    main.findViewById(R.id.introduce2).performClick();
    assertPage(main, "pages/intro.html");

    SignedIn.logIn("13800138006");
    // Logging in as another student and starting again gives a new MainActivity on the new
    // session.
    MainActivity second = SignedIn.startProgram(clock);
    // Student 1007's first lesson is in three days: state 3.
    Screens.waitFor(() -> second.findViewById(R.id.teacher).getVisibility() == View.VISIBLE);
    assertEquals("距离第一节课还有 3 天", text(second, R.id.day_num));
    assertEquals(View.GONE, second.findViewById(R.id.calendar_root).getVisibility());
    Screens.shoot(second, "home-first-lesson-ahead");
    second.findViewById(R.id.contact_teacher).performClick();
    // The dialog is shown through a fragment transaction, so the test first waits for its tag and
    // then for the dialog to show.
    Screens.waitFor(() -> second.getSupportFragmentManager().findFragmentByTag("CallTeacherDialogFragment") != null);
    CallTeacherDialogFragment dialog = (CallTeacherDialogFragment)
        second.getSupportFragmentManager().findFragmentByTag("CallTeacherDialogFragment");
    Screens.waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
    assertEquals("400-100-2000", text(dialog.getDialog().getWindow().getDecorView(), R.id.mobile));
    // Grants CALL_PHONE first, so the confirm is expected to start the ACTION_CALL intent checked
    // below.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    dialog.getDialog().findViewById(R.id.ensure).performClick();
    Screens.waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
    Intent call = shadowOf(second).getNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:400-100-2000", call.getDataString());
  }

  @Test public void withoutSessionTheTrialPanelShowsAndAMonthWithoutLessonsListsNone() {
    // Past the login gate, but the session is gone.
    BaseApplication.setSessonId("");
    // These two cache flags let startProgram go on to the home tab while the session id is empty.
    CacheManager.get(RuntimeEnvironment.getApplication()).put("first_start", false);
    CacheManager.get(RuntimeEnvironment.getApplication()).put("login_success", true);
    MainActivity guest = SignedIn.startProgram(clock);
    Screens.waitFor(() -> guest.findViewById(R.id.empty_frame).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, guest.findViewById(R.id.calendar_root).getVisibility());
    Screens.shoot(guest, "home-state-0");

    SignedIn.logIn("13800138000");
    MainActivity main = SignedIn.startProgram(clock);
    RecyclerView dayLessons = main.findViewById(R.id.lessonsRecyclerview);
    Screens.waitFor(() -> dayLessons.getAdapter().getItemCount() == 1);
    // Three months back no lesson of the seed lies.
    for (int i = 0; i < 3; i++) {
      // Three clicks move the calendar three months back; tapDay then picks the 10th of that
      // month.
      main.findViewById(R.id.pre_month).performClick();
    }
    tapDay(main.findViewById(R.id.calendarView), LocalDate.now().minusMonths(3).withDayOfMonth(10));
    // Runs the selection's posted updates before the list and tip are read.
    ShadowLooper.idleMainLooper();
    assertEquals(0, dayLessons.getAdapter().getItemCount());
    assertEquals("这一天没有课", text(main, R.id.tv_tip));
    assertEquals(View.VISIBLE, main.findViewById(R.id.calendar_root).getVisibility());
  }

  @Test public void aRefreshThatFailsEndsAndKeepsTheLessonsShown() throws IOException {
    SignedIn.logIn("13800138000");
    MainActivity main = SignedIn.startProgram(clock);
    RecyclerView dayLessons = main.findViewById(R.id.lessonsRecyclerview);
    Screens.waitFor(() -> dayLessons.getAdapter().getItemCount() == 1);
    // Saved so the static base URL, which other tests also use, is put back in finally.
    String base = ApiConfig.baseUrl;
    // Port 0 asks the system for a free port; closing the socket when the try block ends leaves
    // that port with no listener, so requests to it are refused.
    try (ServerSocket socket = new ServerSocket(0)) {
      ApiConfig.baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }
    try {
      SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
      pullDown(refresh);
      // The drag must have started a refresh.
      assertTrue(refresh.isRefreshing());
      // The refresh must end even though its request failed, and the lesson already shown must
      // stay.
      Screens.waitFor(() -> !refresh.isRefreshing());
      assertEquals(1, dayLessons.getAdapter().getItemCount());
    } finally {
      ApiConfig.baseUrl = base;
    }
  }

  private static void assertPage(Activity from, String path) {
    // Takes the activity started from `from` as a ZmWebViewActivity and checks that its url_string
    // begins with the lancher.server base followed by the path.
    ZmWebViewActivity page = Screens.follow(from);
    assertTrue(page.getIntent().getStringExtra("url_string").startsWith(System.getProperty("lancher.server") + path));
  }

  private static String text(Activity activity, int id) {
    // Same lookup as the View overload below, for a whole activity.
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Moves the calendar to the day's month and taps the day. */
  private static void showDay(MainActivity main, LocalDate day) {
    // Normalising both dates to the 1st counts calendar months: 31 January to 1 March gives 2,
    // while the raw dates would give 1. For a day in an earlier month the count is negative and
    // the loop clicks nothing, so showDay only moves forward.
    long months = ChronoUnit.MONTHS.between(LocalDate.now().withDayOfMonth(1), day.withDayOfMonth(1));
    for (int i = 0; i < months; i++) {
      main.findViewById(R.id.next_month).performClick();
    }
    tapDay(main.findViewById(R.id.calendarView), day);
  }

  /** Taps a day of the month the calendar shows (a grid of six weeks from Sunday, 48dp rows). */
  private static void tapDay(CalendarView calendar, LocalDate day) {
    // Sends the touches to the calendar's second child, taken here as the day grid.
    View grid = calendar.getChildAt(1);
    // getValue is 1 for Monday through 7 for Sunday, so % 7 makes Sunday 0, as in a Sunday-first
    // grid. If the month starts on a Wednesday, first is 3 and the 10th is cell 3 + 9 = 12: column
    // 5, row 1.
    int first = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
    int cell = first + day.getDayOfMonth() - 1;
    // 48dp in pixels: at xhdpi the density is 2, so a row is 96px.
    float cellHeight = 48 * grid.getResources().getDisplayMetrics().density;
    // Aims at the cell's centre. For cell 12 on a 720px grid, x = 5.5 * 720 / 7, about 565.7, and
    // y = 1.5 * 96 = 144.
    float x = (cell % 7 + 0.5f) * grid.getWidth() / 7f;
    float y = (cell / 7 + 0.5f) * cellHeight;
    long now = SystemClock.uptimeMillis();
    // The grid must already be laid out; with zero width every x would be 0.
    assertTrue(grid.getWidth() > 0);
    // A down and an up at the same point 50ms apart read as a tap.
    grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
  }

  /** Drags the content down by half the screen and lets go. */
  private static void pullDown(ViewGroup layout) {
    // Touches start at y 10 and move in steps of 30 up to 690, with the event time offset by the
    // same number of milliseconds; the finger lifts at y 700 after 800ms.
    long now = SystemClock.uptimeMillis();
    float x = layout.getWidth() / 2f;
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
    for (int y = 30; y <= 700; y += 30) {
      layout.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, x, 700, 0));
  }
}
