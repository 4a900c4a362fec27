package com.zenvevio.lancher.modules.currentlesson;

import static com.zenvevio.lancher.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.entities.tablature.TablatureBean;
import com.zenvevio.lancher.net.LessonRepository;
import com.zenvevio.lib.signal.bean.music.LessonStartNowPPTEvent;
import com.zenvevio.mvp.net.BaseEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.List;

import standin.StandInServer;

/** The classroom's courseware strip: one dot per picture of the lesson, the one in use marked. */
@RunWith(RobolectricTestRunner.class)
public class LessonPicListTest {

  @BeforeClass
  public static void server() throws IOException {
    StandInServer.shared();
  }

  /**
   * Returns the resource the row's drawable was made from. The row must already be laid out, or
   * the holder is null and this throws.
   */
  private static int dot(RecyclerView list, int position) {
    ImageView row = (ImageView) list.findViewHolderForAdapterPosition(position).itemView;
    return shadowOf(row.getDrawable()).getCreatedFromResId();
  }

  private static boolean marked(RecyclerView list, int position) {
    // Measures and lays out on every poll, so rows bound after an adapter change get view holders.
    list.measure(0, 0);
    list.layout(0, 0, 720, 100);
    // Requiring three items and a holder keeps the poll from reading a list that is not yet bound.
    return list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(position) != null
        && dot(list, position) == R.drawable.circle_ff5455;
  }

  /** Loads the lesson's student and teacher pictures (lesson 801: two pages of one piece and one of another) from the server, shows a dot each, and marks the one the classroom says is in use. */
  @Test
  public void showsTheLessonsPicturesAndMarksTheOneInUse() {
    SignedIn.logIn("13800138005");
    // A bare FragmentActivity hosts the fragment, so only the fragment's own behaviour is under
    // test.
    ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    try {
      shows(controller.get());
    } finally {
      controller.destroy(); // the fragment leaves the event bus
    }
  }

  private static void shows(FragmentActivity host) {
    // The same pictures are fetched directly, so the test knows which position carries which hash.
    BaseEntity<List<TablatureBean>> pictures = await(LessonRepository.findTablatures(801, "student"));
    assertEquals(3, pictures.getData().size());
    LessonPicListFragment fragment = LessonPicListFragment.newInstance("801", "les-801");
    // commitNow attaches the view at once, so getView() on the next line is not null.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, LessonPicListFragment.TAG).commitNow();
    RecyclerView list = fragment.getView().findViewById(R.id.rv_pic_list);
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);
    list.measure(0, 0);
    list.layout(0, 0, 720, 100);
    for (int i = 0; i < 3; i++) {
      assertEquals(R.drawable.circle_555055, dot(list, i));
    }

    // The classroom switches to the third picture's piece: its dot is marked.
    assertEquals("czerny-1", pictures.getData().get(2).getLesHash());
    EventBus.getDefault().post(new LessonStartNowPPTEvent("czerny-1"));
    Screens.waitFor(() -> marked(list, 2));
    assertEquals(R.drawable.circle_555055, dot(list, 0));
    assertEquals(R.drawable.circle_555055, dot(list, 1));

    // Then to the first piece: both of its pages are marked, the other is not.
    EventBus.getDefault().post(new LessonStartNowPPTEvent("bayer-1"));
    Screens.waitFor(() -> marked(list, 0));
    // Positions 0 and 1 share the hash "bayer-1", so both are marked together.
    assertEquals(R.drawable.circle_ff5455, dot(list, 1));
    assertEquals(R.drawable.circle_555055, dot(list, 2));
  }
}
