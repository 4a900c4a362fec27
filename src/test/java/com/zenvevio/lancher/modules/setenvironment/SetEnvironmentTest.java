/*
 * Checks the environment screen: the app and device rows, and the dialog behind the build-type
 * row. That dialog's second part appears only after the typed code matches the time the screen
 * shows. openDialog clicks the row, idles so the fragment transaction commits, and returns the
 * view of the dialog fragment tagged "checkenvironment". The saved choice is read back from the
 * "build" shared preferences and from EnvConfig. The last test reruns the application's onCreate
 * to see the URLs derived from a saved choice, then restores the static URLs and the server
 * property.
 */
package com.zenvevio.lancher.modules.setenvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenvevio.chat.library.dependence.config.EnvConfig;
import com.zenvevio.chat.library.dependence.config.ServerConfig;
import com.zenvevio.lancher.APP;
import com.zenvevio.lancher.net.ApiConfig;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The environment screen (other version). In the program nothing starts it (its only caller is
 * the other version's login screen, behind a branch that never runs), so the test starts it
 * directly. Its job: show the app and device, and behind the time code let the user choose the
 * build type, which is saved where EnvConfig reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SetEnvironmentTest {

  private SetEnvironmentActivity open() {
    return Screens.start(new Intent(RuntimeEnvironment.getApplication(), SetEnvironmentActivity.class));
  }

  private static String text(SetEnvironmentActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static View openDialog(SetEnvironmentActivity activity) {
    activity.findViewById(R.id.tv_build_type).performClick();
    ShadowLooper.idleMainLooper();
    // The fragment exists only after the idle above has committed the transaction.
    DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("checkenvironment");
    return dialog.getView();
  }

  @Test
  public void showsAppAndDevice() {
    SetEnvironmentActivity activity = open();
    // With nothing saved, the build type shows as "release".
    assertEquals("release", text(activity, R.id.tv_build_type));
    assertEquals(Build.MODEL, text(activity, R.id.tv_machine_version));
    assertEquals(Build.VERSION.RELEASE, text(activity, R.id.tv_system_version));
    Screens.shoot(activity, "set-environment");
    activity.findViewById(R.id.bt_exit).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void wrongCodeKeepsTheChoiceLocked() {
    SetEnvironmentActivity activity = open();
    View dialog = openDialog(activity);
    ((EditText) dialog.findViewById(R.id.et_input)).setText("x");
    dialog.findViewById(R.id.bt_sure).performClick();
    assertEquals("口令不对", ShadowToast.getTextOfLatestToast());
    // A wrong code leaves the choice panel hidden.
    assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ll_2).getVisibility());
  }

  @Test
  public void codeUnlocksTheChoiceWhichIsSaved() {
    SetEnvironmentActivity activity = open();
    // The code is the last space-separated part of the time text with colons removed; a text
    // ending in 10:25 gives 1025.
    String[] time = text(activity, R.id.tv_current_time).split(" ");
    String code = time[time.length - 1].replace(":", "");
    View dialog = openDialog(activity);
    ((EditText) dialog.findViewById(R.id.et_input)).setText(code);
    dialog.findViewById(R.id.bt_sure).performClick();
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_2).getVisibility());
    ((RadioButton) dialog.findViewById(R.id.rb_uat)).setChecked(true);
    dialog.findViewById(R.id.bt_sure2).performClick();
    // Idling lets the save posted by the click finish before the preference is read.
    ShadowLooper.idleMainLooper();
    assertEquals("uat", RuntimeEnvironment.getApplication()
        .getSharedPreferences("build", Context.MODE_PRIVATE).getString("build_type", null));
    assertEquals("uat", EnvConfig.getBuildType());
  }

  @Test
  public void theNextStartTakesTheServersOfTheChosenEnvironment() {
    // Precondition: the environment starts as online, so the URLs asserted below come from the
    // saved choice.
    assertEquals(ApiConfig.ENV_ONLINE, ApiConfig.currentEnv);
    // commit() writes synchronously, so onCreate sees "uat".
    RuntimeEnvironment.getApplication().getSharedPreferences("build", Context.MODE_PRIVATE).edit().putString("build_type", "uat").commit();
    String server = System.getProperty("lancher.server");
    String api = ApiConfig.baseUrl;
    String chat = ServerConfig.apiBaseUrl;
    // With the property cleared, the URLs asserted below are the ones onCreate derives from the
    // saved build type.
    System.clearProperty("lancher.server");
    try {
      RuntimeEnvironment.getApplication().onCreate();
      assertEquals("http://music-stu-app-test.example/", ApiConfig.baseUrl);
      assertEquals("http://music-stu-app-test.example/", APP.classHost);
      assertEquals("http://appapi-test.sample.example/", ServerConfig.getApiBaseUrl());
      assertTrue(ServerConfig.isTestEnvironment());
    } finally {
      if (server != null) {
        System.setProperty("lancher.server", server);
      }
      // ApiConfig.baseUrl and APP.classHost are both restored to the saved API URL.
      ApiConfig.baseUrl = api;
      APP.classHost = api;
      ServerConfig.apiBaseUrl = chat;
    }
  }
}
