/*
 * Checks the online help screen against the server: a logged-in student picks a problem and a
 * picture and writes a description. On submit the picture is uploaded and the ticket stored, and a
 * second ticket for the same lesson is refused. The screen is opened from a bare host activity
 * through OnlineHelpActivity.start. The picture picker's result is handed back by hand, because
 * Robolectric returns no results between activities. A second test logs in as a student without
 * the lesson and checks that the refusal shows once and the loading overlay goes away.
 */
package com.zenvevio.lancher.modules.currentlesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.modules.currentlesson.onlinehelp.OnlineHelpActivity;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import standin.StandInServer;

/**
 * The lesson's online help (student 13700137001, yesterday's lesson 8003): the problems listed, a
 * picture picked and uploaded to the server with the ticket; one ticket a lesson. Nothing in the
 * program starts this screen, so the test starts it with its own start().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OnlineHelpTest {

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  /** Opened from a screen of the lesson, as its start() does. */
  private static OnlineHelpActivity open() {
    // A plain started activity is enough as the host for start().
    Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
    OnlineHelpActivity.start(lesson, "les-8003", 8003, "13700137001", null);
    return Screens.follow(lesson);
  }

  /**
   * Reads the server's stored tickets and returns the first one for lesson les-8003, or null if
   * none exists.
   */
  private static Map<String, Object> ticket() throws IOException {
    return StandInServer.shared().store().helpTickets().stream()
        .filter(t -> "les-8003".equals(t.get("lessonUid"))).findFirst().orElse(null);
  }

  @Test public void aTicketWithItsPictureReachesTheServerOnce() throws IOException {
    SignedIn.logIn("13700137001");
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    // A 300 x 200 PNG in the public Pictures folder gives the picker one picture to offer.
    pictures.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(pictures, "screen.png"))) {
      Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    OnlineHelpActivity help = open();
    RecyclerView problems = help.findViewById(R.id.rv_problems);
    // Exact width, height at most 1280; after layout, the rows have view holders to click.
    problems.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
    problems.layout(0, 0, 720, problems.getMeasuredHeight());
    assertEquals(5, problems.getAdapter().getItemCount());
    // The third row, at position 2, is stored in the ticket as problemIndex 3.
    problems.findViewHolderForAdapterPosition(2).itemView.performClick();

    // A picture from the picker.
    help.findViewById(R.id.btn_add_img).performClick();
    PhotoPickerActivity picker = Screens.follow(help);
    ((GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
    // The picker was started for a result, so its result code and intent are handed back to help
    // through the recorded request.
    Intent request = shadowOf(help).getNextStartedActivityForResult().intent;
    shadowOf(help).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    assertEquals(1, ((RecyclerView) help.findViewById(R.id.rv_img)).getAdapter().getItemCount());

    // Without words nothing is sent.
    help.findViewById(R.id.btn_submit).performClick();
    // An empty description is turned away before anything is sent.
    assertEquals("问题描述不能为空", ShadowToast.getTextOfLatestToast());
    Screens.shoot(help, "online-help");

    ((EditText) help.findViewById(R.id.et_detail)).setText("老师的声音断断续续");
    help.findViewById(R.id.btn_submit).performClick();
    // The screen finishes only after the ticket is accepted.
    Screens.waitFor(help::isFinishing);
    Map<String, Object> ticket = ticket();
    assertEquals(3, ((Number) ticket.get("problemIndex")).intValue());
    String picture = (String) ticket.get("imgUrls");
    // The upload URL carries the lesson uid, and the absence of a comma shows exactly one picture
    // was attached.
    assertTrue(picture, picture.contains("images/help-les-8003-") && !picture.contains(","));
    // Opening the URL proves the server serves the uploaded file.
    try (java.io.InputStream served = new java.net.URL(picture).openStream()) {
      assertTrue(served.read() >= 0);
    }

    // A second ticket for the lesson is refused: the screen says so and closes.
    OnlineHelpActivity again = open();
    ((EditText) again.findViewById(R.id.et_detail)).setText("还是听不清");
    again.findViewById(R.id.btn_submit).performClick();
    Screens.waitFor(again::isFinishing);
    // The second ticket for the lesson is refused with its own message, and the screen closes.
    assertEquals("本节课已提交工单", ShadowToast.getTextOfLatestToast());
    // Runs what is left on the main loop before the test ends.
    ShadowLooper.idleMainLooper();
  }

  /** Another refusal (the lesson isn't this student's): its message shows once and the screen is usable again. */
  @Test public void aRefusedTicketShowsWhyAndLiftsTheOverlay() {
    // This student has no lesson 8003, so the server refuses the ticket.
    SignedIn.logIn("13800138000");
    OnlineHelpActivity help = open();
    ((EditText) help.findViewById(R.id.et_detail)).setText("老师的声音断断续续");
    help.findViewById(R.id.btn_submit).performClick();
    // The overlay going back to GONE marks the end of the request.
    Screens.waitFor(() -> help.findViewById(R.id.loading).getVisibility() == View.GONE);
    assertEquals("没有这节课", ShadowToast.getTextOfLatestToast());
    // The refusal produces exactly one toast, and the screen stays open.
    assertEquals(1, ShadowToast.shownToastCount());
    assertFalse(help.isFinishing());
  }
}
