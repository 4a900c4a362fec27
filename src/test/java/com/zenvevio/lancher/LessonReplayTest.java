package com.zenvevio.lancher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zenvevio.chat.library.dependence.service.NetworkStateService;
import com.zenvevio.chat.library.dependence.config.AppConstants;
import com.zenvevio.lib.play.ReviewLessonActivity;
import com.zenvevio.lib.videoplayer.custom.MyVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Reviewing a past lesson in ReviewLessonActivity: its events and audio (or its video) come from
 * the stand-in server through FileDownloader, and the events are drawn on the whiteboard in time.
 * Nothing in the program starts this screen, so the test starts it directly.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LessonReplayTest {
  private Application app;
  /**
   * Kept in a field so destroy() can close the screen after the test.
   */
  private ActivityController<ReviewLessonActivity> screen;

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  /** FileDownloader's service runs in this process; the system would create it when asked. */
  @Before public void startDownloadService() {
    app = RuntimeEnvironment.getApplication();
    FileDownloader.setup(app);
    // A connection left by an earlier test in the same process is kept; the service is built only
    // when none exists.
    if (!FileDownloader.getImpl().isServiceConnected()) {
      FileDownloader.getImpl().bindService();
      // Under the test runner, binding only records the start intent; the service is built by hand
      // from that intent.
      Intent downloader = shadowOf(app).getNextStartedService();
      // startCommand(0, 1): no flags, start id 1.
      Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, downloader).create().startCommand(0, 1);
      // The connection completes through main-looper callbacks, so a single check would come too
      // early.
      await(() -> FileDownloader.getImpl().isServiceConnected());
    }
    // Cleared so that getNextStartedService() in a test returns the screen's own starts, not the
    // downloader's.
    shadowOf(app).clearStartedServices();
  }

  /** Closes the screen as the system would after it finished, so nothing of it outlives the test. */
  @After public void destroy() {
    if (screen != null) {
      // The lifecycle order pause, stop, destroy is required by the controller.
      screen.pause().stop().destroy();
    }
  }

  private ReviewLessonActivity open(String lessonUid, int fileType, String... videos) {
    Intent intent = new Intent(app, ReviewLessonActivity.class)
        .putExtra("fileType", fileType).putExtra("lessonUId", lessonUid)
        .putStringArrayListExtra("fileUrl", new ArrayList<>(Arrays.asList(videos)))
        .putExtra("subject", "拜厄 第1-2首").putExtra("teacherName", "王老师").putExtra("startTime", "18:00");
    screen = Robolectric.buildActivity(ReviewLessonActivity.class, intent).setup();
    // Runs the tasks the screen posts while it starts.
    ShadowLooper.idleMainLooper();
    return screen.get();
  }

  /** Runs the main looper, its clock following real time, until the condition holds (30 s at most). */
  private static void await(BooleanSupplier condition) {
    // Measured in real time, because downloads finish on other threads whatever the looper's clock
    // says.
    long end = System.currentTimeMillis() + 30000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      // Each turn moves the looper's clock 20 ms and sleeps 20 ms, so both clocks stay roughly in
      // step; 30000 ms allows about 1500 turns.
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Lays the window out at 720x1280, draws it and counts the sampled pixels of the colour. */
  private static int pixels(Activity activity, int color) {
    View root = activity.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    int count = 0;
    // Every second pixel each way: 360 x 640 = 230400 samples. Callers only compare the count with
    // zero.
    for (int x = 0; x < 720; x += 2) {
      for (int y = 0; y < 1280; y += 2) {
        // Exact ARGB match: blended edge pixels do not count, only pixels in the stroke's pure
        // colour.
        if (bitmap.getPixel(x, y) == color) {
          count++;
        }
      }
    }
    return count;
  }

  @Test public void replaysTheLessonsEventsOnTheWhiteboardWithItsAudio() {
    String dir = AppConstants.STORAGE_DIR + "les-501/";
    // MediaInfo(8000, 0): 8000 ms long, no preparation delay. It is registered under the path the
    // download is written to, before the screen opens.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "mp3"), new ShadowMediaPlayer.MediaInfo(8000, 0));
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A connected LTE mobile network, which must bring the mobile data warning.
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
    ReviewLessonActivity activity = open("les-501", 3);

    // The screen runs the network-state service; its broadcast of mobile data brings the warning.
    Intent service = shadowOf(app).getNextStartedService();
    assertEquals(NetworkStateService.class.getName(), service.getComponent().getClassName());
    // Built by hand, because the test runner does not create services itself.
    Robolectric.buildService(NetworkStateService.class, service).create();
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    ShadowLooper.idleMainLooper();
    assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_content)).getText().toString().contains("4G网络"));

    // The window gets its focus: the downloads start.
    activity.onWindowFocusChanged(true);

    // Events and audio arrive; the bar spans the lesson's length.
    SeekBar seekBar = activity.findViewById(R.id.seekbar);
    // The bar's maximum equals the registered duration of 8000 ms once the audio is downloaded and
    // prepared.
    await(() -> seekBar.getMax() == 8000);
    assertTrue(new File(dir + "json").isFile());
    assertTrue(new File(dir + "mp3").isFile());
    // The whole download is marked complete.
    await(() -> new File(dir + "configuration.txt").isFile());
    assertTrue(activity.isDownloadComplete("les-501"));
    // 8000 ms shown as minutes and seconds: 00:08.
    assertEquals("00:08", ((TextView) activity.findViewById(R.id.tv_last)).getText().toString());

    // The red stroke of page 1 comes at 0.5 s, the blue one of page 2 at 4.5 s.
    await(() -> pixels(activity, 0xFFFF5455) > 0);
    // Only page 1 is drawn so far, so none of page 2's colour.
    assertEquals(0, pixels(activity, 0xFF2196F3));
    await(() -> pixels(activity, 0xFF2196F3) > 0);
    // Page 2 replaces page 1 on the board, so no red remains.
    assertEquals(0, pixels(activity, 0xFFFF5455));
    ImageView slide = activity.findViewById(R.id.pptImg);
    assertNotNull(slide.getDrawable());
    Screens.shoot(activity, "replay-drawn");

  }

  /**
   * Pause and seek, in lesson 8001 whose page 2 comes 19 s after page 1, so no tick of the
   * replay's timer falls between a step and its check: a seek past the last event leaves nothing
   * to come, and the seek back to 1 s is checked long before page 2 is due.
   */
  @Test public void aSeekWhilePausedTakesEffectOnPlay() {
    // 30000 ms, long enough for the seek to 21 s to land inside the audio.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConstants.STORAGE_DIR + "les-8001/mp3"),
        new ShadowMediaPlayer.MediaInfo(30000, 0));
    ReviewLessonActivity activity = open("les-8001", 3);
    activity.onWindowFocusChanged(true);
    SeekBar seekBar = activity.findViewById(R.id.seekbar);
    await(() -> pixels(activity, 0xFFFF5455) > 0);

    // Seeking to 21 s while playing redraws page 2 at once.
    seek(seekBar, 21000);
    await(() -> pixels(activity, 0xFF2196F3) > 0);
    assertEquals(0, pixels(activity, 0xFFFF5455));

    // Paused, a seek back to 1 s is only recorded: the board holds page 2.
    View state = activity.findViewById(R.id.img_videostate);
    // The same button toggles: this click pauses, the one further down plays.
    state.performClick();
    seek(seekBar, 1000);
    // The looper runs its queued work without its clock moving, so no scheduled tick fires before
    // the check.
    ShadowLooper.idleMainLooper();
    assertTrue(pixels(activity, 0xFF2196F3) > 0);
    assertEquals(0, pixels(activity, 0xFFFF5455));

    // Play takes the seek up: page 1 as it was at 1 s.
    state.performClick();
    await(() -> pixels(activity, 0xFFFF5455) > 0);
    assertEquals(0, pixels(activity, 0xFF2196F3));
  }

  /** The teacher's triangle on page 1 of lesson 501 is drawn in its colour. */
  @Test public void replaysATriangle() {
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConstants.STORAGE_DIR + "les-501/mp3"),
        new ShadowMediaPlayer.MediaInfo(8000, 0));
    ReviewLessonActivity activity = open("les-501", 3);
    activity.onWindowFocusChanged(true);
    await(() -> pixels(activity, 0xFF00C853) > 0);
  }

  /** Lets go of the bar at the given time, as the user's finger does. */
  private static void seek(SeekBar seekBar, int millis) {
    seekBar.setProgress(millis);
    // setProgress alone does not call onStopTrackingTouch; it is called directly, as on release.
    shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
  }

  /** A lesson recorded on video (fileType 2): its segments are downloaded, then played one after another. */
  @Test public void playsTheVideoSegmentsInTurn() {
    String dir = AppConstants.STORAGE_DIR + "les-502/";
    // The segments play from local copies named audio0.mp4 and audio1.mp4, so their lengths are
    // registered under those paths and not under the URLs.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "audio0.mp4"), new ShadowMediaPlayer.MediaInfo(3000, 0));
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "audio1.mp4"), new ShadowMediaPlayer.MediaInfo(2000, 0));
    // The property's value must end in "/", because the path is appended to it directly.
    String lessons = System.getProperty("lancher.server") + "lessons/les-502/";
    ReviewLessonActivity activity = open("les-502", 2, lessons + "video-0.mp4", lessons + "video-1.mp4");
    activity.onWindowFocusChanged(true);

    MyVideoPlayer player = activity.findViewById(R.id.video_player);
    await(player::isPlaying);
    assertTrue(new File(dir + "audio0.mp4").isFile());
    assertTrue(new File(dir + "audio1.mp4").isFile());
    assertEquals(0, player.getSegment());
    Screens.shoot(activity, "replay-video");

    // The first segment ends on the looper's clock and the second one plays.
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertEquals(1, player.getSegment());
    assertTrue(player.isPlaying());
  }

  /** A call takes the audio focus while the replay plays (its downloads over once the board is drawn). */
  @Test public void aCallPausesTheReplayUntilItEnds() {
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConstants.STORAGE_DIR + "les-8001/mp3"),
        new ShadowMediaPlayer.MediaInfo(30000, 0));
    MediaPlayer[] created = new MediaPlayer[1];
    // A one-element array, because the lambda may only assign through an effectively final
    // variable.
    ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created[0] = mediaPlayer);
    ReviewLessonActivity activity = open("les-8001", 3);
    activity.onWindowFocusChanged(true);
    await(() -> pixels(activity, 0xFFFF5455) > 0);
    assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(created[0]).getState());
    AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    // The listener that the screen passed with its latest focus request.
    AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
    assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(created[0]).getState());
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(created[0]).getState());
  }

  /** A lesson on video whose segment fails to download closes on a mobile network too. */
  @Test public void aVideoThatFailsToDownloadClosesThePage() {
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
    ReviewLessonActivity activity = open("les-404", 2, System.getProperty("lancher.server") + "lessons/les-404/video-0.mp4");
    activity.onWindowFocusChanged(true);
    // The page closes on the looper's clock, so the test waits instead of checking once.
    await(activity::isFinishing);
  }

  @Test public void aLessonWhoseFilesAreMissingClosesAfterOneRetry() {
    ReviewLessonActivity activity = open("les-404", 3);
    activity.onWindowFocusChanged(true);
    // This toast follows the one retry; by then the lesson's folder must already be gone.
    await(() -> "opps……下载失败！将于2s后关闭此页面".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(new File(AppConstants.STORAGE_DIR + "les-404").exists());
    // The page closes after the delay the toast names, which needs the looper's clock to advance.
    await(activity::isFinishing);
  }
}
