/*
 * Sends a lesson remark through RemarkActivity and reads it back from the server with
 * LancherApi.getRemark. The lesson start passed in the intent picks the path. Three days away,
 * submit sends at once. Twenty minutes away, a dialog tagged submit_confirm holds the send until
 * its right button is clicked. The first test registers itself on the event bus, so onRemark keeps
 * the RemarkSubmitEvent that the screen posts.
 */
package com.zenvevio.lancher.modules.tablature.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.zenvevio.common.utils.EventBusUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.modules.tablature.event.RemarkSubmitEvent;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.widgets.dialog.SimpleDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import standin.StandInServer;

/**
 * The remark of a lesson (other version). Nothing in the program starts RemarkActivity, so the
 * test starts it directly, as student 13200132000: the remark goes to the server, and inside the
 * server's lock window (a lesson in 20 minutes) it is sent only after the user confirms.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RemarkTest {
  /**
   * Filled by onRemark only while this test object is registered; the second test never registers,
   * so there it stays null.
   */
  private RemarkSubmitEvent posted;

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void logIn() {
    SignedIn.logIn("13200132000");
  }

  /**
   * Called by EventBus for each posted RemarkSubmitEvent; the last one wins.
   */
  @Subscribe public void onRemark(RemarkSubmitEvent event) {
    posted = event;
  }

  /**
   * Opens the screen with an empty starting remark and a lesson start given in epoch milliseconds.
   */
  private RemarkActivity open(int lessonId, long start) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemarkActivity.class);
    intent.putExtra("lessonId", lessonId);
    intent.putExtra("remark", "");
    intent.putExtra("lesStartTime", start);
    RemarkActivity activity = Screens.start(intent);
    return activity;
  }

  @Test public void remarkIsSentAndKept() {
    EventBusUtils.register(this);
    // 3 * 86_400_000 ms is three days ahead, well outside the twenty-minute case below.
    RemarkActivity activity = open(13002, System.currentTimeMillis() + 3 * 86_400_000L);
    // Submit stays disabled while the input is empty and turns on once text is entered.
    assertFalse(activity.findViewById(R.id.submit).isEnabled());
    ((EditText) activity.findViewById(R.id.remark_input)).setText("请多练左手");
    assertTrue(activity.findViewById(R.id.submit).isEnabled());
    Screens.shoot(activity, "remark");
    activity.findViewById(R.id.submit).performClick();
    Screens.waitFor(activity::isFinishing);
    // The screen has finished by now, so the submit's event has had its chance to reach onRemark.
    EventBusUtils.unregister(this);
    assertTrue(posted.isEditable());
    assertEquals("请多练左手", SignedIn.await(LancherApi.getRemark(13002)).getData().getRemark());
  }

  @Test public void insideTheLockWindowTheUserConfirmsFirst() {
    // 20 * 60_000 ms puts the lesson twenty minutes ahead.
    RemarkActivity activity = open(13003, System.currentTimeMillis() + 20 * 60_000L);
    ((EditText) activity.findViewById(R.id.remark_input)).setText("今天手指有点疼");
    activity.findViewById(R.id.submit).performClick();
    // Lets the dialog fragment's transaction commit so it can be found by tag.
    ShadowLooper.idleMainLooper();
    Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("submit_confirm");
    assertNotNull(dialog);
    // Until the user confirms, the server still holds the empty remark.
    assertEquals("", SignedIn.await(LancherApi.getRemark(13003)).getData().getRemark());
    ((SimpleDialogFragment) dialog).getDialog().findViewById(R.id.right).performClick();
    Screens.waitFor(activity::isFinishing);
    assertEquals("今天手指有点疼", SignedIn.await(LancherApi.getRemark(13003)).getData().getRemark());
  }
}
