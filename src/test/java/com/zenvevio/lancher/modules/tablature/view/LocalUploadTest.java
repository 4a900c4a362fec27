/*
 * Drives the local upload screen with Robolectric against StandInServer. The test names a song and
 * checks that submitting with no pictures is refused with a toast. It then adds one picture
 * through the album popup and the photo picker, submits again and reads the lesson's student
 * tablatures back from the server. Setup writes a blank PNG into the public pictures directory so
 * the picker has a picture to offer. layOut runs after each step that adds rows, because
 * RecyclerView rows only exist once the window is measured and laid out.
 */
package com.zenvevio.lancher.modules.tablature.view;

import static org.junit.Assert.assertEquals;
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
import android.widget.PopupWindow;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import standin.StandInServer;

/**
 * The student's own upload (other version), as student 13200132000 for lesson 13004: a song
 * needs a name and pictures (from the album) before it can go; the pictures are uploaded and the
 * song is added to the lesson. Started with the extras the prepare screen's selector gives it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocalUploadTest {

  /**
   * Gets the shared server before any test runs; the returned instance is not needed here.
   */
  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  /**
   * Runs before each test: logs in, then writes a 300x400 PNG named my-score.png so the album
   * holds at least one picture.
   */
  @Before public void logIn() throws IOException {
    SignedIn.logIn("13200132000");
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    pictures.mkdirs();
    // try-with-resources closes the stream, so the PNG is fully written before the screen is
    // started.
    try (FileOutputStream out = new FileOutputStream(new File(pictures, "my-score.png"))) {
      Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static void layOut(Activity activity) {
    View root = activity.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    ShadowLooper.idleMainLooper();
  }

  @Test public void aNamedSongWithPicturesIsAddedToTheLesson() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalUploadActivity.class);
    intent.putExtra("lessonId", 13004);
    intent.putExtra("lessonUid", "les-13004");
    intent.putExtra("musicalInstrumentType", 1);
    LocalUploadActivity activity = Screens.start(intent);
    layOut(activity);
    RecyclerView songs = activity.findViewById(R.id.recycler_view);
    // The first song row; it only exists because layOut ran above.
    View song = songs.getChildAt(0);

    ((EditText) song.findViewById(R.id.et_song_name)).setText("小星星");
    // Submits with a name but no picture; the asserted toast shows the picture check stopped the
    // submit.
    activity.findViewById(R.id.btn_submit).performClick();
    assertEquals("你有曲目还未添加图片", ShadowToast.getTextOfLatestToast());

    RecyclerView pics = song.findViewById(R.id.rv_pic);
    // The first cell of the picture list is the add button; its popup offers the album, which
    // starts the photo picker for a result.
    pics.getChildAt(0).findViewById(R.id.iv_add).performClick();
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    popup.getContentView().findViewById(R.id.select_tv_from_album).performClick();
    // The request intent is kept so the same intent can be matched when the picker's result is
    // handed back below.
    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    PhotoPickerActivity picker = Screens.start(request);
    GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    grid.performItemClick(null, 1, 1); // the newest picture, after the camera cell
    // Robolectric does not route results between activities, so the picker's result code and
    // intent are delivered to the upload screen by hand.
    shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    // Lays out again so the chosen picture's row is drawn before the screenshot.
    layOut(activity);
    Screens.shoot(activity, "local-upload");

    activity.findViewById(R.id.btn_submit).performClick();
    // Waits until the upload screen finishes after the second submit; the server is read only
    // after that.
    Screens.waitFor(activity::isFinishing);
    List<TablatureBean> onServer = SignedIn.await(LessonRepository.findTablatures(13004, "student")).getData();
    assertEquals(1, onServer.size());
    // Exactly one song was added, and its hash carries the prefix the upload gives it.
    assertTrue(onServer.get(0).getLesHash().startsWith("local-13000-"));
  }
}
