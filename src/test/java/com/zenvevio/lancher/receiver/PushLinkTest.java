/*
 * Simulates clicks on push notifications by broadcasting a notified MiPushMessage with a link_url
 * extra to the app's own package, then reads the activity Robolectric records as started. The
 * courseChanged link should start SimpleNotificationActivity in a new task and show one row. The
 * home link should start SplashActivity, and links without an action should start nothing.
 * Computation-scheduler work runs on a TestScheduler shared with SignedIn.startProgram, and the
 * scheduler hooks are reset after each test.
 */
package com.zenvevio.lancher.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.modules.messagecenter.SimpleNotificationActivity;
import com.zenvevio.lancher.modules.splash.SplashActivity;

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
import java.util.Collections;

import standin.StandInServer;

/**
 * A click on a push notification: the receiver in the manifest hands the link to DeepLinkRouter,
 * which opens the notification list of the link's action, or the program's start for "home".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushLinkTest {
  /**
   * Replaces the computation scheduler, so timed work only runs when this clock is advanced.
   */
  private final TestScheduler clock = new TestScheduler();
  private final Application app = RuntimeEnvironment.getApplication();

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void setUp() {
    // Every request for a computation scheduler gets this clock.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
  }

  /**
   * Restores the default schedulers so later tests are unaffected.
   */
  @After public void tearDown() {
    RxJavaPlugins.reset();
  }

  @Test public void aClickedLinkOpensTheListOfItsAction() {
    SignedIn.logIn("13800138000");
    // Starts the program on the same clock that the computation scheduler uses.
    SignedIn.startProgram(clock);

    click("zmlancher://push?action=courseChanged");
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(SimpleNotificationActivity.class.getName(), next.getComponent().getClassName());
    // Checks that the new-task bit is set in the flags, whatever other flags are present.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    SimpleNotificationActivity list = Screens.start(next);
    RecyclerView rows = list.findViewById(R.id.rv_notifications);
    // Waits until the list shows exactly one notification row.
    Screens.waitFor(() -> rows.getChildCount() == 1);
    Screens.shoot(list, "push-change-list");
  }

  @Test public void homeOpensTheStartAndALinkWithoutActionOpensNothing() {
    // No log-in is done here; the home link still starts SplashActivity.
    click("zmlancher://push?action=home");
    assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    click("zmlancher://push?from=push");
    click("zmlancher://push");
    // The splash intent was already taken above, so null means neither link started anything.
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  /**
   * Marks the message as notified (a clicked notification) and restricts the broadcast to this
   * app's package. Idling runs the receiver before the caller checks the started activity.
   */
  private void click(String link) {
    MiPushMessage message = new MiPushMessage();
    message.setNotified(true);
    message.setExtra(Collections.singletonMap("link_url", link));
    app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
        .setPackage(app.getPackageName())
        .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
    ShadowLooper.idleMainLooper();
  }
}
