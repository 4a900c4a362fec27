/*
 * Drives EventPageActivity under Robolectric with RxJava's computation scheduler replaced by a
 * TestScheduler, so the countdown moves only when tick advances it. open waits until
 * EventPageManager reports an event before starting the activity, because the page depends on that
 * event. The replacement is installed before each test and reset after it, so no later test keeps
 * the frozen clock.
 */
package com.zenvevio.lancher.modules.eventpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;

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

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.StandInServer;

/**
 * The event splash (other version). Nothing in the program starts it, so the test starts it
 * directly once the server's current event has come: it counts 3 to 0 and closes, the back key
 * does not close it, and a tap on the image opens the event's page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventPageTest {
  /**
   * Virtual clock for this test instance, used by setUp and tick.
   */
  private final TestScheduler clock = new TestScheduler();

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void setUp() {
    // Every request for the computation scheduler now returns clock, so timers fire only when
    // advanceTimeBy is called.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
  }

  @After public void tearDown() {
    RxJavaPlugins.reset();
  }

  private EventPageActivity open() {
    Screens.waitFor(() -> EventPageManager.getInstance().hasEvent());
    return Screens.start(new Intent(RuntimeEnvironment.getApplication(), EventPageActivity.class));
  }

  private void tick(long seconds) {
    // Advancing virtual time emits the timer values that are due; tick(0) emits only what is due
    // at time zero.
    clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
    // Idling the main looper runs the UI updates those emissions posted, so view text is current
    // before assertions read it.
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void countsDownAndCloses() {
    EventPageActivity page = open();
    tick(0);
    TextView skip = page.findViewById(R.id.skip);
    assertEquals("跳过 3", skip.getText().toString());
    // A back press during the countdown must leave the activity open.
    page.onBackPressed();
    assertFalse(page.isFinishing());
    Screens.shoot(page, "event-page");
    // Two seconds take the label from 3 to 1; one more second reaches 0, and the activity
    // finishes.
    tick(2);
    assertEquals("跳过 1", skip.getText().toString());
    assertFalse(page.isFinishing());
    tick(1);
    assertTrue(page.isFinishing());
  }

  @Test
  public void theImageOpensTheEventAndSkipCloses() {
    EventPageActivity page = open();
    page.findViewById(R.id.img).performClick();
    Intent event = shadowOf(page).getNextStartedActivity();
    assertEquals(ZmWebViewActivity.class.getName(), event.getComponent().getClassName());
    // startsWith lets the page URL carry extra text after the path, as long as it begins with the
    // lancher.server base.
    assertTrue(event.getStringExtra("url_string").startsWith(System.getProperty("lancher.server") + "pages/event.html"));
    page.findViewById(R.id.skip).performClick();
    assertTrue(page.isFinishing());
  }
}
