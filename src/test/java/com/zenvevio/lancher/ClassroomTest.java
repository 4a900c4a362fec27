/*
 * Robolectric tests that run the classroom screen end to end. Each test logs in and reaches the
 * main screen through SignedIn.startProgram. It then enters a lesson either by tapping the begin
 * button or by calling the same start path directly, and drives the lesson from the other side
 * with Teacher clients connected to the shared SignalServer. RxJava's computation scheduler is
 * swapped for one TestScheduler per test. Every Teacher, the classroom controller and the rooms
 * used are released in tearDown, so the next test starts with empty rooms. Assertions read views,
 * toasts, dialogs, started intents and what the servers recorded.
 */
package com.zenvevio.lancher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.modules.course.CurrentLessonActivity;
import com.zenvevio.lancher.modules.currentlesson.onewithone.LessonTablatureActivity;
import com.zenvevio.lancher.modules.firstpage.LessonEntity;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.LessonRepository;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.lancher.widgets.dialog.ConfirmationDialog;
import com.zenvevio.mvp.base.BasicApplication;
import com.zenvevio.lib.signal.bean.channel.ChannelBean;
import com.zenvevio.lib.signal.bean.user.IsConnectBean;
import com.zenvevio.lib.signal.bean.user.IsJoinRoomBean;
import com.zenvevio.lib.signal.socketevents.SocketIOManager;
import com.zenvevio.lib.signal.webrtc.UserConfigBean;
import com.zenvevio.lib.signal.webrtc.UserJoinedBean;
import com.zenvevio.mvp.cache.CacheManager;

import me.iwf.photopicker.PhotoPagerActivity;

import io.socket.client.IO;
import io.socket.client.Socket;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.SignalServer;
import standin.StandInServer;
import standin.Teacher;

