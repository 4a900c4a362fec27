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

  /** Logs in as the login screen does: the session, the cached login and its flag. */
  public static void logIn(String password) {
    Context context = RuntimeEnvironment.getApplication();
    BodyBean<LoginBean> login = await(LancherApi.login("", String.valueOf(System.currentTimeMillis()), "13800138000", password));
    assertEquals(0, login.getCode());
    CacheManager.getInstance(context).put("login_bean", login.getData());
    BasicApplication.setSessonId(login.getData().getSessionid());
    CacheManager.getInstance(context).put("login_success", true);
  }

  /** From the launcher (not a first start) to MainActivity with the Mine tab chosen. */
  public static MainActivity startOnMineTab(TestScheduler clock) {
    Context context = RuntimeEnvironment.getApplication();
    CacheManager.get(context).put("first_start", false);
    MainActivity main = Screens.passSplash(Screens.launch(), clock);
    main.findViewById(R.id.tab_personal).performClick();
    ShadowLooper.idleMainLooper();
    return main;
  }

  public static <T> T await(io.reactivex.Observable<T> call) {
    TestObserver<T> observer = new TestObserver<>();
    call.subscribe(observer);
    Screens.waitFor(() -> observer.valueCount() > 0 || !observer.errors().isEmpty());
    assertTrue(observer.errors().toString(), observer.errors().isEmpty());
    return observer.values().get(0);
  }

  public static Intent nextStarted(Activity from) {
    return org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
  }
}
