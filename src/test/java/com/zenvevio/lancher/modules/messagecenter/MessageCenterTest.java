/*
 * Opens MessageCenterActivity from the home tab's message button as a logged-in seed student and
 * checks each line's last message, time and unread dot. It then opens the arrange line's
 * notification list, checks its row and nested lesson list, returns, and waits for that line's dot
 * to turn invisible. Screens.follow takes the activity each click started. The centre's resume is
 * driven by hand so that it refreshes after the list closes.
 */
package com.zenvevio.lancher.modules.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;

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

import java.io.IOException;

import standin.StandInServer;

/**
 * The message centre from the home tab's bell: its three lines with their last message and unread
 * dot, each opening its notification list, which marks the type read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageCenterTest {
  private final TestScheduler clock = new TestScheduler();

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Before public void setUp() {
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
  }

  @After public void tearDown() {
    RxJavaPlugins.reset();
  }

  @Test public void theBellOpensTheLinesAndALineItsListWhichIsThenRead() {
    SignedIn.logIn("13800138000");
    MainActivity main = SignedIn.startProgram(clock);
    main.findViewById(R.id.btn_message).performClick();
    MessageCenterActivity centre = Screens.follow(main);
    View arrange = centre.findViewById(R.id.line2);
    View change = centre.findViewById(R.id.line3);
    View assess = centre.findViewById(R.id.line4);
    // The lines fill after a server response, so the test waits for the first one; the other two
    // are then read without waiting.
    Screens.waitFor(() -> "排课通知".equals(text(arrange, R.id.message_text)));
    assertEquals("调课通知", text(change, R.id.message_text));
    assertEquals("陪练单已生成", text(assess, R.id.message_text));
    assertEquals(View.VISIBLE, arrange.findViewById(R.id.unread_dot).getVisibility());
    assertTrue(text(arrange, R.id.time_text).startsWith("昨天"));
    Screens.shoot(centre, "message-centre");

    arrange.performClick();
    SimpleNotificationActivity list = Screens.follow(centre);
    RecyclerView rows = list.findViewById(R.id.rv_notifications);
    // Waits for the child count as well as the item count, because getChildAt needs the row laid
    // out.
    Screens.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
    assertEquals("排课通知", text(list, R.id.title));
    View row = rows.getChildAt(0);
    assertEquals("排课通知", text(row, R.id.item_lesson_schedule_title));
    assertTrue(text(row, R.id.date_detail).startsWith("昨天"));
    RecyclerView lessons = row.findViewById(R.id.item_lesson_schedule_rv);
    // Each notification row holds its own RecyclerView of lessons; its first child must name the
    // teacher.
    assertEquals("李老师", text(lessons.getChildAt(0), R.id.item_lesson_schedule_detail_name));
    Screens.shoot(list, "notifications-arrange");

    // Back from the list, the centre shows the type read.
    list.findViewById(R.id.imgLeft).performClick();
    assertTrue(list.isFinishing());
    // Finishing the list does not bring the centre back here, so onResume is called directly for
    // it to reload and show the line as read.
    centre.onResume();
    Screens.waitFor(() -> arrange.findViewById(R.id.unread_dot).getVisibility() == View.INVISIBLE);
  }

  private static String text(Object root, int id) {
    // Accepts either a View or an Activity; any other object fails with a ClassCastException.
    View view = root instanceof View ? ((View) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
    return ((TextView) view).getText().toString();
  }
}