/**
 * The classroom: a logged-in student opens today's lesson from the main screen the way the home
 * tab's begin button does, and the lesson runs against the stand-in API and signalling servers,
 * with a stand-in teacher on the other side.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
public class ClassroomTest {
  /**
   * Uid of the lesson the main student's home tab shows; the signal rooms of this and two other
   * lessons are forgotten after every test.
   */
  private static final String TODAY = "les-503";

  /**
   * Handed to startProgram and installed as RxJava's computation scheduler, so work scheduled
   * there runs only when this clock is advanced.
   */
  private final TestScheduler clock = new TestScheduler();
  private final List<Teacher> teachers = new ArrayList<>();
  private ActivityController<CurrentLessonActivity> classroom;
  /**
   * Read from the cache under login_bean after logIn; it supplies the mobile and session id the
   * tests send.
   */
  private LoginBean login;

  private static SignalServer signal;

  @BeforeClass public static void startServers() throws Exception {
    StandInServer.shared();
    signal = SignalServer.shared();
  }

  @Before public void logIn() {
    // Installed before logging in and starting the program, so computation-scheduler work they
    // create already uses the test clock.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    SignedIn.logIn("13800138000");
    login = CacheManager.get(RuntimeEnvironment.getApplication()).getObject("login_bean", LoginBean.class);
  }

  @After public void tearDown() {
    // ButterKnife's click debouncing is let go on the next main-loop turn.
    ShadowLooper.idleMainLooper();
    // Teachers are closed before the classroom is destroyed and its rooms are forgotten.
    for (Teacher t : teachers) {
      t.close();
    }
    if (classroom != null) {
      classroom.pause().stop().destroy();
    }
    signal.forget(TODAY);
    signal.forget("les-504");
    signal.forget("les-8002");
    // Drops the scheduler handler so later tests get RxJava's real schedulers.
    RxJavaPlugins.reset();
  }

  /** The program's start up to the main screen. */
  private Activity mainScreen() {
    return SignedIn.startProgram(clock);
  }

  /** Today's lesson begun with the home tab's begin button. */
  private CurrentLessonActivity beginFromHome() {
    // Microphone and camera are granted before the classroom starts.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    Activity main = mainScreen();
    RecyclerView day = main.findViewById(R.id.lessonsRecyclerview);
    // The logged-in student's home list must show exactly one lesson with a visible begin button;
    // the test taps that row.
    Screens.waitFor(() -> day.getChildCount() == 1
        && day.getChildAt(0).findViewById(R.id.btn_begin).getVisibility() == View.VISIBLE);
    day.getChildAt(0).findViewById(R.id.btn_begin).performClick();
    // Robolectric records started activities instead of launching them. Peek waits without
    // consuming the intent; the intent is then taken, and the classroom is built and brought
    // through its setup lifecycle by hand.
    Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
    classroom = Robolectric.buildActivity(CurrentLessonActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    return classroom.get();
  }

  /** What the home tab's begin button does (before-start-piano, then the classroom), for any lesson. */
  private CurrentLessonActivity begin(Activity home, String lessonUid) throws Exception {
    // The lesson fields come from the server's record for the uid, so the classroom gets the same
    // start and end times the server holds.
    Map<String, Object> l = StandInServer.shared().store().lessonByUid(lessonUid);
    LessonEntity lesson = new LessonEntity();
    lesson.setLessonId(((Number) l.get("lessonId")).intValue());
    lesson.setLessonUid(lessonUid);
    lesson.setLesStartTime(String.valueOf(l.get("startMs")));
    lesson.setLesEndTime(String.valueOf(l.get("endMs")));
    lesson.setSubject((String) l.get("lesSubject"));
    lesson.setLessonType((String) l.get("lessonType"));
    lesson.setTeacherName("李老师");
    // The classroom is started only when the server answers code 0; any other code starts nothing,
    // and the wait below is not met by this call.
    LessonRepository.startPianoLesson(lessonUid, login.getMobile(), BasicApplication.getSessonId()).subscribe(response -> {
      if (response.getCode() == 0) {
        CurrentLessonActivity.startLesson(home, lesson);
      }
    });
    Screens.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
    Intent next = shadowOf(home).getNextStartedActivity();
    classroom = Robolectric.buildActivity(CurrentLessonActivity.class, next).setup();
    return classroom.get();
  }

  private Teacher teacher(String lessonUid) throws Exception {
    // Each teacher is recorded so tearDown closes it.
    Teacher t = new Teacher(signal.url(), lessonUid, "李老师");
    teachers.add(t);
    return t;
  }

  private static boolean studentJoined(String lessonUid) {
    SignalServer.Room room = signal.room(lessonUid);
    // The room is null until someone has joined the lesson; only the student role counts here.
    return room != null && room.joinedRoles().contains("student");
  }

  @Test public void joinTheLessonFromHomeFollowItsStartAndEndAndLeave() throws Exception {
    CurrentLessonActivity lesson = beginFromHome();
    // Waits for both the signal room's record of the student and the classroom's quality
    // indicator.
    Screens.waitFor(() -> studentJoined(TODAY) && visibility(lesson, R.id.iv_quality_bg) == View.VISIBLE);

    Teacher teacher = teacher(TODAY);
    // Two users: the student already there and this teacher.
    Screens.waitFor(() -> teacher.roomUsers().size() == 2);
    // The student is listed as its role and mobile, separated by a space.
    assertTrue(teacher.roomUsers().contains("student " + login.getMobile()));
    // Joining after the student, the teacher is sent the student's network quality.
    Screens.waitFor(() -> !teacher.received("refresh network info").isEmpty());
    // The first network report the teacher gets carries a send quality of 1.
    assertEquals(1, ((JSONObject) teacher.received("refresh network info").get(0)).getInt("txQuality"));
    Screens.waitFor(() -> "老师进入了教室".equals(ShadowToast.getTextOfLatestToast()));

    teacher.startLesson();
    Screens.waitFor(() -> CurrentLessonActivity.lessonStarted);
    TextView time = lesson.findViewById(R.id.tv_time);
    String first = time.getText().toString();
    // The lesson clock reads as two-digit hours, minutes and seconds.
    assertTrue(first, first.matches("\\d\\d:\\d\\d:\\d\\d"));
    // Runs the main looper three seconds ahead. A later time that compares smaller means the clock
    // counts down, for example 00:44:59 then 00:44:56. Digit strings of the same width compare
    // like the numbers they show.
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertTrue(first.compareTo(time.getText().toString()) > 0);
    Screens.shoot(lesson, "classroom-running");

    teacher.endLesson();
    // lessonEnded is read from this classroom instance, while lessonStarted is a static flag.
    Screens.waitFor(() -> lesson.lessonEnded);
    assertEquals("课程已结束", ((TextView) lesson.findViewById(R.id.tv_wait_start)).getText().toString());
    // The end shows the leave-and-scoring panel, whose leave button finishes the activity.
    assertEquals(View.VISIBLE, lesson.findViewById(R.id.leave_and_scoring).getVisibility());
    Screens.shoot(lesson, "classroom-ended");

    lesson.findViewById(R.id.leave_classroom).performClick();
    assertTrue(lesson.isFinishing());
  }

  /** A teacher in the room and the lesson started. */
  private Teacher startedLesson(CurrentLessonActivity lesson, String lessonUid) throws Exception {
    // The student joins first, so the room holds both once the teacher joins.
    Screens.waitFor(() -> studentJoined(lessonUid));
    Teacher teacher = teacher(lessonUid);
    Screens.waitFor(() -> teacher.roomUsers().size() == 2);
    teacher.startLesson();
    Screens.waitFor(() -> CurrentLessonActivity.lessonStarted);
    return teacher;
  }

  private static int visibility(Activity a, int id) {
    return a.findViewById(id).getVisibility();
  }

  @Test public void videoFollowsTheCamerasAndBothSidesNetwork() throws Exception {
    // Here the teacher joins first and the student enters afterwards.
    Teacher teacher = teacher(TODAY);
    Screens.waitFor(teacher::joined);
    CurrentLessonActivity lesson = begin(mainScreen(), TODAY);
    Screens.waitFor(() -> studentJoined(TODAY));
    teacher.startLesson();
    Screens.waitFor(() -> CurrentLessonActivity.lessonStarted);

    // Joined the lesson's video channel: the engine's quality report goes to the teacher too.
    Screens.waitFor(() -> visibility(lesson, R.id.iv_quality_bg) == View.VISIBLE);
    Screens.waitFor(() -> !teacher.received("refresh network info").isEmpty());
    assertEquals(1, ((JSONObject) teacher.received("refresh network info").get(0)).getInt("txQuality"));

    // The teacher sends three events to the student role: both cameras open, and its own network
    // quality of 4 in both directions. The classroom must then show both video containers and the
    // teacher's quality icon.
    teacher.toRole("student camera", "student", new JSONObject().put("open", true));
    teacher.toRole("teacher camera", "student", new JSONObject().put("open", true));
    teacher.toRole("refresh network info", "student", new JSONObject().put("txQuality", 4).put("rxQuality", 4));
    Screens.waitFor(() -> visibility(lesson, R.id.local_video_view_container) == View.VISIBLE
        && visibility(lesson, R.id.remote_video_view_container) == View.VISIBLE
        && visibility(lesson, R.id.iv_quality_teacher_bg) == View.VISIBLE);
    // With both cameras on, the whiteboard spacer is shown too.
    assertEquals(View.VISIBLE, visibility(lesson, R.id.space_whiteboard));
    Screens.shoot(lesson, "classroom-video");

    teacher.toRole("student camera", "student", new JSONObject().put("open", false));
    // Closing the student camera makes its container invisible while keeping its space, and the
    // spacer is removed from the layout.
    Screens.waitFor(() -> visibility(lesson, R.id.local_video_view_container) == View.INVISIBLE);
    assertEquals(View.GONE, visibility(lesson, R.id.space_whiteboard));
  }

  private static int pixels(View view, int color) {
    // The view must already be laid out; a zero width or height makes createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    int n = 0;
    for (int x = 0; x < bitmap.getWidth(); x++) {
      for (int y = 0; y < bitmap.getHeight(); y++) {
        // Counts only exact ARGB matches, so blended edge pixels of a stroke are not counted.
        if (bitmap.getPixel(x, y) == color) {
          n++;
        }
      }
    }
    return n;
  }

  @Test public void whiteboardShowsTheTeachersSlidesAndStrokes() throws Exception {
    CurrentLessonActivity lesson = begin(mainScreen(), TODAY);
    Screens.waitFor(() -> studentJoined(TODAY));
    Teacher teacher = teacher(TODAY);
    Screens.waitFor(() -> teacher.roomUsers().size() == 2);

    // Before the start the teacher opens a score: the student waits, and may reuse the last lesson's.
    teacher.draw(0, 0, 1, "!load-slides", new JSONArray().put("bayer-1").put(1).put(1.3).put("bayer-1"), true);
    teacher.draw(0, 0, 2, "!switch-slide", new JSONArray().put(1), true);
    // Before the start, the loaded and switched slides make the classroom show both the score
    // update panel and its last-upload button.
    Screens.waitFor(() -> visibility(lesson, R.id.ll_update_ppt) == View.VISIBLE
        && visibility(lesson, R.id.btn_last_upload) == View.VISIBLE);
    // Choosing the last upload reaches the teacher as a refresh ppt list event.
    lesson.findViewById(R.id.btn_last_upload).performClick();
    Screens.waitFor(() -> !teacher.received("refresh ppt list").isEmpty());

    teacher.startLesson();
    Screens.waitFor(() -> CurrentLessonActivity.lessonStarted);
    ImageView slide = lesson.findViewById(R.id.pptImg);
    // Waits for a drawable wider than one pixel, not just any drawable.
    Screens.waitFor(() -> slide.getDrawable() != null && slide.getDrawable().getIntrinsicWidth() > 1);

    View board = lesson.findViewById(R.id.controlview);
    // Each tool is paired with options whose colour string is unique among the seven; colors below
    // repeats those colours as opaque ARGB values in the same order.
    String[][] tools = {
        {"brush", "[6,\"#ff0000\"]"}, {"line", "[4,\"#00ff00\"]"}, {"rectangle", "[4,0,\"#0000ff\",0]"},
        {"ellipse", "[4,0,\"#ffff00\",0]"}, {"star", "[20,\"#ff00ff\"]"},
        {"triangle", "[4,\"#00ffff\",300,200,200,300]"}, {"linearrow", "[4,\"#800000\",300,100]"}};
    // Stroke ids start at 10 and rise by one per tool.
    int id = 10;
    for (String[] tool : tools) {
      JSONArray options = new JSONArray(tool[1]);
      // A stroke: its tool and options, then points, then its end.
      teacher.draw(100, 100 + 40 * (id - 10), id, tool[0], options);
      teacher.draw(160, 120 + 40 * (id - 10), id);
      teacher.draw(220, 140 + 40 * (id - 10), id, true);
      id++;
    }
    int[] colors = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00, 0xffff00ff, 0xff00ffff, 0xff800000};
    // The wait passes only once every colour has at least one pixel on the board, so each tool
    // must have drawn.
    Screens.waitFor(() -> {
      for (int c : colors) {
        if (pixels(board, c) == 0) {
          return false;
        }
      }
      return true;
    });
    Screens.shoot(lesson, "classroom-whiteboard");

    // Kept to compare by identity: the switch must put a different drawable in place.
    android.graphics.drawable.Drawable page1 = slide.getDrawable();
    teacher.draw(0, 0, 30, "!switch-slide", new JSONArray().put(2), true);
    Screens.waitFor(() -> slide.getDrawable() != page1 && slide.getDrawable().getIntrinsicWidth() > 1);

  }

  @Test public void aTestLessonOffersScoringTheTeacherAfterItsEnd() throws Exception {
    CurrentLessonActivity lesson = begin(mainScreen(), "les-504");
    // les-504 is a test lesson; after its end the classroom shows the scoring button.
    Teacher teacher = startedLesson(lesson, "les-504");
    teacher.endLesson();
    Screens.waitFor(() -> visibility(lesson, R.id.scoring_teacher) == View.VISIBLE);
    lesson.findViewById(R.id.scoring_teacher).performClick();
    // The click starts the scoring activity at once, so no wait is needed before reading the
    // intent.
    Intent scoring = shadowOf(lesson).getNextStartedActivity();
    assertEquals("com.zenvevio.lancher.modules.scoring.ScoringActivity", scoring.getComponent().getClassName());
    // The scoring screen gets the numeric lesson id, 504.
    assertEquals(504, scoring.getIntExtra("lessonId", 0));
  }

  /** The lesson's score pages, opened from the classroom: a page deleted there leaves the server and the teacher is told. */
  @Test public void scorePagesOpenFromTheClassroom() throws Exception {
    // Logs in as a second student, whose only home lesson is les-8002.
    SignedIn.logIn("13700137001");
    CurrentLessonActivity lesson = beginFromHome();
    Screens.waitFor(() -> studentJoined("les-8002"));
    Teacher teacher = teacher("les-8002");
    Screens.waitFor(() -> teacher.roomUsers().size() == 2);
    lesson.findViewById(R.id.ll_music_ppt).performClick();
    LessonTablatureActivity pages = Screens.follow(lesson);
    RecyclerView grid = pages.findViewById(R.id.recyclerView);
    Screens.waitFor(() -> grid.getAdapter().getItemCount() == 3);
    Screens.shoot(pages, "classroom-score-pages");
    // The last lesson (8003) has no pages, so the server offers no "use last".
    Screens.waitFor(() -> pages.findViewById(R.id.use_last).getVisibility() == View.GONE);

    // Measures and lays out the grid at 1280 by 720, so it has holders for its rows before one is
    // looked up.
    grid.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
    grid.layout(0, 0, 1280, 720);
    grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewPhoto).performClick();
    PhotoPagerActivity preview = Screens.follow(pages);
    ((ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
    // Back ends the preview. Its result is then handed to the pages screen by hand, because
    // Robolectric does not deliver results between activities itself.
    preview.onBackPressed();
    Intent request = shadowOf(pages).getNextStartedActivityForResult().intent;
    shadowOf(pages).receiveResult(request, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
    // The deleted page leaves the grid, which drops from three rows to two.
    Screens.waitFor(() -> grid.getAdapter().getItemCount() == 2);
    // The server's own list of student pages for lesson 8002 now holds one page.
    assertEquals(1, SignedIn.await(LessonRepository.findTablatures(8002, "student")).getData().size());
    Screens.waitFor(() -> !teacher.received("refresh ppt list").isEmpty());
  }

  /** Records what the signalling tells its listeners. */
  private static class Heard implements SocketIOManager.SocketIoListener {
    final List<String> events = new ArrayList<>();
    public void onSocketConnect() { events.add("connect"); }
    public void onSocketDisconnect() { events.add("disconnect"); }
    public void onSocketConnectError() { events.add("connect error"); }
    public void onSocketConnectTimeOut() { events.add("timeout"); }
    public void onJoinRoom(HashMap<String, UserConfigBean> c, List<UserJoinedBean> u, UserJoinedBean me) { events.add("joined " + u.size()); }
    public void onUserConnect(IsConnectBean b) { }
    public void onUserDisconnect(IsConnectBean b) { }
    public void onUserJoinedRoom(IsJoinRoomBean b) { }
    public void onUserLeavedRoom(IsJoinRoomBean b) { }
    public void onlessonStart(String time) { }
    public void onlessonEnd(String time) { }
    public void onAutoclose(String time) { }
    public void onSocketReconnect() { events.add("reconnect"); }
    public void onUserJudge(ChannelBean channel) { }
    public void onUserKicked() { events.add("kicked"); }
  }

  @Test public void signallingRefusesAStaleSessionAsAConnectError() throws Exception {
    // Uses a session id the server does not know.
    BasicApplication.setSessonId("stale-session");
    Heard heard = new Heard();
    SocketIOManager.getInstance().setSocketIoListener(heard);
    Activity home = mainScreen();
    Map<String, Object> l = StandInServer.shared().store().lessonByUid(TODAY);
    LessonEntity entity = new LessonEntity();
    entity.setLessonId(((Number) l.get("lessonId")).intValue());
    entity.setLessonUid(TODAY);
    entity.setLesStartTime(String.valueOf(l.get("startMs")));
    entity.setLesEndTime(String.valueOf(l.get("endMs")));
    // Starts the lesson straight through startLesson, without the startPianoLesson request the
    // begin button makes.
    CurrentLessonActivity.startLesson(home, entity);
    classroom = Robolectric.buildActivity(CurrentLessonActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    Screens.waitFor(() -> heard.events.contains("connect error"));
    // The refusal must surface only as a connect error: no connect event and no student in the
    // room.
    assertTrue(!studentJoined(TODAY) && !heard.events.contains("connect"));
  }

  @Test public void aSecondLoginOfTheStudentKicksTheClassroomOut() throws Exception {
    CurrentLessonActivity lesson = begin(mainScreen(), TODAY);
    Screens.waitFor(() -> studentJoined(TODAY));
    IO.Options options = new IO.Options();
    // forceNew makes the socket.io client open a separate connection instead of sharing one it
    // already holds to the same URL.
    options.forceNew = true;
    // Uses the same mobile and session as the classroom, so the server sees a second login of that
    // student.
    options.query = "role=student&lessonUid=" + TODAY + "&mobile=" + login.getMobile() + "&password="
        + login.getSessionid() + "&name=x&channel=agora";
    Socket otherDevice = IO.socket(signal.url(), options).connect();
    try {
      // The classroom must show the confirmation dialog, and confirming it finishes the activity.
      Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmationDialog && ShadowDialog.getLatestDialog().isShowing());
      ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
      assertTrue(lesson.isFinishing());
    } finally {
      // The socket is closed even when the wait fails, so it does not outlive the test.
      otherDevice.close();
    }
  }

  @Test public void afterASignallingRestartTheClassroomReconnectsAndJoinsAgain() throws Exception {
    begin(mainScreen(), TODAY);
    Screens.waitFor(() -> studentJoined(TODAY));
    Heard heard = new Heard();
    // The listener is set after the first join, so only events from the restart on are recorded.
    SocketIOManager.getInstance().setSocketIoListener(heard);
    signal.restart();
    Screens.waitFor(() -> heard.events.contains("reconnect") && studentJoined(TODAY));
    // After reconnecting, the join reply lists one user.
    Screens.waitFor(() -> heard.events.contains("joined 1"));
  }
}
