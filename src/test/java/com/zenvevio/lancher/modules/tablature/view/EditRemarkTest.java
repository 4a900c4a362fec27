/*
 * Starts EditRemarkActivity with the extras it reads and checks that a remark with a picture
 * reaches the server. Before starting, the test writes a PNG to public Pictures for the picker and
 * saves a remark through the API, so the screen has text to load. The list has two rows: row 0 is
 * the remark's EditText and row 1 holds a picture grid with its own RecyclerView. The picker's
 * result is handed back by hand, as Robolectric does not deliver it. Leaving with an unsent
 * picture asks first. Submitting finishes the screen, after which the server's remark and picture
 * store are read back.
 */
package com.zenvevio.lancher.modules.tablature.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.net.LancherApi;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.StandInServer;

/**
 * The remark requirement of a lesson with pictures (other version, on the Kotlin list framework).
 * Nothing in the program starts EditRemarkActivity, so the test starts it with the extras it reads,
 * as student 13200132050: the lesson's remark shows, a picture from the picker joins it, leaving
 * with it unsent asks first, and submitting sends the text and the picture to the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditRemarkTest {

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  private static void layOut(RecyclerView list) {
    // The width is exact and the height is at most 1280, so the list takes its content height and
    // every row is bound; layout then uses that measured height.
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 720, list.getMeasuredHeight());
  }

  @Test public void remarkWithAPictureReachesTheServer() throws IOException {
    SignedIn.logIn("13200132050");
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    pictures.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(pictures, "remark.png"))) {
      Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // Saves the remark on the server first, so the screen has text to load.
    SignedIn.await(LancherApi.submitRemark(13501, "带上琴谱"));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditRemarkActivity.class);
    intent.putExtra("lessonIdPull", 13501);
    intent.putExtra("lessonIdPush", 13501);
    // A start time three days ahead, at 86,400,000 ms per day.
    intent.putExtra("lesStartTime", System.currentTimeMillis() + 3 * 86_400_000L);
    EditRemarkActivity activity = Screens.start(intent);
    RecyclerView rows = activity.findViewById(R.id.recyclerView);
    Screens.waitFor(() -> rows.getAdapter().getItemCount() == 2);
    layOut(rows);
    // The row's whole item view is the EditText; the cast fails if the row is built any other way.
    EditText text = (EditText) rows.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("带上琴谱", text.getText().toString());

    // A picture: the add tile, the album, the picker's answer (233).
    View picRow = rows.findViewHolderForAdapterPosition(1).itemView;
    RecyclerView grid = picRow.findViewById(R.id.rv_pic);
    layOut(grid);
    // The grid's first child is the add tile, which opens the source popup.
    grid.getChildAt(0).performClick();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.select_tv_from_album).performClick();
    PhotoPickerActivity picker = Screens.follow(activity);
    ((GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 1, 1);
    // The picker's result is handed back by hand, matched by the request intent.
    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    // After one pick the grid holds two items, while the count label shows one picture.
    assertEquals(2, grid.getAdapter().getItemCount());
    assertEquals("图片 1/6", ((TextView) picRow.findViewById(R.id.tv_pic_count)).getText().toString());

    // Back with the picture unsent asks first; staying keeps the page.
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(ask.isShowing());
    // The negative button is the choice to stay, so the activity must not be finishing.
    ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(activity.isFinishing());
    Screens.shoot(activity, "edit-remark");

    // Edits the same EditText that row 0 is bound to, so the new text is what gets submitted.
    text.setText("带上琴谱和节拍器");
    activity.findViewById(R.id.tv_submit).performClick();
    // Submitting finishes the screen once the send is done, so the wait ends only after that.
    Screens.waitFor(activity::isFinishing);
    assertEquals("带上琴谱和节拍器", SignedIn.await(LancherApi.getRemark(13501)).getData().getRemark());
    // Reads the server's store directly: exactly one picture is saved for this lesson.
    assertEquals(1, StandInServer.shared().store().remarkPictures(13501).size());
  }
}
