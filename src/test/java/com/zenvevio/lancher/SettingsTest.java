/*
 * Runs the settings screen opened from the Mine tab: changing the password, sending a suggestion,
 * the about page, cache cleaning and logout. Each result is checked on screen and again by calling
 * LancherApi directly against the server. setUp installs a per-test TestScheduler and logs the
 * seed student in; tearDown drains late replies with Mine.settle before resetting Rx, as in
 * MineTabTest.
 */
package com.zenvevio.lancher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.zenvevio.lancher.modules.setting.SettingActivity;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.cache.CacheManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** Job 3: settings from the Mine tab: password, suggestion, about, cache, logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
  private final TestScheduler clock = new TestScheduler();

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void setUp() {
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    // Logs in with the password the other tests expect, so the password test must leave the
    // account usable with it.
    Mine.logIn("piano123");
  }

  @After public void tearDown() {
    Mine.settle();
    RxJavaPlugins.reset();
  }

  /**
   * Goes from the launcher through the splash and the Mine tab on every call, so reopening gives a
   * freshly created settings screen.
   */
  private SettingActivity openSettings() {
    MainActivity main = Mine.startOnMineTab(clock);
    main.findViewById(R.id.setting).performClick();
    return Screens.follow(main);
  }

  private void typePasswords(SettingActivity settings, String old, String fresh, String confirm) {
    ((EditText) settings.findViewById(R.id.pwd)).setText(old);
    ((EditText) settings.findViewById(R.id.new_pwd)).setText(fresh);
    ((EditText) settings.findViewById(R.id.new_pwd_confirm)).setText(confirm);
    // The form's checks run on the test clock, so the typed passwords are judged only after this
    // second; idling then applies the result on screen.
    clock.advanceTimeBy(1, TimeUnit.SECONDS);
    ShadowLooper.idleMainLooper();
  }

  @Test public void changingThePasswordChecksTheOldOneAndTheRepeat() {
    SettingActivity settings = openSettings();
    settings.findViewById(R.id.change_pwd).performClick();
    ShadowLooper.idleMainLooper();

    // A repeat that differs keeps ok disabled and shows the error, so nothing is sent.
    typePasswords(settings, "piano123", "forte456", "forte457");
    assertFalse(settings.findViewById(R.id.ok).isEnabled());
    assertTrue(settings.findViewById(R.id.error_msg).isShown());

    // A wrong old password passes the screen's checks; the server refuses it and the screen shows
    // its refusal toast.
    typePasswords(settings, "wrong", "forte456", "forte456");
    settings.findViewById(R.id.ok).performClick();
    Screens.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

    typePasswords(settings, "piano123", "forte456", "forte456");
    Screens.shoot(settings, "settings-change-password");
    settings.findViewById(R.id.ok).performClick();
    Screens.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    // After the change the new password logs in with code 0, while the old and a wrong one get
    // code 1.
    assertEquals(0, Mine.await(LancherApi.login("", "1000", "13800138000", "forte456")).getCode());
    for (String refused : new String[] {"piano123", "wrong"}) {
      assertEquals(1, Mine.await(LancherApi.login("", "1000", "13800138000", refused)).getCode());
    }
    // The change with "x1" is refused; the one given the current "forte456" last succeeds,
    // returning the account to the password that setUp logs in with.
    assertEquals(1, Mine.await(LancherApi.changePassword("x1", "x1", "piano123")).getCode());
    assertEquals(0, Mine.await(LancherApi.changePassword("piano123", "piano123", "forte456")).getCode());
  }

  @Test public void aSuggestionIsSavedByTheServerAndAnEmptyOneIsNot() {
    SettingActivity settings = openSettings();
    settings.findViewById(R.id.suggest).performClick();
    ShadowLooper.idleMainLooper();
    settings.findViewById(R.id.submit).performClick();
    // The server itself refuses an empty suggestion with code 1; on screen the edit field stays
    // shown and no toast appears.
    assertEquals(1, Mine.await(LancherApi.sendFeedback("")).getCode());
    ShadowLooper.idleMainLooper();
    assertTrue(settings.findViewById(R.id.suggest_edit).isShown());
    assertEquals(null, ShadowToast.getTextOfLatestToast());

    ((EditText) settings.findViewById(R.id.suggest_edit)).setText("希望多一些练习曲");
    settings.findViewById(R.id.submit).performClick();
    Screens.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test public void aboutOpensTheIntroPageCleaningEmptiesTheCacheAndLogoutEndsTheSession() throws IOException {
    String intro = StandInServer.shared().baseUrl() + "pages/intro.html";
    // Stored before settings opens; about_us opens ZmWebViewActivity with a url that starts with
    // this one.
    CacheManager.get(org.robolectric.RuntimeEnvironment.getApplication()).put("intro_url", intro);
    SettingActivity settings = openSettings();
    settings.findViewById(R.id.about_us).performClick();
    ZmWebViewActivity about = Screens.follow(settings);
    assertTrue(about.getIntent().getStringExtra("url_string").startsWith(intro));

    // 4096 zero bytes in the external cache; settings is reopened so the size is read afresh: 4096
    // / 1000 = 4.096, shown as "4.10 kB".
    File cached = new File(settings.getExternalCacheDir(), "images/page.png");
    cached.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(cached)) {
      out.write(new byte[4096]);
    }
    settings.finish();
    settings = openSettings();
    assertEquals("4.10 kB", ((TextView) settings.findViewById(R.id.cache_size)).getText().toString());
    settings.findViewById(R.id.clean_cache).performClick();
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.ensure).performClick();
    ShadowLooper.idleMainLooper();
    // Confirming the dialog deletes the file and resets the shown size to "0 B".
    assertFalse(cached.exists());
    assertEquals("0 B", ((TextView) settings.findViewById(R.id.cache_size)).getText().toString());

    settings.findViewById(R.id.logout).performClick();
    // The lambda needs an effectively final copy, because settings was reassigned.
    SettingActivity done = settings;
    Screens.waitFor(() -> !CacheManager.get(done).getBoolean("login_success", true));
    // Logout clears login_success and starts MainActivity; afterwards the server refuses the old
    // session with code -1.
    assertEquals(MainActivity.class.getName(), Mine.nextStarted(settings).getComponent().getClassName());
    assertEquals(-1, Mine.await(LancherApi.getStudentInfo()).getCode());
  }
}
