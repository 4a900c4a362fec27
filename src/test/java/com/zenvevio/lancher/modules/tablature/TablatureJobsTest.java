/*
 * Checks score-page preparation for a lesson end to end, comparing each change on screen with what
 * the server returns afterwards. The @Before logs in through the API itself and puts login_success
 * in the cache, as a finished login would. prepare() then turns the guide off, passes the splash
 * and opens TablatureActivity for one lesson. Each case uses its own lesson, so server changes
 * from one case cannot shift another's counts. onServer rereads a lesson's pages, and answer()
 * hands a child screen's result back to its caller, which Robolectric does not do by itself.
 */
package com.zenvevio.lancher.modules.tablature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.zenvevio.lancher.Mine;
import com.zenvevio.chat.library.BaseApplication;
import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.entities.tablature.TablatureBean;
import com.zenvevio.lancher.modules.preview.PhotoPreviewUploadActivity;
import com.zenvevio.lancher.net.ApiConfig;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.LessonRepository;
import com.zenvevio.mvp.cache.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.PhotoPickerActivity;
import standin.StandInServer;

/**
 * A lesson's score pages, from the program's start with the stand-in server: preparing them
 * (list, use last lesson's, reorder, delete, remark), the music library with a local upload, the
 * search, a book's chapters with the preview, and the way back to the screen that asked.
 * Student 13800138005 owns lessons 801 (past, three pages) and 802-805 (one per job).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TablatureJobsTest {
  private final TestScheduler clock = new TestScheduler();

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void logIn() {
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    // Blocks, while running the main looper, until the login answers. A failed login leaves no
    // value, and get(0) in await throws.
    BaseApplication.setSessonId(await(LancherApi.login("", "1700000000", "13800138005", "piano123")).getData().getSessionid());
    CacheManager.get(RuntimeEnvironment.getApplication()).put("login_success", true);
  }

  @After public void tearDown() {
    // Runs while this test's scheduler is still installed; the Rx reset comes after it.
    Mine.settle();
    RxJavaPlugins.reset();
  }

  /** The launcher, the splash and the main screen; then the lesson's prepare screen. */
  private TablatureActivity prepare(int lessonId) {
    Context app = RuntimeEnvironment.getApplication();
    // Without this flag the splash would lead to the guide, and the result would not be a
    // MainActivity.
    CacheManager.get(app).put("first_start", false);
    MainActivity main = Screens.passSplash(Screens.launch(), clock);
    // The uid is built as "les-" plus the id, the same form every helper here passes.
    TablatureActivity.start(main, lessonId, "les-" + lessonId);
    return Screens.follow(main);
  }

  private static TablatureMusicFragment pages(TablatureActivity activity) {
    // Returns null if no fragment carries this tag; callers then fail on getView.
    return (TablatureMusicFragment) activity.getSupportFragmentManager().findFragmentByTag("TablatureMusicFragment");
  }

  private static RecyclerView list(TablatureActivity activity) {
    return pages(activity).getView().findViewById(R.id.recyclerView);
  }

  private static PictureAdapter grid(TablatureActivity activity) {
    return (PictureAdapter) list(activity).getAdapter();
  }

  /** The first answer of a call, running the main looper meanwhile (the calls answer on it). */
  private static <T> T await(Observable<T> call) {
    // test() subscribes at once. The wait runs the main looper, where the calls answer, until a
    // value or an error arrives. On an error values() is empty, so get(0) fails the test instead
    // of hanging it.
    TestObserver<T> observer = call.test();
    Screens.waitFor(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
    return observer.values().get(0);
  }

  private static List<TablatureBean> onServer(int lessonId) {
    return await(LessonRepository.findTablatures(lessonId, "student")).getData();
  }

  /** Hands the answer of the screen `from` started last back to it, as the system would. */
  private static void answer(Activity from, Activity child) {
    // Pops the recorded request; receiveResult uses this intent to find the request code the
    // caller used.
    Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
    shadowOf(from).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    // Runs the caller's result handling and anything it posted before the test reads the screen
    // again.
    ShadowLooper.idleMainLooper();
  }

  @Test public void preparesTheLessonsPages() {
    TablatureActivity activity = prepare(802);
    View page = pages(activity).getView();
    Button useLast = page.findViewById(R.id.btn_last_upload);
    // The button appears only after the server's answer about the last lesson.
    Screens.waitFor(() -> useLast.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, page.findViewById(R.id.upload_frame).getVisibility());

    useLast.performClick();
    Screens.waitFor(() -> grid(activity).getItemCount() == 4);
    Screens.shoot(activity, "tablature-prepare");

    // drag the third page to the front
    RecyclerView list = list(activity);
    // An explicit 720 by 1280 layout, so holders exist for positions 0 and 2.
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 1280);
    RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(2);
    // Remembers the third item's value, later compared with the id of the server's first page.
    int moved = grid(activity).getData().get(2).getPosition();
    // Drives the adapter's drag callback directly instead of touch gestures: select for drag, move
    // from position 2 to 0, then end the drag.
    ItemDragAndSwipeCallback drag = new ItemDragAndSwipeCallback(grid(activity));
    drag.onSelectedChanged(third, ItemTouchHelper.ACTION_STATE_DRAG);
    drag.onMoved(list, third, 2, list.findViewHolderForAdapterPosition(0), 0, 0, 0);
    drag.clearView(list, third);
    // Each poll makes a new server call, until the moved page comes first in the server's order.
    Screens.waitFor(() -> onServer(802).get(0).getId() == moved);

    // delete the first page in the preview
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewPhoto).performClick();
    PhotoPagerActivity preview = Screens.follow(activity);
    // The delete button is found by position: the first child of the content's first child. Any
    // change to that layout breaks this lookup.
    Button delete = (Button) ((LinearLayout) ((android.view.ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    delete.performClick();
    preview.onBackPressed();
    // Back finishes the preview with its result, which is then handed to the prepare screen.
    answer(activity, preview);
    Screens.waitFor(() -> grid(activity).getItemCount() == 3);
    // The deleted page was the moved one, now first, so its id must be gone from the server.
    assertTrue(onServer(802).stream().noneMatch(b -> b.getId() == moved));

    ((android.widget.EditText) page.findViewById(R.id.remark)).setText("请准备第二首");
    Button submit = page.findViewById(R.id.submit);
    submit.performClick();
    // The button is disabled once the remark is sent; the server then returns the new text.
    Screens.waitFor(() -> !submit.isEnabled());
    assertEquals("请准备第二首", await(LancherApi.getRemark(802)).getData().getRemark());
  }

  private MusicLibraryActivity library(int lessonId) {
    TablatureActivity activity = prepare(lessonId);
    View page = pages(activity).getView();
    Screens.waitFor(() -> page.findViewById(R.id.upload_frame).getVisibility() == View.VISIBLE);
    page.findViewById(R.id.btn_upload).performClick();
    MusicLibraryActivity library = Screens.follow(activity);
    // The library is ready once its main list holds three entries.
    Screens.waitFor(() -> ((RecyclerView) library.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
    return library;
  }

  @Test public void musicLibraryUploadsALocalPhoto() throws IOException {
    // Writes a 300 by 400 PNG to public Pictures so the photo picker has an image to list.
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    pictures.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(pictures, "score.png"))) {
      Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    MusicLibraryActivity library = library(803);
    assertEquals(2, ((RecyclerView) library.findViewById(R.id.rv_last)).getAdapter().getItemCount());
    Screens.shoot(library, "music-library");

    library.findViewById(R.id.titleRight).performClick();
    // The title's right button opens a popup; its album choice starts the picker.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    popup.getContentView().findViewById(R.id.select_tv_from_album).performClick();
    PhotoPickerActivity picker = Screens.follow(library);
    GridView grid = (GridView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    // Clicks grid position 1, passing id 1.
    grid.performItemClick(null, 1, 1);
    answer(library, picker);

    // One picked photo adds one page on the server, and the library then goes back to
    // TablatureActivity.
    Screens.waitFor(() -> onServer(803).size() == 1);
    Screens.waitFor(() -> shadowOf(library).peekNextStartedActivity() != null);
    assertEquals(TablatureActivity.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void searchAddsTheTickedTracksPictures() {
    MusicLibraryActivity library = library(804);
    library.findViewById(R.id.search).performClick();
    SearchSelectActivity search = Screens.follow(library);
    android.widget.EditText key = search.findViewById(R.id.search_et_key);
    key.setText("拜厄");
    key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // Relies on the order the fragments were added: index 0 lists books, index 1 lists tracks.
    SearchSelectTracksFragment tracks = (SearchSelectTracksFragment) search.getSupportFragmentManager().getFragments().get(1);
    RecyclerView list = tracks.getView().findViewById(R.id.recyclerView);
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
    RecyclerView books = search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
    assertEquals(1, books.getAdapter().getItemCount());

    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 1280);
    ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_cb_track)).setChecked(true);
    View upload = tracks.getView().findViewById(R.id.search_btn_upload);
    assertTrue(upload.isEnabled());
    Screens.shoot(search, "search-tracks");
    upload.performClick();

    Screens.waitFor(() -> onServer(804).size() == 2);
    assertEquals(TablatureActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void aTrackSearchThatFailsIsNoCrash() throws IOException {
    List<Throwable> crashes = new ArrayList<>();
    // Collects errors Rx cannot deliver to any subscriber, which would otherwise go to the
    // thread's uncaught-exception handler. The Rx reset in tearDown removes this handler again.
    RxJavaPlugins.setErrorHandler(crashes::add);
    // Started directly with only the extras it reads, since this case needs no launch path.
    SearchSelectActivity search = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SearchSelectActivity.class)
        .putExtra("lessonId", 804).putExtra("lessonUid", "les-804"));
    android.widget.EditText key = search.findViewById(R.id.search_et_key);
    key.setText("拜厄");
    String base = ApiConfig.baseUrl;
    // Binds a free port and closes it again, so the URL points at a port with nothing listening
    // and the search's connection is refused.
    try (ServerSocket socket = new ServerSocket(0)) {
      ApiConfig.baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }
    try {
      key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      // Runs the main looper for 1.5 s of wall time so the failure has time to arrive and be
      // handled.
      long answered = System.currentTimeMillis() + 1500;
      Screens.waitFor(() -> System.currentTimeMillis() > answered);
    } finally {
      // Restored in finally, so later tests reach the real server even if the search throws.
      ApiConfig.baseUrl = base;
    }
    assertEquals(List.of(), crashes);
  }

  private BooksDetailUploadActivity bookOne(Activity from, int lessonId) {
    // Opens book 1 for the given lesson, with the pages bound for the prepare screen; the last
    // argument is passed as 0.
    BooksDetailUploadActivity.start(from, 1, lessonId, "les-" + lessonId, TablatureRouter.TABLATURE_DEST, 0);
    BooksDetailUploadActivity detail = Screens.follow(from);
    RecyclerView list = detail.findViewById(R.id.recycler_view);
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 1280);
    return detail;
  }

  /**
   * Opens the first book from the library, ticks a chapter in the preview and uploads it.
   */
  @Test public void bookDetailPreviewTicksAChapterAndUploadsIt() {
    MusicLibraryActivity library = library(805);
    RecyclerView books = library.findViewById(R.id.recycler_view);
    books.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    books.layout(0, 0, 720, 1280);
    books.findViewHolderForAdapterPosition(0).itemView.performClick();
    BooksDetailUploadActivity detail = Screens.follow(library);
    RecyclerView list = detail.findViewById(R.id.recycler_view);
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
    Screens.shoot(detail, "book-detail");
    View upload = detail.findViewById(R.id.detail_btn_upload);
    // Checked on the screen's own layout, before the explicit relayout below.
    assertTrue(list.getHeight() > upload.getHeight());
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 1280);
    // Upload stays disabled until a chapter is ticked.
    assertFalse(detail.findViewById(R.id.detail_btn_upload).isEnabled());

    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    PhotoPreviewUploadActivity preview = Screens.follow(detail);
    Screens.shoot(preview, "photo-preview-upload");
    ((CheckBox) preview.findViewById(R.id.preview_cb_select)).setChecked(true);
    preview.onBackPressed();
    // The tick made in the preview comes back only through the handed-over result, and that is
    // what enables the upload.
    answer(detail, preview);
    assertTrue(detail.findViewById(R.id.detail_btn_upload).isEnabled());

    detail.findViewById(R.id.detail_btn_upload).performClick();
    Screens.waitFor(() -> onServer(805).size() == 1);
    // The exact success toast appears, and the detail screen then goes back to TablatureActivity.
    assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    assertEquals(TablatureActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void uploadToAnotherStudentsLessonIsRefusedAndStaysPut() {
    // The prepare screen for lesson 802 only serves as the starting screen. The upload targets
    // lesson 501, which does not belong to this student.
    BooksDetailUploadActivity detail = bookOne(prepare(802), 501);
    RecyclerView list = detail.findViewById(R.id.recycler_view);
    ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.detail_cb_track)).setChecked(true);
    detail.findViewById(R.id.detail_btn_upload).performClick();
    long answered = System.currentTimeMillis() + 1500;
    // Waits 1.5 s of wall time for the server's refusal. No screen may be started and no success
    // toast may show.
    Screens.waitFor(() -> System.currentTimeMillis() > answered);
    assertNull(shadowOf(detail).getNextStartedActivity());
    assertFalse("上传成功".equals(ShadowToast.getTextOfLatestToast()));
  }
}
