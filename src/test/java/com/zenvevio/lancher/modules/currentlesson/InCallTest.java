package com.zenvevio.lancher.modules.currentlesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import com.zenvevio.data.LessonConfig;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.modules.currentlesson.event.LessonCallEvent;
import com.zenvevio.lancher.modules.currentlesson.incall.InCallActivity;
import com.zenvevio.lancher.modules.currentlesson.incall.LessonConfigManager;
import com.zenvevio.lancher.net.ApiConfig;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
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
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * A teacher's call into a lesson (InCallActivity): it shows who calls and rings until the wait
 * the server sets runs out or the student answers. Nothing in the program starts this screen (its
 * call manager is not in the first commit), so the test starts it with the extra it reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InCallTest {

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  /** ButterKnife's click debouncing is let go on the next main-loop turn, before the next test. */
  @After public void letClicksGo() {
    ShadowLooper.idleMainLooper();
  }

  private static InCallActivity call() {
    SignedIn.logIn("13700137001");
    return ring();
  }

  private static InCallActivity ring() {
    Context app = RuntimeEnvironment.getApplication();
    return Screens.start(new Intent(app, InCallActivity.class).putExtra("callevent", new LessonCallEvent("李老师", 8002)));
  }

  @Test public void ringsUntilTheServersWaitRunsOut() {
    InCallActivity call = call();
    assertEquals("李老师", ((TextView) call.findViewById(R.id.tv_name)).getText().toString());
    Vibrator vibrator = (Vibrator) call.getSystemService(Context.VIBRATOR_SERVICE);
    assertTrue(shadowOf(vibrator).isVibrating());
    Screens.shoot(call, "incoming-call");

    // The server's wait (30 s) closes the call.
    Screens.waitFor(() -> LessonConfigManager.INSTANCE.getResp() != null);
    ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
    assertFalse(call.isFinishing());
    ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
    assertTrue(call.isFinishing());
  }

  @Test public void aCallWithoutItsLessonStaysAndLaterCloses() {
    InCallActivity call = call();
    call.findViewById(R.id.tv_go_to_class).performClick();
    assertEquals("课程信息不存在", ShadowToast.getTextOfLatestToast());
    assertFalse(call.isFinishing());
    ShadowLooper.idleMainLooper();
    call.findViewById(R.id.later_to_say).performClick();
    assertTrue(call.isFinishing());
  }

  /** Past its retries a failed config load reaches its waiters' error handlers and the call keeps ringing. */
  @Test public void aConfigThatFailsToLoadIsNoCrash() throws IOException {
    List<Throwable> crashes = new ArrayList<>();
    RxJavaPlugins.setErrorHandler(crashes::add);
    SignedIn.logIn("13700137001");
    LessonConfigManager.INSTANCE.clearData();
    String base = ApiConfig.baseUrl;
    try (ServerSocket socket = new ServerSocket(0)) {
      ApiConfig.baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }
    try {
      InCallActivity call = ring();
      LessonConfigManager.INSTANCE.getDataWithObservable();
      long failed = System.currentTimeMillis() + 1500;
      Screens.waitFor(() -> System.currentTimeMillis() > failed);
      ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
      assertFalse(call.isFinishing());
    } finally {
      ApiConfig.baseUrl = base;
      LessonConfigManager.INSTANCE.clearData();
      RxJavaPlugins.reset();
    }
    assertEquals(List.of(), crashes);
  }

  /** Clearing the config ends a load that still waits for it instead of leaving it hanging. */
  @Test public void clearingTheConfigEndsTheLoadsThatWait() {
    LessonConfigManager.INSTANCE.clearData();
    TestObserver<LessonConfig> waiting = LessonConfigManager.INSTANCE.getData().test();
    LessonConfigManager.INSTANCE.clearData();
    waiting.assertComplete();
  }
}
