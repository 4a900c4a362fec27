/*
 * Logs in before each test through Mine, opens PersonalInfoActivity from the Mine tab and checks
 * that name, gender and avatar changes reach the server, reading the results back through
 * getStudentInfo. tearDown waits through Mine.settle for pending work, then writes the seed
 * profile back, so every test starts from the same saved name, gender and grade that open waits
 * for. Edits enter at different levels: the name through onEditFinished, the gender through the
 * picker's views, a bad file through the presenter, and a photo through the album picker activity
 * and a delivered result.
 */
package com.zenvevio.lancher.modules.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.Mine;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.StuInfo;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import standin.StandInServer;

/** Job 2: personal info from the Mine tab: avatar, name and gender, each saved by the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonalInfoTest {
  private final TestScheduler clock = new TestScheduler();

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void setUp() {
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    // Logs in after the scheduler swap, so any timer started during login uses the virtual clock
    // too.
    Mine.logIn("piano123");
  }

  @After public void tearDown() {
    // Settles first, so the screen's own requests finish before the seed values are written back.
    Mine.settle();
    // Restores the seed profile, including the name and grade level that open waits to see.
    Mine.await(LancherApi.updateStudentInfo("2012-05-01", "男", "小明", "钢琴", "ccom", "3"));
    RxJavaPlugins.reset();
  }

  private static StuInfo saved() {
    // Always asks the server, so assertions show what was saved, not what the screen holds.
    return Mine.await(LancherApi.getStudentInfo()).getData();
  }

  private PersonalInfoActivity open() {
    MainActivity main = Mine.startOnMineTab(clock);
    main.findViewById(R.id.personal_info).performClick();
    PersonalInfoActivity info = Screens.follow(main);
    EditText name = info.findViewById(R.id.edit_name);
    android.widget.TextView grade = info.findViewById(R.id.grading_test_level);
    // The grade label combines the organisation name and the level, so both fields loading means
    // the profile has arrived.
    Screens.waitFor(() -> "小明".equals(name.getText().toString()) && "中央音乐学院 3级".equals(grade.getText().toString()));
    Mine.await(LancherApi.getRankOrgDist());
    Screens.shoot(info, "personal-info");
    return info;
  }

  /** Ends editing the name as a touch outside the field does (ZmBaseActivity.dispatchTouchEvent). */
  private static void finishEditing(PersonalInfoActivity info, String text) {
    EditText name = info.findViewById(R.id.edit_name);
    name.setText(text);
    // Calls onEditFinished directly with the field instead of sending a touch outside it.
    info.onEditFinished(name);
  }


  @Test public void theNameAndGenderAreSavedAndAnEmptyNameKeepsTheSavedOne() {
    PersonalInfoActivity info = open();
    finishEditing(info, "小刚");
    // Stops waiting on either the saved name or the failure toast, so a failed save ends the wait
    // quickly and the assertion below reports it.
    Screens.waitFor(() -> "小刚".equals(saved().getFirstName()) || "修改失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    assertEquals("小刚", saved().getFirstName());

    // An empty name must put the saved name back into the field, and the server must keep it.
    finishEditing(info, "");
    EditText name = info.findViewById(R.id.edit_name);
    Screens.waitFor(() -> "小刚".equals(name.getText().toString()));
    assertEquals("小刚", saved().getFirstName());

    info.findViewById(R.id.sexy_layout).performClick();
    // Sets the first wheel of the picker to value 2, which is expected to save the gender checked
    // below.
    findWheel(info).setValue(2);
    Screens.shoot(info, "personal-info-gender");
    // The picker's confirm button is found by its "submit" tag on the window's decor view.
    info.getWindow().getDecorView().findViewWithTag("submit").performClick();
    Screens.waitFor(() -> "女".equals(saved().getGender()));
  }

  private static NumberPicker findWheel(Activity activity) {
    // Walks from the confirm button: its parent is the button bar, the bar's parent holds the
    // wheels as child 1, and the first wheel is child 0 of that.
    android.view.ViewGroup bar = (android.view.ViewGroup) activity.getWindow().getDecorView().findViewWithTag("submit").getParent();
    android.view.ViewGroup wheels = (android.view.ViewGroup) ((android.view.ViewGroup) bar.getParent()).getChildAt(1);
    return (NumberPicker) wheels.getChildAt(0);
  }

  @Test public void aPickedFileThatIsNoPictureIsRefused() throws IOException {
    File notes = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "notes.png");
    // Creates an empty file with a .png name: the name looks like a picture, but nothing can be
    // decoded from it.
    new FileOutputStream(notes).close();
    PersonalInfoActivity info = open();
    // Hands the path to handlePickedPhoto in a SELECTED_PHOTOS list, as a picker result would,
    // without opening the picker.
    info.getPresenter().handlePickedPhoto(new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(notes.getPath()))));
    assertEquals("图片处理失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  @Test public void aPickedPhotoBecomesTheAvatarOnTheServer() throws IOException {
    // A real 800 by 800 PNG in the public pictures folder, for the album picker to list.
    File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
    photo.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    PersonalInfoActivity info = open();
    // The change-icon click opens a popup; its album option starts the picker for a result.
    info.findViewById(R.id.chage_icon).performClick();
    ShadowLooper.idleMainLooper();
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.select_tv_from_album).performClick();
    ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
    Activity picker = Screens.start(request.intent);
    GridView photos = (GridView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    // Selects the grid item at position 1, expected to be this photo.
    photos.performItemClick(null, 1, 1);
    // Robolectric does not deliver results by itself, so the picker's code and intent are passed
    // to info by hand.
    shadowOf(info).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    Screens.waitFor(() -> saved().getAvatar().contains("avatar-1001-"));
    // Maps the avatar URL to an uploaded file: everything up to /images/ becomes images/, so a URL
    // ending in /images/a.png gives target/standin-uploads/images/a.png.
    assertTrue(new File("target/standin-uploads", saved().getAvatar().replaceFirst("^.*/images/", "images/")).isFile());
  }

}
