/*
 * Exercises the lesson preparation screens against StandInServer: deleting a teacher's song and
 * adding a picture to the student's song on PrepareActivity, the use-last button, the hand-off
 * from CurrentSongActivity to the local upload, and a finished lesson on LessonDetailsActivity.
 * Screens are opened by intent with a lessonId. Each check waits for the song list to reach a
 * known count, then lays the window out so rows can be tapped. Clicks that start another screen
 * are checked through the intent Robolectric records, without running that screen. Server state is
 * read back with onServer.
 */
package com.zenvevio.lancher.modules.tablature.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.entities.tablature.TablatureBean;
import com.zenvevio.lancher.net.LessonRepository;
import com.zenvevio.lancher.widgets.dialog.SimpleDialogFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import standin.StandInServer;

/**
 * Preparing a lesson (other version), as student 13200132000. Nothing in the program starts these
 * screens (their callers are the other home page, left out), so the test starts them directly.
 * Lesson 13005 has the student's two-page song and the teacher's one-page song.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrepareTest {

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
   * Builds an intent carrying only lessonId and starts the given screen through Screens.start.
   */
  private static <T extends Activity> T open(Class<T> type, int lessonId) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
    intent.putExtra("lessonId", lessonId);
    return Screens.start(intent);
  }

  /**
   * Lays the window out at 720x1280 pixels (360x640 dp at xhdpi) and runs pending main-looper
   * tasks, so RecyclerView rows exist for getChildAt.
   */
  private static void layOut(Activity activity) {
    View root = activity.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    ShadowLooper.idleMainLooper();
  }

  /**
   * Waits until the adapter holds exactly count items, since the list fills from a server reply,
   * then lays out so rows exist; for example, songs(activity, 2) returns once both songs of lesson
   * 13005 are listed. A count that is never reached is left to Screens.waitFor.
   */
  private static RecyclerView songs(Activity activity, int count) {
    RecyclerView songs = activity.findViewById(R.id.rv_songs);
    Screens.waitFor(() -> songs.getAdapter().getItemCount() == count);
    layOut(activity);
    return songs;
  }

  /** Taps the option of the option list shown last. */
  private static void option(int position) {
    ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    // Runs the click's posted work so the next dialog, popup or started intent is there for the
    // caller.
    ShadowLooper.idleMainLooper();
  }

  /**
   * Reads a lesson's tablatures for one role straight from the server, blocking through
   * SignedIn.await.
   */
  private static List<TablatureBean> onServer(int lessonId, String role) {
    return SignedIn.await(LessonRepository.findTablatures(lessonId, role)).getData();
  }

  @Test public void songsAndPicturesOfALessonAreChanged() throws IOException {
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    pictures.mkdirs();
    // A picture in the album for the picker to offer; the stream is closed before the screen
    // opens.
    try (FileOutputStream out = new FileOutputStream(new File(pictures, "page-3.png"))) {
      Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    PrepareActivity activity = open(PrepareActivity.class, 13005);
    RecyclerView songs = songs(activity, 2);
    assertEquals("拜厄 第6首", ((TextView) activity.findViewById(R.id.tv_subject)).getText().toString());
    Screens.shoot(activity, "prepare");

    // the teacher's song (listed first; its only option is delete): more, delete, confirm
    songs.getChildAt(0).findViewById(R.id.iv_more).performClick();
    // For the teacher's song, option 0 is delete, and it asks for confirmation.
    option(0);
    // The confirm dialog is a child fragment of the fragment tagged BasePrepareFragment, so it is
    // found through that fragment's child manager; idling first lets the dialog's transaction
    // commit.
    Fragment prepare = activity.getSupportFragmentManager().findFragmentByTag("BasePrepareFragment");
    ShadowLooper.idleMainLooper();
    SimpleDialogFragment confirm = (SimpleDialogFragment) prepare.getChildFragmentManager().findFragmentByTag("deleteSong");
    confirm.getDialog().findViewById(R.id.right).performClick();
    // The list drops to one song only after the delete reaches the server and the list reloads.
    songs = songs(activity, 1);
    assertEquals(List.of(), onServer(13005, "teacher"));

    // the student's song: more, add pictures, from the album
    songs.getChildAt(0).findViewById(R.id.iv_more).performClick();
    // For the student's song, option 0 opens the add-picture popup.
    option(0);
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    popup.getContentView().findViewById(R.id.select_tv_from_album).performClick();
    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    PhotoPickerActivity picker = Screens.start(request);
    ((GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 1, 1);
    // Results are not routed between activities, so the picker's result is handed to the prepare
    // screen by hand.
    shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    // Two pages plus the one picked here makes three tablatures for the student.
    Screens.waitFor(() -> onServer(13005, "student").size() == 3);
  }

  @Test public void useLastOpensTheLastLessonsSongs() {
    // lesson 13003 (in 20 minutes) comes after 13001, which has songs
    PrepareActivity activity = open(PrepareActivity.class, 13003);
    View useLast = activity.findViewById(R.id.use_last_button);
    // Waits until the button turns visible, then checks its click through the next started intent
    // instead of opening UseLastActivity.
    Screens.waitFor(() -> useLast.getVisibility() == View.VISIBLE);
    useLast.performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(UseLastActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(13003, next.getIntExtra("lessonId", 0));
    assertEquals("les-13003", next.getStringExtra("lessonUid"));
    // The last lesson's id travels as lastLessonId alongside this lesson's id and uid.
    assertEquals(13001, next.getIntExtra("lastLessonId", 0));
  }

  @Test public void theCurrentSongsScreenHandsOnToTheStudentsOwnUpload() {
    CurrentSongActivity activity = open(CurrentSongActivity.class, 13007);
    // Lesson 13007 has no songs, so this waits for an empty list.
    songs(activity, 0);
    activity.findViewById(R.id.btn_start).performClick();
    // Option 1 of the list shown by the start button is the student's own upload.
    option(1);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(LocalUploadActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(13007, next.getIntExtra("lessonId", 0));
    assertEquals("les-13007", next.getStringExtra("lessonUid"));
  }

  @Test public void aFinishedLessonShowsItsSongsAndItsReport() {
    LessonDetailsActivity activity = open(LessonDetailsActivity.class, 13001);
    RecyclerView songs = songs(activity, 3);
    assertEquals(View.GONE, songs.getChildAt(0).findViewById(R.id.iv_more).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.bottom_bar).getVisibility());
    // Any value but VISIBLE passes, so either INVISIBLE or GONE is accepted.
    assertTrue(activity.findViewById(R.id.btn_sparring).getVisibility() != View.VISIBLE);
  }
}
