/*
 * Runs the upgrade path from the main screen to the installer: a login, then the update dialog's
 * button starts UpdateAppService, that service starts FileDownloader's in-process service, and the
 * finished file goes out in an install intent. Robolectric runs no started services, so
 * downloadFrom builds and starts each one from the intent the app recorded. It also registers
 * package info for the download path, because no APK is parsed there. The computation scheduler is
 * swapped for a TestScheduler in setUp, and that same clock is handed to Mine.startOnMineTab.
 */
package com.zenvevio.lancher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zenvevio.lancher.modules.upgrade.UpdateAppService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * Job 5: MainActivity offers the server's newer version; its button downloads the file through
 * UpdateAppService and FileDownloader and hands it to the installer when it is signed like the
 * installed app. (Robolectric starts no services and parses no APKs: the test runs the started
 * services and tells the package manager what the downloaded file contains.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpgradeTest {
  /**
   * Installed as the computation scheduler in setUp; timed Rx work on it runs only when the test
   * advances it.
   */
  private final TestScheduler clock = new TestScheduler();
  /**
   * Where the download should land; its absolute path keys the archive info registered in
   * downloadFrom, and the install URI ends in the same relative path.
   */
  private final File apk = new File(Environment.getExternalStorageDirectory(), "zenvevio/apk/1.0.1.apk");

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  /**
   * The handler is set before the login so that every computation-scheduler request in this test
   * gets the same clock.
   */
  @Before public void setUp() {
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    Mine.logIn("piano123");
  }

  @After public void tearDown() {
    Mine.settle();
    // Puts the real schedulers back so they do not carry over into later test classes.
    RxJavaPlugins.reset();
  }

  /**
   * Gives the installed app and the downloaded archive their signatures, drives dialog, services
   * and download, and returns whichever activity was started next.
   */
  private Intent downloadFrom(Signature archiveSignature) {
    Application app = RuntimeEnvironment.getApplication();
    // The mutable info lets the test set the installed app's signatures in place.
    PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    installed.signatures = new Signature[] {new Signature("a1b2c3")};
    PackageInfo archive = new PackageInfo();
    archive.packageName = app.getPackageName();
    archive.signatures = new Signature[] {archiveSignature};
    // Robolectric reads nothing from an APK file, so the archive's package info is registered for
    // the exact path the download writes to.
    shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

    MainActivity main = Mine.startOnMineTab(clock);
    // The update dialog appears only after the version check answers, so the test polls until it
    // shows.
    Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
    // The click only records the service intent; the test checks it targets UpdateAppService with
    // the 1.0.1 URL and version before running it.
    Intent start = shadowOf(app).getNextStartedService();
    assertEquals(UpdateAppService.class.getName(), start.getComponent().getClassName());
    assertTrue(start.getStringExtra("updateUrl").endsWith("app/lancher-1.0.1.apk"));
    assertEquals("1.0.1", start.getStringExtra("versionNum"));

    // Creates the service and delivers the recorded intent with flags 0 and start id 1.
    Robolectric.buildService(UpdateAppService.class, start).create().startCommand(0, 1);
    Intent downloader = shadowOf(app).getNextStartedService();
    // UpdateAppService's start request for FileDownloader's service is run the same way.
    Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, downloader).create().startCommand(0, 1);
    // FileDownloader hands its callbacks to the main thread in delayed batches.
    Screens.waitFor(() -> {
      // Each poll moves the main looper 50 ms ahead so the delayed callback batches get delivered.
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      // Stops once an activity was started, or once FileDownloader reports the URL and path
      // completed while no file is at the path.
      return shadowOf(app).peekNextStartedActivity() != null || !apk.exists() && FileDownloader.getImpl()
          .getStatus(start.getStringExtra("updateUrl"), apk.getPath()) == FileDownloadStatus.completed;
    });
    return shadowOf(app).getNextStartedActivity();
  }

  @Test public void aNewerVersionIsDownloadedAndHandedToTheInstaller() {
    Intent install = downloadFrom(new Signature("a1b2c3"));
    assertEquals("application/vnd.android.package-archive", install.getType());
    // The file is exposed through the FileProvider authority, under its "external" root, with the
    // path below external storage.
    assertEquals("content://com.zenvevio.lancher.fileProvider/external/zenvevio/apk/1.0.1.apk", install.getDataString());
    // The installer reads the file through the provider, so the intent must grant read permission.
    assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    assertTrue(apk.length() > 0);
  }
}
