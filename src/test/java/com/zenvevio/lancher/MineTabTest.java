/*
 * Checks the Mine tab against what the server holds for the seed student, who is logged in before
 * each test, and the call-teacher dialog with and without CALL_PHONE permission. A second test
 * replaces the session and checks that the refused reply logs the student out and sends the main
 * screen a login request. Rx computation timers run on a per-test TestScheduler. tearDown lets
 * late replies land through Mine.settle before resetting the Rx hooks, so none reaches the next
 * test's screens.
 */
package com.zenvevio.lancher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

/** Job 1: the Mine tab shows the student the server knows, and calls the class teacher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTabTest {
  private final TestScheduler clock = new TestScheduler();

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void setUp() {
    // Installed before logging in and before any screen starts, so every interval created
    // afterwards uses the test clock.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    Mine.logIn("piano123");
  }

  @After public void tearDown() {
    // Must come before RxJavaPlugins.reset, while replies still in flight can reach this test's
    // screens.
    Mine.settle();
    RxJavaPlugins.reset();
  }

  /**
   * Depth-first search returning the first TextView whose text equals the given string exactly, or
   * null; contentEquals also matches styled text.
   */
  static TextView findText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test public void mineTabShowsTheStudentAndCallsTheTeacherOnceCallingIsAllowed() {
    MainActivity main = Mine.startOnMineTab(clock);
    View root = main.getWindow().getDecorView();
    // The student's name comes from the server asynchronously, so the test waits for it rather
    // than asserting at once.
    Screens.waitFor(() -> findText(root, "小明") != null);
    assertEquals("账号：13800138000", ((TextView) main.findViewById(R.id.tv_countdown)).getText().toString());
    assertEquals("12", ((TextView) main.findViewById(R.id.remain_time_number)).getText().toString());
    assertEquals("35", ((TextView) main.findViewById(R.id.practice_time_number)).getText().toString());
    Screens.shoot(main, "mine-tab");

    main.findViewById(R.id.call_teacher).performClick();
    ShadowLooper.idleMainLooper();
    // The confirmation is a plain Dialog, not a fragment, so it is reached through ShadowDialog.
    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertNotNull(findText(dialog, "400-100-2000"));
    dialog.findViewById(R.id.ensure).performClick();
    ShadowLooper.idleMainLooper();
    // Without the permission, confirming only shows the no-permission toast and no call is
    // started.
    assertEquals(main.getString(R.string.no_permission_to_work), ShadowToast.getTextOfLatestToast());

    // Once the permission is granted, the same steps start an ACTION_CALL intent for the number
    // the dialog showed.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    main.findViewById(R.id.call_teacher).performClick();
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.ensure).performClick();
    ShadowLooper.idleMainLooper();
    Intent call = Mine.nextStarted(main);
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:400-100-2000", call.getDataString());
  }

  @Test public void anExpiredSessionMarksTheStudentLoggedOutAndHandsMainTheLoginRequest() {
    MainActivity main = Mine.startOnMineTab(clock);
    // A session the server does not know; leaving the tab and coming back makes the Mine tab ask
    // again, and the refused reply marks the student logged out.
    com.zenvevio.mvp.base.BasicApplication.setSessonId("expired");
    main.findViewById(R.id.tab_home).performClick();
    ShadowLooper.idleMainLooper();
    main.findViewById(R.id.tab_personal).performClick();
    // The default of true keeps a missing key from passing as logged out.
    Screens.waitFor(() -> !com.zenvevio.mvp.cache.CacheManager.get(main).getBoolean("login_success", true));
    Intent next = Mine.nextStarted(main);
    // Skips other intents the main screen started until one carries extra_need_login; if none
    // does, next ends as null and the assertion below fails.
    while (next != null && !next.getBooleanExtra("extra_need_login", false)) {
      next = Mine.nextStarted(main);
    }
    assertNotNull(next);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
  }
}
