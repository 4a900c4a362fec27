package com.zenvevio.support;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvozo.core.R;
import com.zenvevio.common.data.LessonMessageLeft;
import com.zenvevio.common.data.LessonMessageRight;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * The support chat's messages (other version): nothing in the program shows them, so a test-only
 * page hosts the holders. Their job: a tapped question is asked as the user's message, support's
 * answer follows 0.6 s later, and the server counts the question as asked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportQaTest {

  @BeforeClass
  public static void server() throws Exception {
    // shared() sets the server-address setting the app reads, so it must run before the host's
    // first request.
    StandInServer.shared();
  }

  /**
   * A 720 by 20000 px layout gives every item a view holder, since
   * findViewHolderForAdapterPosition returns null for items that are not laid out. Each call lays
   * out again, so newly added items get holders too.
   */
  private static RecyclerView list(SupportChatHost host) {
    RecyclerView list = host.findViewById(R.id.recyclerView);
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 20000);
    return list;
  }

  private static String message(SupportChatHost host, int position) {
    // Throws NullPointerException if the item at that position has no holder or its view has no
    // tv_message.
    return ((TextView) list(host).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_message)).getText().toString();
  }

  @Test
  public void aTappedQuestionIsAskedAndAnswered() throws Exception {
    SignedIn.logIn("13300133000");
    SupportChatHost host = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SupportChatHost.class));
    Screens.waitFor(() -> list(host).getAdapter().getItemCount() == 2);
    assertEquals("听不到老师的声音怎么办？", message(host, 0));

    list(host).findViewHolderForAdapterPosition(0).itemView.performClick();
    // The tap adds only the user's question at once, so the count goes from 2 to 3 before any time
    // passes.
    assertEquals(3, list(host).getAdapter().getItemCount());
    assertEquals("听不到老师的声音怎么办？", message(host, 2));
    // The user's message is saved as LessonMessageRight before the answer exists, so it is index
    // 0.
    assertEquals(LessonMessageRight.class, host.stored.get(0).getClass());

    // Moving the main looper 600 ms ahead runs the answer's delayed post, so the count becomes 4.
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    assertEquals(4, list(host).getAdapter().getItemCount());
    assertEquals("请检查设备音量，并确认已允许使用麦克风。", message(host, 3));
    assertEquals(LessonMessageLeft.class, host.stored.get(1).getClass());
    Screens.shoot(host, "support-qa");

    StandInServer server = StandInServer.shared();
    // The store is non-null only in the sandbox that started the server, and the hit may arrive
    // after the tap, so the count is polled until it reaches 1.
    Screens.waitFor(() -> server.store().qaHits(12201) == 1);
  }
}
