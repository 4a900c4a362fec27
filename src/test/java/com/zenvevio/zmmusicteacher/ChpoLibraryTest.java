package com.zenvevio.zmmusicteacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvevio.chpo.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.modules.tablature.BooksDetailUploadActivity;
import com.zenvevio.lancher.modules.tablature.SearchSelectActivity;
import com.zenvevio.zmmusicteacher.chpolibrary.checkonly.ChpoLibraryFragment;
import com.zenvevio.zmmusicteacher.chpolibrary.checkonly.PianoListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * The score library page (other version): nothing in the program hosts it, so the test puts it in
 * an activity. Its job: a tab per instrument, each listing that instrument's books from the
 * server, ten a page, the next page when the list's end shows; a book opens the book screen, the search bar the search.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChpoLibraryTest {

  @BeforeClass
  public static void server() throws Exception {
    StandInServer.shared();
  }

  private static RecyclerView list(PianoListFragment page) {
    // The list's id comes from the core module's R, not from this module's R.
    RecyclerView list = page.getView().findViewById(com.cyvozo.core.R.id.recyclerView);
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 20000);
    return list;
  }

  private static String name(RecyclerView list, int position) {
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.chpo_tv_book_name)).getText().toString();
  }

  @Test
  public void listsEachInstrumentsBooksAPageAtATime() {
    SignedIn.logIn("13300133000");
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ChpoLibraryFragment library = new ChpoLibraryFragment();
    // commitNow, so the fragment's view exists on the next line.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, library).commitNow();
    View root = library.getView();
    // Laid out by hand so the tab pages and their lists get sizes.
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    ShadowLooper.idleMainLooper();
    // Tab order: child 0 is piano and child 1 is violin.
    PianoListFragment piano = (PianoListFragment) library.getChildFragmentManager().getFragments().get(0);
    PianoListFragment violin = (PianoListFragment) library.getChildFragmentManager().getFragments().get(1);

    // Piano: twelve books; the first page has ten, showing the last asks for the other two.
    Screens.waitFor(() -> list(piano).getAdapter().getItemCount() >= 10);
    RecyclerView pianoList = list(piano);
    assertEquals("拜厄钢琴基本教程", name(pianoList, 0));
    // list() lays the list out 20000 px tall, so the last row shows and the next page is asked
    // for.
    Screens.waitFor(() -> list(piano).getAdapter().getItemCount() == 12);
    assertEquals("中国钢琴名曲", name(list(piano), 11));
    // The page after the last is empty: no more pages are asked for.
    Screens.waitFor(() -> !piano.mAdapter.isLoading());
    // Lays the list out again, so its end shows once more; since the last page was empty, no new
    // load starts.
    list(piano);
    ShadowLooper.idleMainLooper();
    assertEquals(12, list(piano).getAdapter().getItemCount());

    // Violin: its two books.
    Screens.waitFor(() -> list(violin).getAdapter().getItemCount() == 2);
    assertEquals("铃木小提琴教程 1", name(list(violin), 0));
    Screens.shoot(host, "chpo-library");

    // A book opens the book screen on that book.
    list(violin).findViewHolderForAdapterPosition(1).itemView.performClick();
    // getNextStartedActivity takes the intent off the queue, so the next call sees only later
    // starts.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(BooksDetailUploadActivity.class.getName(), next.getComponent().getClassName());
    // A book's id travels in the "pianoBookId" extra, even when the book is a violin book.
    assertEquals(12111, next.getIntExtra("pianoBookId", 0));

    // The search bar opens the library's search.
    library.getView().findViewById(R.id.chpo_library_ll_search).performClick();
    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(SearchSelectActivity.class.getName(), next.getComponent().getClassName());
  }
}
