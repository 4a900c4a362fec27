/*
 * Drives UseLastActivity, which lists lesson 13001's songs with their pictures and copies the
 * ticked ones into another lesson. open waits for all three songs, then lays the window out. row
 * finds a song by the end of its shown name. pictures reads back the image indexes the server
 * holds for a lesson and role. One test ticks pictures directly in the rows. The other ticks
 * through the PhotoPagerActivity preview and returns its result to the list by hand.
 */
package com.zenvevio.lancher.modules.tablature.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.entities.tablature.TablatureBean;
import com.zenvevio.lancher.net.LessonRepository;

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
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.PhotoPreview;
import standin.StandInServer;

/**
 * Reusing the last lesson's pictures (other version), as student 13200132000: lesson 13001 has a
 * seller's, a teacher's and the student's song; the ticked pictures go to lesson 13002, each under
 * its role. The screen is started with the extras the prepare screen gives it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UseLastTest {

  /**
   * Gets the shared server once for the class.
   */
  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  /**
   * Every test runs as the same logged-in student.
   */
  @Before public void logIn() {
    SignedIn.logIn("13200132000");
  }

  /**
   * The last lesson is always 13001, and the uid is built as "les-" plus the id, for example
   * "les-13002". It returns only after all three songs (seller, teacher, student) are listed and
   * laid out.
   */
  private static UseLastActivity open(int lessonId) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseLastActivity.class);
    intent.putExtra("lessonId", lessonId);
    intent.putExtra("lessonUid", "les-" + lessonId);
    intent.putExtra("lastLessonId", 13001);
    UseLastActivity activity = Screens.start(intent);
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);
    layOut(activity);
    return activity;
  }

  /**
   * Lays the window out at 720x1280 pixels (360x640 dp at xhdpi) and idles, so rows and their
   * nested picture lists have children.
   */
  private static void layOut(Activity activity) {
    View root = activity.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    ShadowLooper.idleMainLooper();
  }

  /** The row of the song, by its shown name. */
  private static View row(UseLastActivity activity, String name) {
    // Only rows laid out on screen are children, so a song scrolled out of view is reported as
    // missing.
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      // Matches on the end of the shown text, so any prefix shown before the song name is ignored;
      // the first match wins.
      if (((TextView) row.findViewById(R.id.tv_song_name)).getText().toString().endsWith(name)) {
        return row;
      }
    }
    throw new AssertionError("no song " + name);
  }

  /**
   * Returns the image index of each tablature in the order the server lists them; an empty list
   * means the role has none.
   */
  private static List<Integer> pictures(int lessonId, String role) {
    List<Integer> ids = new ArrayList<>();
    for (TablatureBean bean : SignedIn.await(LessonRepository.findTablatures(lessonId, role)).getData()) {
      ids.add(bean.getImageIndex());
    }
    return ids;
  }

  @Test public void tickedPicturesGoToThisLessonUnderTheirRoles() {
    UseLastActivity activity = open(13002);
    View submit = activity.findViewById(R.id.submit_button);
    // Submit starts disabled because nothing is ticked.
    assertFalse(submit.isEnabled());
    Screens.shoot(activity, "use-last");

    // one picture of the student's two-page song, and all of the teacher's song
    RecyclerView studentPics = row(activity, "拜厄 第1首").findViewById(R.id.rv_pic);
    // Child 1 is the second picture of the student's two-page song.
    studentPics.getChildAt(1).findViewById(R.id.iv_check).performClick();
    layOut(activity);
    assertTrue(submit.isEnabled());
    // The teacher's song has one page, so select all ticks just that picture.
    row(activity, "拜厄 第2首").findViewById(R.id.tv_select_all).performClick();
    layOut(activity);

    submit.performClick();
    Screens.waitFor(activity::isFinishing);
    // Each role keeps its own picture: the student's second page (index 2), the teacher's only
    // page (index 1), and nothing for the seller, who had nothing ticked.
    assertEquals(List.of(2), pictures(13002, "student"));
    assertEquals(List.of(1), pictures(13002, "teacher"));
    assertEquals(List.of(), pictures(13002, "seller"));
  }

  @Test public void thePreviewSetsARowsTicks() {
    UseLastActivity activity = open(13006);
    RecyclerView studentPics = row(activity, "拜厄 第1首").findViewById(R.id.rv_pic);
    // Tapping a picture, not its tick box, opens the preview for a result.
    studentPics.getChildAt(0).findViewById(R.id.iv_pic).performClick();
    ShadowLooper.idleMainLooper();
    Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
    PhotoPagerActivity pager = Screens.start(preview);
    // tick the first page in the preview, go back with the answer
    ((android.view.ViewGroup) ((android.view.ViewGroup) pager.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
    // Back makes the pager set its result intent with the ticks; the test hands that to the list
    // with RESULT_OK.
    pager.onBackPressed();
    shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, shadowOf(pager).getResultIntent());
    layOut(activity);
    assertTrue(activity.findViewById(R.id.submit_button).isEnabled());
    activity.findViewById(R.id.submit_button).performClick();
    Screens.waitFor(activity::isFinishing);
    // Only the first page, image index 1, was ticked, so lesson 13006 gets just that one picture.
    assertEquals(List.of(1), pictures(13006, "student"));
  }
}
