/*
 * Robolectric tests that open the class-history and device-check screens from the main activity's
 * tab, click their views, and check the resulting dialogs, toasts, fragments and view
 * visibilities. Before each test, setUp installs the shared TestScheduler and logs in; tearDown
 * later settles and restores the schedulers. The permission tests click each step once without
 * permissions and expect a refusal toast, then grant permissions through the application's shadow
 * and click again.
 */
package com.zenvevio.lancher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvevio.lancher.modules.detection.DetectionActivity;
import com.zenvevio.lancher.modules.detection.view.MusicDetectionActivity;
import com.zenvevio.lancher.modules.sparetime.SpareTimeActivity;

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

/** Job 4: class history and the device check with its network, camera and microphone steps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetectionTest {
  /**
   * Advances only when the test moves it, so any timed work on the computation scheduler waits for
   * the test; the same instance is handed to startOnMineTab.
   */
  private final TestScheduler clock = new TestScheduler();

  @BeforeClass public static void startServer() throws IOException {
    // Static and once per class, so every test in the class talks to the same server instance.
    StandInServer.shared();
  }

  @Before public void setUp() {
    // Every request for a computation scheduler gets this one clock, replacing the real timer
    // threads.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    Mine.logIn("piano123");
  }

  @After public void tearDown() {
    Mine.settle();
    // Runs after settle and restores the default schedulers, so the next test does not inherit
    // this clock.
    RxJavaPlugins.reset();
  }

  @Test public void classHistoryOpensAndItsBackButtonCloses() {
    MainActivity main = Mine.startOnMineTab(clock);
    main.findViewById(R.id.class_hostory).performClick();
    SpareTimeActivity history = Screens.follow(main);
    Screens.shoot(history, "class-history");
    history.findViewById(R.id.imgLeft).performClick();
    assertTrue(history.isFinishing());
  }

  @Test public void eachCheckStepRunsOnlyWithItsPermissions() {
    MainActivity main = Mine.startOnMineTab(clock);
    main.findViewById(R.id.device_detection).performClick();
    DetectionActivity check = Screens.follow(main);

    check.findViewById(R.id.action_network_detection).performClick();
    // Runs the queued main-thread work so the network dialog exists before getLatestDialog reads
    // it.
    ShadowLooper.idleMainLooper();
    TextView delay = ShadowDialog.getLatestDialog().findViewById(R.id.tv);
    // The text only gains this prefix once the network check has finished, so waiting here keeps
    // the next assertion from racing it.
    Screens.waitFor(() -> delay.getText().toString().startsWith("Round trip: "));
    assertEquals(check.getString(R.string.network_check_good),
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_device_detection_remind)).getText().toString());
    // Closes the network dialog before the camera and microphone steps.
    ShadowDialog.getLatestDialog().findViewById(R.id.action_detection_dialog_close).performClick();

    check.findViewById(R.id.action_video_detection).performClick();
    ShadowLooper.idleMainLooper();
    // With no permissions granted yet, the camera step shows this toast instead of adding its
    // fragment.
    assertEquals("请开启摄像头权限", ShadowToast.getTextOfLatestToast());
    check.findViewById(R.id.action_headphones_checks).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("授权麦克风失败", ShadowToast.getTextOfLatestToast());

    // Grants everything both steps need in one call; the same clicks must now add the fragments
    // found by tag.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    check.findViewById(R.id.action_video_detection).performClick();
    ShadowLooper.idleMainLooper();
    assertNotNull(check.getSupportFragmentManager().findFragmentByTag("videofragment"));
    check.findViewById(R.id.action_headphones_checks).performClick();
    ShadowLooper.idleMainLooper();
    assertNotNull(check.getSupportFragmentManager().findFragmentByTag("detectVoiceDialogFragment"));
    Screens.shoot(check, "device-check-microphone");
  }

  @Test public void cameraGuideListsTheServersStepsAndOpensTheCameraOnlyWithPermission() {
    MainActivity main = Mine.startOnMineTab(clock);
    main.findViewById(R.id.device_detection).performClick();
    DetectionActivity check = Screens.follow(main);
    check.findViewById(R.id.camera_introduce).performClick();
    MusicDetectionActivity guide = Screens.follow(check);
    RecyclerView steps = guide.findViewById(R.id.step_list);
    // The two steps come from the server, so the adapter fills asynchronously.
    Screens.waitFor(() -> steps.getAdapter().getItemCount() == 2);
    // The RecyclerView creates no children until it is measured and laid out; without these two
    // calls getChildAt(1) would be null.
    steps.measure(0, 0);
    steps.layout(0, 0, 720, 1000);
    assertEquals("step 2", ((TextView) steps.getChildAt(1).findViewById(R.id.step_index)).getText().toString());
    assertEquals("Show the keys", ((TextView) steps.getChildAt(1).findViewById(R.id.title)).getText().toString());

    guide.findViewById(R.id.start_button).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("请开启摄像头权限", ShadowToast.getTextOfLatestToast());
    // A refused start leaves the camera view hidden.
    assertEquals(View.GONE, guide.findViewById(R.id.camera_layout).getVisibility());
    // Only CAMERA is granted, which is enough for the second start to swap the guide for the
    // camera view.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    guide.findViewById(R.id.start_button).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, guide.findViewById(R.id.camera_layout).getVisibility());
    assertEquals(View.GONE, guide.findViewById(R.id.guide_layout).getVisibility());
    Screens.shoot(guide, "camera-guide");
  }
}
