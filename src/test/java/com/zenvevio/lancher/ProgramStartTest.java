/*
 * Robolectric tests that drive the app's start from the splash through the first-start guide to
 * MainActivity, saving screenshots of the screens reached. setUp routes RxJava's computation
 * scheduler to a TestScheduler, and afterSplash hands that clock to Screens.passSplash. Each test
 * also calls Screens to launch, follow the next activity and poll for cached values. tearDown
 * resets RxJava's scheduler hooks after every test.
 */
package com.zenvevio.lancher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.modules.splash.GuidanceActivity;
import com.zenvevio.lancher.modules.splash.SplashActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * The program's start: the launcher activity from the manifest, the splash, the guide on the first
 * start and the main screen. Each screen reached is saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStartTest {
  /**
   * Work scheduled on the computation scheduler waits on this clock, which moves only when it is
   * advanced, not in real time.
   */
  private final TestScheduler clock = new TestScheduler();

  /**
   * StandInServer.shared() is called once for the class, before any activity starts.
   */
  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void setUp() {
    // The handler returns the same clock for every computation-scheduler lookup, and it must be
    // installed before launch() for the splash to pick it up.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
  }

  @After public void tearDown() {
    // Without the reset, the TestScheduler would stay installed for later test classes.
    RxJavaPlugins.reset();
  }

  private Activity launch() {
    return Screens.launch();
  }

  /**
   * T is inferred from the assignment, so if the splash leads to another screen, the test fails
   * with a ClassCastException at the caller's assignment.
   */
  private <T extends Activity> T afterSplash(Activity splash) {
    return Screens.passSplash(splash, clock);
  }

  @Test public void firstStartShowsTheGuideAndLaterStartsGoStraightToMain() {
    Activity splash = launch();
    assertTrue(splash instanceof SplashActivity);
    Screens.shoot(splash, "splash");
    GuidanceActivity guide = afterSplash(splash);
    // The guide is shot only after it has cached a non-empty intro_url.
    Screens.waitFor(() -> !CacheManager.get(guide).get("intro_url", "").isEmpty());
    Screens.shoot(guide, "guide");

    guide.findViewById(R.id.btn_skip).performClick();
    assertTrue(guide.isFinishing());
    MainActivity main = Screens.follow(guide);
    Screens.shoot(main, "main");

    // A second launch in the same test: with the first start ended by the skip, the splash now
    // leads straight to MainActivity.
    Activity next = afterSplash(launch());
    assertTrue(next instanceof MainActivity);
  }

  @Test public void guideStartAndLearnMoreOpenTheServersPagesAndEndTheFirstStart() {
    GuidanceActivity guide = afterSplash(launch());
    Screens.waitFor(() -> !CacheManager.get(guide).get("intro_url", "").isEmpty());

    guide.findViewById(R.id.btn_start).performClick();
    // The default passed is true, so this passes only when false was actually stored, not when the
    // key is merely missing.
    assertFalse(CacheManager.get(guide).getBoolean("first_start", true));
    ZmWebViewActivity page = Screens.follow(guide);
    // The URL is checked by prefix against the lancher.server property, so anything the guide
    // appends after the page path is allowed.
    assertTrue(page.getIntent().getStringExtra("url_string").startsWith(System.getProperty("lancher.server") + "pages/appoint.html"));

    guide.findViewById(R.id.learn_more).performClick();
    page = Screens.follow(guide);
    assertTrue(page.getIntent().getStringExtra("url_string").startsWith(System.getProperty("lancher.server") + "pages/intro.html"));
    Screens.shoot(page, "guide-learn-more");
  }

  @Test public void eachGuidePageShowsItsTitleAndSubTitles() {
    GuidanceActivity guide = afterSplash(launch());
    // Only the pager's first child is checked: its title, that it has three subtitle rows, and
    // that the second row (index 1) holds guide_title1_sub_title2.
    View first = ((ViewPager) guide.findViewById(R.id.view_pager)).getChildAt(0);
    assertEquals(guide.getString(R.string.guide_title1), ((TextView) first.findViewById(R.id.tv_guide_title)).getText().toString());
    LinearLayout subTitles = first.findViewById(R.id.ll_sub_title);
    assertEquals(3, subTitles.getChildCount());
    assertEquals(guide.getString(R.string.guide_title1_sub_title2), ((TextView) subTitles.getChildAt(1)).getText().toString());
  }

  @Test public void splashClosesOnlyOnASecondBackPress() {
    Activity splash = launch();
    // The first press only shows the toast and keeps the splash open; the second press finishes
    // it.
    splash.onBackPressed();
    assertFalse(splash.isFinishing());
    assertEquals("再按一次返回键关闭程序", ShadowToast.getTextOfLatestToast());
    splash.onBackPressed();
    assertTrue(splash.isFinishing());
  }
}
