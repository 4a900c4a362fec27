package com.zenvevio.lancher;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zenvevio.chat.library.dependence.config.AppConstants;
import com.zenvevio.lib.play.ReviewLessonActivity;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The download's error path of the lesson review: a lesson whose files the server lacks is tried
 * once more, then the screen says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LessonDownloadErrorTest {
  private Application app;
  private ActivityController<ReviewLessonActivity> screen;

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  /** FileDownloader's service runs in this process; the system would create it when asked. */
  @Before public void startDownloadService() {
    app = RuntimeEnvironment.getApplication();
    FileDownloader.setup(app);
    if (!FileDownloader.getImpl().isServiceConnected()) {
      FileDownloader.getImpl().bindService();
      Intent downloader = shadowOf(app).getNextStartedService();
      Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, downloader).create().startCommand(0, 1);
      await(() -> FileDownloader.getImpl().isServiceConnected());
    }
    shadowOf(app).clearStartedServices();
  }

  /** Closes the screen as the system would after it finished, so nothing of it outlives the test. */
  @After public void destroy() {
    if (screen != null) {
      screen.pause().stop().destroy();
    }
  }

  private ReviewLessonActivity open(String lessonUid, int fileType) {
    Intent intent = new Intent(app, ReviewLessonActivity.class)
        .putExtra("fileType", fileType).putExtra("lessonUId", lessonUid)
        .putExtra("subject", "拜厄 第1-2首").putExtra("teacherName", "王老师").putExtra("startTime", "18:00");
    screen = Robolectric.buildActivity(ReviewLessonActivity.class, intent).setup();
    ShadowLooper.idleMainLooper();
    return screen.get();
  }

  /** Runs the main looper, its clock following real time, until the condition holds (10 s at most). */
  private static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  @Test public void aLessonWhoseFilesAreMissingClosesAfterOneRetry() {
    ReviewLessonActivity activity = open("les-404", 3);
    activity.onWindowFocusChanged(true);
    await(() -> "opps……下载失败！将于2s后关闭此页面".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(new File(AppConstants.STORAGE_DIR + "les-404").exists());
    await(activity::isFinishing);
  }
}
