package com.zenvevio.lancher.modules.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The feedback screen (other version). Nothing in the program starts it, so the test starts it
 * directly. Its job as written: the submit button is enabled only while there is text; submitting
 * sends nothing, waits 1.2 s, clears the form with a toast and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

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
    input(activity).setText("The metronome is too quiet");
    assertTrue(submit(activity).isEnabled());
    input(activity).setText("");
    assertFalse(submit(activity).isEnabled());
    Screens.shoot(activity, "feedback");
  }

  @Test
  public void submitClearsAndCloses() {
    FeedbackActivity activity = open();
    input(activity).setText("More duets please");
    submit(activity).performClick();
    assertFalse(activity.isFinishing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
    assertEquals("", input(activity).getText().toString());
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void emptySubmitIsRefused() {
    FeedbackActivity activity = open();
    activity.submitFeedback();
    assertEquals("提交内容不能为空", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
  }
}
