/*
 * Starts FeedbackActivity directly and checks three things: the submit button's enabled state
 * follows the input text, a submit reaches the server, and an empty submit is refused. The server
 * check is end to end: the test reads the feedback list from the shared server's store and
 * compares the newest entry's content.
 */
package com.zenvevio.lancher.modules.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * The feedback screen (other version). Nothing in the program starts it, so the test starts it
 * directly. The submit button is enabled only while there is text; submitting sends the text to
 * the server, then clears the form with a toast and closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
  /**
   * Kept so tests can read what the server's store recorded.
   */
  private static StandInServer server;

  @BeforeClass public static void startServer() throws IOException {
    server = StandInServer.shared();
  }

  private FeedbackActivity open() {
    return Screens.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
  }

  private static EditText input(FeedbackActivity activity) {
    return activity.findViewById(R.id.input);
  }

  private static Button submit(FeedbackActivity activity) {
    return activity.findViewById(R.id.submit);
  }

  @Test
  public void submitEnabledOnlyWithText() {
    FeedbackActivity activity = open();
    assertFalse(submit(activity).isEnabled());
    // Setting text on the field is enough to change the button state; no click or focus change is
    // needed.
    input(activity).setText("The metronome is too quiet");
    assertTrue(submit(activity).isEnabled());
    input(activity).setText("");
    assertFalse(submit(activity).isEnabled());
    Screens.shoot(activity, "feedback");
  }

  @Test
  public void submitClearsAndCloses() {
    // Signs in as a seed student before this submit, which goes to the server.
    SignedIn.logIn("13800138000");
    FeedbackActivity activity = open();
    input(activity).setText("More duets please");
    submit(activity).performClick();
    // The submit completes asynchronously, so the test waits for the activity to finish instead of
    // asserting right after the click.
    Screens.waitFor(activity::isFinishing);
    assertEquals("", input(activity).getText().toString());
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    List<Map<String, Object>> sent = server.store().feedback();
    // Only the last entry is compared, since the shared server's list can hold feedback sent
    // earlier in the same run.
    assertEquals("More duets please", sent.get(sent.size() - 1).get("content"));
  }

  @Test
  public void emptySubmitIsRefused() {
    FeedbackActivity activity = open();
    // Calls submitFeedback directly because the button is disabled while the text is empty, so a
    // click would never reach the empty-text check.
    activity.submitFeedback();
    assertEquals("提交内容不能为空", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
  }
}
