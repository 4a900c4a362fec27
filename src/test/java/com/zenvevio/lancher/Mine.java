package com.zenvevio.lancher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.mvp.base.BasicApplication;
import com.zenvevio.mvp.cache.CacheManager;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Test helper: the seed student logged in, and the program started up to its Mine tab. */
public final class Mine {
  private Mine() {
  }

  /** Logs the seed student in as the login screen does. */
  public static void logIn(String password) {
    // Always the seed student's mobile; SignedIn.logIn also keeps the session and clears the first
    // start.
    SignedIn.logIn("13800138000", password);
  }

  /** From the launcher (not a first start) to MainActivity with the Mine tab chosen. */
  public static MainActivity startOnMineTab(TestScheduler clock) {
    Context context = RuntimeEnvironment.getApplication();
    // Without this the splash would hand on to the guide instead of MainActivity.
    CacheManager.get(context).put("first_start", false);
    MainActivity main = Screens.passSplash(Screens.launch(), clock);
    main.findViewById(R.id.tab_personal).performClick();
    // Runs the work the tab switch posted, so the Mine tab is showing on return.
    ShadowLooper.idleMainLooper();
    return main;
  }

  /** Lets the replies still on their way reach this test's screens, so none lands in the next test. */
  public static void settle() {
    // Idles for a full second even with nothing pending; a reply slower than that can still land
    // later.
    long end = System.currentTimeMillis() + 1000;
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  public static <T> T await(io.reactivex.Observable<T> call) {
    return SignedIn.await(call);
  }

  public static Intent nextStarted(Activity from) {
    return org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
  }
}
