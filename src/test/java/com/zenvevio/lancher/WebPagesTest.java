/*
 * Drives the start of the program from the launcher intent to the guide screen with both the
 * computation and io schedulers swapped for TestSchedulers. Nothing runs on them until the test
 * says so, which lets it tap "learn more" before and after the io work that fills the cached
 * intro_url. The test then checks that ZmWebViewActivity follows in-page links itself. It also
 * checks that back walks the page history, and that a load error is followed by a retry of the
 * same address.
 */
package com.zenvevio.lancher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvevio.lancher.modules.splash.GuidanceActivity;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.mvp.cache.CacheManager;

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
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * Web pages from the program's start: the guide's "learn more" opens ZmWebViewActivity; tapped
 * before the server's addresses arrive it shows the error page under the title, afterwards the
 * server's page with back through the page history.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest {
  /**
   * Computation clock: the splash's timed step waits on it.
   */
  private final TestScheduler clock = new TestScheduler();
  /**
   * Separate io clock, so network work queues up until triggerActions is called.
   */
  private final TestScheduler io = new TestScheduler();

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void setUp() {
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
  }

  @After public void tearDown() {
    RxJavaPlugins.reset();
  }

  @Test public void learnMoreShowsTheErrorPageForAnEmptyAddressAndTheServersPageLater() {
    Context context = RuntimeEnvironment.getApplication();
    // Opens what the launcher would, so the splash screen comes first.
    Activity splash = Screens.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    // Runs only the io work queued so far; later io work stays queued until 249.
    io.triggerActions();
    // Moves the computation clock past the splash's three seconds, and idling the main looper then
    // lets the next screen start.
    clock.advanceTimeBy(3, TimeUnit.SECONDS);
    ShadowLooper.idleMainLooper();
    GuidanceActivity guide = Screens.follow(splash);

    // The addresses have not come yet: the page opens on an empty address.
    guide.findViewById(R.id.learn_more).performClick();
    ZmWebViewActivity empty = Screens.follow(guide);
    // With intro_url not yet cached, the guide passes an empty string.
    assertEquals("", empty.getIntent().getStringExtra("url_string"));
    assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_net_state).getVisibility());
    assertEquals(View.GONE, empty.findViewById(R.id.web_view).getVisibility());
    assertEquals("星河琴房介绍", ((TextView) empty.findViewById(R.id.center_title)).getText().toString());
    assertEquals(View.VISIBLE, empty.findViewById(R.id.back_image_button).getVisibility());
    Screens.shoot(empty, "web-empty-address");
    // With nothing in the page history, back finishes the screen.
    empty.findViewById(R.id.back_image_button).performClick();
    assertTrue(empty.isFinishing());

    io.triggerActions();
    // The io work just run stores the address in CacheManager; the second tap waits until it is
    // there.
    Screens.waitFor(() -> !CacheManager.get(guide).get("intro_url", "").isEmpty());
    guide.findViewById(R.id.learn_more).performClick();
    ZmWebViewActivity page = Screens.follow(guide);
    WebView web = page.findViewById(R.id.web_view);
    ShadowWebView shadow = shadowOf(web);
    String address = page.getIntent().getStringExtra("url_string");
    // The page address is the server base from the lancher.server system property plus the intro
    // path, with a channelId query.
    assertTrue(address.startsWith(System.getProperty("lancher.server") + "pages/intro.html?channelId="));
    assertEquals(address, shadow.getLastLoadedUrl());

    // A link inside the page is followed in the view; back goes back in the page's history.
    String link = System.getProperty("lancher.server") + "pages/appoint.html";
    // A false return leaves the link to the view, and the last loaded URL shows the view loads it.
    assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
    assertEquals(link, shadow.getLastLoadedUrl());
    // Robolectric keeps no history on its own; two entries let back go back one page instead of
    // finishing.
    shadow.pushEntryToHistory(address);
    shadow.pushEntryToHistory(link);
    page.findViewById(R.id.back_image_button).performClick();
    assertEquals(1, shadow.getGoBackInvocations());
    assertFalse(page.isFinishing());

    // A failed load swaps in the error page; "load again" brings the page back.
    shadow.getWebViewClient().onReceivedError(web, -2, "host lookup", address);
    // The error callback hides the view and shows the net-state panel.
    assertEquals(View.VISIBLE, page.findViewById(R.id.rl_net_state).getVisibility());
    // "Load again" makes the view visible and reloads the same address.
    page.findViewById(R.id.btn_load_again).performClick();
    assertEquals(View.VISIBLE, web.getVisibility());
    assertEquals(address, shadow.getLastLoadedUrl());
  }
}
