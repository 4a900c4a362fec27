/*
 * Drives the Sparring tab through the normal start-up path against one shared local server, one
 * seeded student per case. Each case logs a student in, walks the splash (and the guide when it
 * appears) to MainActivity, opens the tab and checks what the fragment shows for that student. The
 * helpers only work in order: logIn before startMain, and startMain before openSparringTab,
 * because the tab's server calls use the session that logIn set. The last case empties that
 * session to show the other path. Rx computation timers run on a per-test TestScheduler, so they
 * fire only when the clock is advanced.
 */
package com.zenvevio.lancher.modules.sparring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zenvevio.chat.library.BaseApplication;
import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.net.LancherApi;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * The Sparring tab of the main screen, from the program's start with the stand-in server: the
 * report list and its paging, the panels of the other server states, and a logged-out user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SparringReportsTest {
  /**
   * JUnit makes a new instance for each test, so every test starts with a fresh clock at time
   * zero.
   */
  private final TestScheduler clock = new TestScheduler();

  /**
   * Runs once before any test in the class, so the server answers from the first launch onward.
   */
  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void setUp() {
    // Every computation-scheduler request returns this clock, so splash delays and other timers
    // fire only when Screens.passSplash advances it, not in real time.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
  }

  @After public void tearDown() {
    // Drops the handler and any other Rx hook, so later test classes get the real schedulers back.
    RxJavaPlugins.reset();
  }

  /** Logs the student in as the login screens do: the server's session id for the app's calls. */
  static void logIn(String mobile) {
    SignedIn.logIn(mobile);
  }

  /** The program's start up to the main screen (through the guide on the first start). */
  static MainActivity startMain(TestScheduler clock) {
    Activity screen = Screens.passSplash(Screens.launch(), clock);
    // After the splash a first start shows the guide instead of the main screen; skip and follow
    // the screen it starts. If that screen is not MainActivity either, the cast below throws
    // ClassCastException.
    if (!(screen instanceof MainActivity)) {
      screen.findViewById(R.id.btn_skip).performClick();
      screen = Screens.follow(screen);
    }
    return (MainActivity) screen;
  }

  /** The Sparring tab's fragment, once it has shown what the server answered. */
  static Fragment openSparringTab(MainActivity main) {
    main.findViewById(R.id.tab_sparring).performClick();
    // Runs the fragment transaction and the posted work the click queued, so the fragment list
    // below is up to date.
    ShadowLooper.idleMainLooper();
    Fragment fragment = null;
    // Keeps the last SparringFragment found; with none it returns null, and callers then fail with
    // a NullPointerException on getView.
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof SparringFragment) {
        fragment = f;
      }
    }
    return fragment;
  }

  static RecyclerView reportList(Fragment sparring, int rows) {
    RecyclerView list = sparring.getView().findViewById(R.id.recyclerView);
    // Loading is asynchronous, so this polls until the adapter holds exactly `rows` items. A page
    // that brought more rows than expected would never match and would time out.
    Screens.waitFor(() -> list.getAdapter().getItemCount() == rows);
    return list;
  }

  @Test public void sparringTabListsTheReportsPageByPageAndOpensOne() {
    logIn("13800138003");
    MainActivity main = startMain(clock);
    Fragment sparring = openSparringTab(main);
    RecyclerView list = reportList(sparring, 10);
    Screens.shoot(main, "sparring-reports");

    // Moving to row 9, the last of the first page of 10, puts the list at its end before the
    // pull-up; the second page then brings the total to 12.
    list.scrollToPosition(9);
    ShadowLooper.idleMainLooper();
    pullUp(sparring.getView().findViewById(R.id.smartRefreshLayout));
    reportList(sparring, 12);

    list.scrollToPosition(0);
    ShadowLooper.idleMainLooper();
    // Scrolling back and idling lays out row 0; without that, findViewHolderForAdapterPosition
    // returns null.
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_sparring_report).performClick();
    // The shadow records started intents without launching them, so the detail screen never runs
    // and only its intent is checked.
    Intent detail = shadowOf(main).getNextStartedActivity();
    assertEquals(SparringDetailActivity.class.getName(), detail.getComponent().getClassName());
    // A missing extra reads as the default 0 and fails this check.
    assertEquals(601, detail.getIntExtra("lessonId", 0));
  }

  @Test public void eachServerStateShowsItsPanel() {
    // Granted up front because the contact case expects a direct ACTION_CALL intent once the
    // dialog is confirmed.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    // The server's base URL; the appointment page's URL must start with it.
    String server = System.getProperty(StandInServer.SETTING);

    logIn("13800138004");
    MainActivity main = startMain(clock);
    View panel = openSparringTab(main).getView();
    Screens.waitFor(() -> panel.findViewById(R.id.step_free).getVisibility() == View.VISIBLE);
    panel.findViewById(R.id.free_lean).performClick();
    ZmWebViewActivity page = Screens.follow(main);
    assertTrue(page.getIntent().getStringExtra("url_string").startsWith(server + "pages/appoint.html"));

    logIn("13800138001");
    // Each state needs a fresh MainActivity so the tab loads again under the new session.
    main = startMain(clock);
    View contactPanel = openSparringTab(main).getView();
    Screens.waitFor(() -> contactPanel.findViewById(R.id.step_contact).getVisibility() == View.VISIBLE);
    Screens.shoot(main, "sparring-call-seller");
    contactPanel.findViewById(R.id.contact).performClick();
    ShadowLooper.idleMainLooper();
    // The dialog is found by its tag; if it is missing the lookup returns null and the next line
    // throws.
    DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CallTeacherDialogFragment");
    dialog.getDialog().findViewById(R.id.ensure).performClick();
    ShadowLooper.idleMainLooper();
    Intent call = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:400-100-2000", call.getDataString());

    logIn("13800138002");
    main = startMain(clock);
    View waitingPanel = openSparringTab(main).getView();
    Screens.waitFor(() -> waitingPanel.findViewById(R.id.step_success).getVisibility() == View.VISIBLE);
    // In the waiting state the report list's refresh layout is hidden entirely.
    assertEquals(View.GONE, waitingPanel.findViewById(R.id.smartRefreshLayout).getVisibility());
  }

  @Test public void aUserWhoseSessionIsGoneIsSentToLogIn() {
    logIn("13800138000");
    // An empty session id after login makes the server calls fail as if the session had expired.
    BaseApplication.setSessonId("");
    MainActivity main = startMain(clock);
    openSparringTab(main);
    // Waits for any started screen, then checks that it is the login screen.
    Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
    assertEquals("com.zenvevio.lancher.modules.login.SingleActivity",
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    // The queue must now be empty, so a second redirect would fail the test here.
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  /** Drags the layout's content up by half its height and lets go, as a finger would. */
  private static void pullUp(View layout) {
    // Every event shares down time t. With a height of 1000 px the finger starts at 800, and ten
    // moves of 50 px, 10 ms apart, take it to 300.
    long t = SystemClock.uptimeMillis();
    float x = layout.getWidth() / 2f;
    float from = layout.getHeight() * 0.8f;
    float to = layout.getHeight() * 0.3f;
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
    for (int i = 1; i <= 10; i++) {
      layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
    }
    // Lifts at t+120, 20 ms after the last move at t+100; idling afterwards lets the load-more
    // request the release triggered get going.
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
    ShadowLooper.idleMainLooper();
  }
}
