/*
 * Opens StudyRecordActivity directly on one of its tabs, chosen by the tabIndex extra, and checks
 * how the server's records for one seeded student show on screen. open() logs in before starting
 * because the screen begins its loads as soon as it starts. One case pages through the lessons
 * taken. The other checks the remaining-time figures, then follows the purchase detail and the
 * agreement link from its older row.
 */
package com.zenvevio.lancher.modules.studyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.modules.studyrecord.view.BuyingDetailActivity;
import com.zenvevio.lancher.modules.studyrecord.view.StudyRecordActivity;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

import standin.StandInServer;

/**
 * Study records (other version): nothing in the program starts the screen (its caller is the
 * other version's Mine tab), so the test starts it directly, for student 13600136010 of the seed:
 * 17 lessons taken, and two purchases of 20+2 and 4 lessons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyRecordTest {

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  /**
   * Login must come first, since the activity's first requests carry the session.
   */
  private static StudyRecordActivity open(int tab) {
    SignedIn.logIn("13600136010");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyRecordActivity.class).putExtra("tabIndex", tab);
    return Screens.start(intent);
  }

  private static String text(android.app.Activity activity, int id) {
    // Throws ClassCastException if the id names a view that is not a TextView.
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The lessons taken come a page of 15 at a time, the latest first; the end of the list asks for the rest. */
  @Test
  public void lessonsTakenPageByPage() {
    StudyRecordActivity activity = open(StudyRecordActivity.TAB_STUDY_RECORD);
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    // The first page holds 15 rows; the first row is the latest lesson.
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 15);
    Screens.shoot(activity, "study-record");
    TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_lesson_duration);
    assertEquals("-30分钟", first.getText().toString());
    // Reaching row 14, the last one loaded, asks for the next page; the remaining 2 of the 17
    // lessons bring the count to 17.
    list.scrollToPosition(14);
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 17);
    list.scrollToPosition(16);
    // After the scroll, row 16 is bound only once layout has run, so this polls for its holder.
    Screens.waitFor(() -> list.findViewHolderForAdapterPosition(16) != null);
    TextView last = list.findViewHolderForAdapterPosition(16).itemView.findViewById(R.id.tv_lesson_normal);
    assertEquals("正式课", last.getText().toString());
  }

  /** Lessons and hours left count the bought classes and gifts the lessons taken have not used. */
  @Test
  public void remainingHoursAndPurchases() {
    StudyRecordActivity activity = open(StudyRecordActivity.TAB_REMAIN_TIME);
    // The figures arrive with the server's answer, so this waits for non-empty text.
    Screens.waitFor(() -> text(activity, R.id.tv_left_class).length() > 0);
    // Worked numbers: 20 + 2 + 4 = 26 lessons, less 17 taken, leaves 9. At half an hour each, as
    // row 0's lesson showed, that is 4.5 hours. The total bought, 24, leaves out the 2 gifts.
    assertEquals("9.0", text(activity, R.id.tv_left_class));
    assertEquals("剩余时长：4.5小时", text(activity, R.id.tv_left_hour));
    assertEquals("累计购买课时：24.0节", text(activity, R.id.tv_total_buy_class));
    Screens.shoot(activity, "remain-time");
    activity.findViewById(R.id.btn_buying_detail).performClick();
    BuyingDetailActivity detail = Screens.follow(activity);
    assertEquals("累计购买课时：24.0节", text(detail, R.id.tv_total_buying_time));
    RecyclerView list = detail.findViewById(R.id.recycler_view);
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
    Screens.shoot(detail, "buying-detail");
    // Row 0 is the newer purchase and row 1 the older one.
    TextView instrument = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.instrument);
    assertEquals("小提琴陪练", instrument.getText().toString());
    TextView older = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_cost);
    assertEquals("购买金额：￥2400.00", older.getText().toString());
    list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.protocol).performClick();
    // The intent is popped, not launched, so the web page never runs.
    Intent page = shadowOf(detail).getNextStartedActivity();
    assertEquals(ZmWebViewActivity.class.getName(), page.getComponent().getClassName());
    // The prefix check lets the link carry query parameters after the page path.
    assertTrue(page.getStringExtra("url_string").startsWith(System.getProperty("lancher.server") + "pages/agreement-piano.html"));
  }
}
