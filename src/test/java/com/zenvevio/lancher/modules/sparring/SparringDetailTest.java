package com.zenvevio.lancher.modules.sparring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.modules.scoring.ScoringActivity;
import com.zenvevio.lancher.modules.scoring.StarLayout;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import standin.StandInServer;

/**
 * A report opened from the Sparring tab: its tracks, pictures and the teacher's words, playing,
 * pausing and seeking a recording the server serves, sharing its link, and rating the teacher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SparringDetailTest {
  /**
   * A new clock for each test, passed to startMain and returned for every computation scheduler
   * request.
   */
  private final TestScheduler clock = new TestScheduler();
  private String server;

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void setUp() {
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    // The base URL is read after the shared server has been started.
    server = System.getProperty(StandInServer.SETTING);
  }

  @After public void tearDown() {
    RxJavaPlugins.reset();
  }

  /** Logs in, opens the Sparring tab and the report in the given row. */
  private SparringDetailActivity openReport(String mobile, int rows, int row) {
    // openReport waits for the list to hold the given number of rows before scrolling to the row.
    SparringReportsTest.logIn(mobile);
    MainActivity main = SparringReportsTest.startMain(clock);
    Fragment sparring = SparringReportsTest.openSparringTab(main);
    RecyclerView list = SparringReportsTest.reportList(sparring, rows);
    // Scrolling and idling lay out the target row, so its holder exists.
    list.scrollToPosition(row);
    ShadowLooper.idleMainLooper();
    list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_sparring_report).performClick();
    SparringDetailActivity detail = Screens.follow(main);
    RecyclerView tracks = detail.findViewById(R.id.song_comment_recyclerView);
    // The adapter is set once the report has loaded.
    Screens.waitFor(() -> tracks.getAdapter() != null);
    return detail;
  }

  @Test public void reportShowsTracksAndWordsPlaysPausesAndSeeksARecordingAndSharesItsLink() {
    String recording = server + "lessons/les-501/audio.mp3";
    // MediaInfo(2000, 0) gives the shadow player a 2000 ms recording with no preparation delay for
    // this URL.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(2000, 0));
    MediaPlayer[] created = new MediaPlayer[1];
    // The listener keeps the player the page creates, so its shadow state can be checked.
    ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created[0] = mediaPlayer);
    SparringDetailActivity detail = openReport("13800138000", 2, 1);
    View bar = detail.findViewById(R.id.grade_intonation).findViewById(R.id.percent_number);
    // A bar width above zero shows layout has finished before the screenshot.
    Screens.waitFor(() -> bar.getWidth() > 0);
    Screens.shoot(detail, "sparring-report");

    assertEquals("节奏稳定, 注意左手力度。", ((TextView) detail.findViewById(R.id.teacher_comment)).getText().toString());
    RecyclerView tracks = detail.findViewById(R.id.song_comment_recyclerView);
    assertEquals(2, tracks.getAdapter().getItemCount());
    RecyclerView pictures = tracks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
    assertEquals(2, pictures.getAdapter().getItemCount());
    // Tapping the second picture opens the viewer with the track's picture list and index 1.
    pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent viewer = shadowOf(detail).getNextStartedActivity();
    assertEquals(server + "slides/bayer-1/slide-2.png", viewer.getStringArrayListExtra("photos").get(1));
    assertEquals(1, viewer.getIntExtra("current_item", 0));

    View record = ((RecyclerView) detail.findViewById(R.id.training_results_record)).findViewHolderForAdapterPosition(0).itemView;
    assertEquals("录音1", ((TextView) record.findViewById(R.id.record_name)).getText().toString());
    record.findViewById(R.id.play_btn).performClick();
    ShadowLooper.idleMainLooper();
    ShadowMediaPlayer player = shadowOf(created[0]);
    assertEquals(DataSource.toDataSource(recording), player.getDataSource());
    assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

    // A second tap on the same button pauses the same player.
    record.findViewById(R.id.play_btn).performClick();
    assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());

    SeekBar seekBar = record.findViewById(R.id.seek_bar);
    // Setting progress alone is not enough, so the stop-tracking callback is invoked directly.
    // With a 2000 ms recording, half of the bar's maximum seeks to 1000 ms.
    seekBar.setProgress(seekBar.getMax() / 2);
    shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    ShadowLooper.idleMainLooper();
    assertEquals(1000, player.getCurrentPositionRaw());
    // 1000 ms shows as 00:01.
    Screens.waitFor(() -> "00:01".equals(((TextView) record.findViewById(R.id.record_current_time)).getText().toString()));

    detail.findViewById(R.id.imgRight).performClick();
    ShadowLooper.idleMainLooper();
    View wechat = ((android.support.v4.app.DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("shareDialogFragment"))
        .getDialog().findViewById(R.id.wechat);
    wechat.performClick();
    // The started activity is a chooser, and the share intent travels in its EXTRA_INTENT.
    Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    // The text is the report's date line (its parts apart by spaces), a space and the link.
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + server + "pages/report.html?lessonId=501"));
  }

  @Test public void aRecordingThatFailsToPlayEndsInAMessage() {
    // The shadow player fires an event only once playback has passed its offset, so the error
    // comes a millisecond into playing.
    ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(2000, 0);
    // The error is scheduled 1 ms into playback.
    broken.scheduleErrorAtOffset(1, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server + "lessons/les-502/audio.mp3"), broken);
    MediaPlayer[] created = new MediaPlayer[1];
    ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created[0] = mediaPlayer);
    // The lesson review (the report's whole recording) is loaded as soon as it is shown and
    // waits, paused, for the play button.
    SparringDetailActivity detail = openReport("13800138000", 2, 0);
    View record = ((RecyclerView) detail.findViewById(R.id.training_results_record)).findViewHolderForAdapterPosition(0).itemView;
    assertEquals("课堂回顾", ((TextView) record.findViewById(R.id.record_name)).getText().toString());
    Screens.waitFor(() -> created[0] != null && shadowOf(created[0]).getState() == ShadowMediaPlayer.State.PAUSED);
    record.findViewById(R.id.play_btn).performClick();
    // Idling 1 ms reaches the error's offset, which the player then reports as the toast.
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
    assertEquals("加载音频文件出错", ShadowToast.getTextOfLatestToast());
  }

  @Test public void ratingTheTeacherSendsStarsTagsAndWordsAndReturnsToMain() {
    SparringDetailActivity detail = openReport("13800138003", 10, 1);
    Button rate = detail.findViewById(R.id.btn_scoring_teacher);
    assertTrue(rate.isEnabled());
    rate.performClick();
    ScoringActivity scoring = Screens.follow(detail);

    // Submitting with no stars only shows a toast.
    scoring.findViewById(R.id.btn_submit).performClick();
    assertEquals("请先给老师打分", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(scoring).getNextStartedActivity());

    StarLayout stars = scoring.findViewById(R.id.grade_in_class_star);
    // Child 4 is the fifth star.
    stars.getChildAt(4).performClick();
    RecyclerView tags = scoring.findViewById(R.id.course_situation_rv);
    // Idling lays out the tag list, so its first holder exists.
    ShadowLooper.idleMainLooper();
    tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_course_situation_msg).performClick();
    ((TextView) scoring.findViewById(R.id.message_to_teacher_message)).setText("谢谢老师");
    // "谢谢老师" is four characters, shown against the 200 allowed.
    assertEquals("4/200", ((TextView) scoring.findViewById(R.id.message_to_teacher_word_number)).getText().toString());
    Screens.shoot(scoring, "scoring");
    scoring.findViewById(R.id.btn_submit).performClick();
    Screens.waitFor(() -> shadowOf(scoring).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(), shadowOf(scoring).getNextStartedActivity().getComponent().getClassName());

    // Reopening the same report shows the button disabled with the rated label.
    SparringDetailActivity again = openReport("13800138003", 10, 1);
    Button rated = again.findViewById(R.id.btn_scoring_teacher);
    Screens.waitFor(() -> !rated.isEnabled());
    assertEquals("评价成功", rated.getText().toString());
  }

  @Test public void aLessonPastTheRatingDaysCannotBeRated() {
    // Row 9 of the ten is a lesson past the rating days, so its button is disabled with that
    // label.
    SparringDetailActivity detail = openReport("13800138003", 10, 9);
    Button rate = detail.findViewById(R.id.btn_scoring_teacher);
    Screens.waitFor(() -> !rate.isEnabled());
    assertEquals("超过15天不能评价老师", rate.getText().toString());
    assertFalse(rate.isEnabled());
  }
}
