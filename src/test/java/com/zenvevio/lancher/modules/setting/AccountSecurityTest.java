package com.zenvevio.lancher.modules.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.common.UserManager;
import com.zenvevio.lancher.modules.setting.view.AccountSecurityFragment;
import com.zenvevio.lancher.modules.setting.view.DeleteAccountActivity;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

/**
 * The account security page (other version), hosted in the settings screen: nothing in the
 * program adds it (its caller is the other version's settings page), so the test adds it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountSecurityTest {
  /**
   * Kept so the tests can read what the server stored.
   */
  private static StandInServer server;

  @BeforeClass public static void startServer() throws IOException {
    server = StandInServer.shared();
  }

  private static SettingActivity open(String mobile) {
    SignedIn.logIn(mobile);
    SettingActivity settings = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    settings.addFragment(AccountSecurityFragment.newInstance(), true);
    ShadowLooper.idleMainLooper();
    return settings;
  }

  private static String url(SettingActivity settings, int row) {
    settings.findViewById(row).performClick();
    // getNextStartedActivity removes the intent it returns, so each url() call reads the page
    // started by its own click.
    Intent page = shadowOf(settings).getNextStartedActivity();
    assertEquals(ZmWebViewActivity.class.getName(), page.getComponent().getClassName());
    return page.getStringExtra("url_string");
  }

  /** The log files go to the server; the agreements open the server's pages. */
  @Test
  public void uploadLogsAndReadTheAgreements() throws IOException {
    SettingActivity settings = open("13600136012");
    File log = new File(settings.getExternalFilesDir(null), "agorasdk.log");
    // The log file is written to the app's external files directory, which the upload reads.
    Files.write(log.toPath(), "join channel les-11001".getBytes(StandardCharsets.UTF_8));
    TextView row = settings.findViewById(R.id.item_upload_log).findViewById(R.id.tv_left);
    assertEquals("上传日志", row.getText().toString());
    Screens.shoot(settings, "account-security");
    settings.findViewById(R.id.item_upload_log).performClick();
    // The toast is checked right away, while the server's copy may arrive later, hence the wait
    // below.
    assertEquals("上传日志成功", ShadowToast.getTextOfLatestToast());
    Screens.waitFor(() -> server.store().logs().contains("logs/11002-agorasdk.log"));

    String pages = System.getProperty("lancher.server") + "pages/";
    assertTrue(url(settings, R.id.item_service_agreement).startsWith(pages + "service-agreement.html"));
    assertTrue(url(settings, R.id.item_privacy).startsWith(pages + "privacy-agreement.html"));
  }

  /** The delete row asks the server whether lessons were bought and opens the deletion page so; logout leaves the session. */
  @Test
  public void deleteRowAndLogout() {
    SettingActivity settings = open("13600136012");
    settings.findViewById(R.id.item_delete_account).performClick();
    // The page starts only after the server has answered the purchase question, so the test waits
    // for it.
    Screens.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
    Intent page = shadowOf(settings).getNextStartedActivity();
    assertEquals(DeleteAccountActivity.class.getName(), page.getComponent().getClassName());
    // The default is true, so false means the extra was set to false.
    assertFalse(page.getBooleanExtra("isPaidUser", true));
    assertTrue(settings.findViewById(R.id.item_delete_account).isEnabled());

    settings.findViewById(R.id.item_logout).performClick();
    Screens.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
    // Logging out starts the main screen and clears the login.
    assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    assertFalse(UserManager.isLogin());
  }
}
