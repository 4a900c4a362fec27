package com.zenvevio.lancher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.mvp.base.BasicApplication;
import com.zenvevio.mvp.cache.CacheManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

/** Test helper: a seeded student logged in as the login screens leave it, then the program's start. */
public final class SignedIn {
  private SignedIn() {
  }

  /** Logs in with the seed password and keeps what the login screens keep. */
  public static void logIn(String mobile) {
    logIn(mobile, "piano123");
  }

  /** Logs in and keeps what the login screens keep. */
  public static void logIn(String mobile, String password) {
    BodyBean<LoginBean> reply = await(LancherApi.login("", String.valueOf(System.currentTimeMillis()), mobile, password));
    // Fails here if the server refuses the login, before anything is kept.
    assertEquals(0, reply.getCode());
    Context context = RuntimeEnvironment.getApplication();
    CacheManager.get(context).put("login_bean", reply.getData());
    BasicApplication.setSessonId(reply.getData().getSessionid());
    CacheManager.get(context).put("login_success", true);
    // Keeps the splash from leading to the guide.
    CacheManager.get(context).put("first_start", false);
  }

  /** Starts the launcher activity and follows the splash to the main screen. */
  public static MainActivity startProgram(TestScheduler clock) {
    return Screens.passSplash(Screens.launch(), clock);
  }

  /** The single answer of a call, delivered on the main looper. */
  public static <T> T await(Observable<T> call) {
    // test() subscribes at once, so the call starts before the wait.
    TestObserver<T> observer = call.test();
    // An error ends the wait too, but only the first value is returned.
    Screens.waitFor(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
    // Runs what the reply posted to the main thread before returning.
    shadowOf(Looper.getMainLooper()).idle();
    return observer.values().get(0);
  }
}
