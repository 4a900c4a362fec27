package com.zenvevio.lancher.service;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

/**
 * The background task service (other version). Nothing in the program starts it, so the test
 * starts it directly. Its job: on the "log" action, a second later, send the app's log files to
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskIntentServiceTest {

  @BeforeClass
  public static void server() throws Exception {
    StandInServer.shared();
  }

  @Test
  public void theLogActionSendsTheLogFiles() throws Exception {
    SignedIn.logIn("13300133000");
    // Written where the service looks for log files, in the app's external files folder.
    File log = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "agorasdk.log");
    // The uploaded copy is checked for "les-12001" below.
    Files.write(log.toPath(), "joined channel les-12001".getBytes(StandardCharsets.UTF_8));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskIntentService.class)
        .putExtra(TaskIntentService.ACTION_KEY, TaskIntentService.ACTION_LOG);
    // Runs onCreate and onStartCommand; the upload follows a second later, so it is waited for.
    Robolectric.buildService(TaskIntentService.class, intent).create().startCommand(0, 1);

    StandInServer server = StandInServer.shared();
    // The server stores the file under logs/ with "12000-" before its name.
    Screens.waitFor(() -> server.store().logs().contains("logs/12000-agorasdk.log"));
    assertTrue(new String(Files.readAllBytes(new File("target/standin-uploads/logs/12000-agorasdk.log").toPath()),
        StandardCharsets.UTF_8).contains("les-12001"));
  }
}
