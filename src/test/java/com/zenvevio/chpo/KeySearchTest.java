package com.zenvevio.chpo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvozo.core.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.modules.tablature.BooksDetailUploadActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The book search results (other version): nothing in the program hosts them, so the test puts
 * them in an activity. Their job: books found by a keyword, under a header; a book found by its
 * tracks shows how many tracks matched and the first of them; a book opens the book screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeySearchTest {

  @BeforeClass
  public static void server() throws Exception {
    // Started once, before any test of the class.
    StandInServer.shared();
  }

  private static RecyclerView list(KeySearchFragment fragment) {
    RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
    // A tall exact size lays out every row, so findViewHolderForAdapterPosition finds holders
    // instead of null.
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 20000);
    return list;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void findsBooksByNameOrTracksAndOpensOne() {
    SignedIn.logIn("13300133000");
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // 12001 is expected back as the lessonId extra when a book opens.
    KeySearchFragment fragment = KeySearchFragment.Companion.newInstance(12001, "les-12001", 1, 0, false);
    // commitNow makes the view exist before search is called.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

    fragment.search("小星星", 1, null);
    // The header, then the two piano books with such tracks (the violin one is left out).
    Screens.waitFor(() -> list(fragment).getAdapter().getItemCount() == 3);
    // Position 0 is the header, so books start at 1.
    View first = list(fragment).findViewHolderForAdapterPosition(1).itemView;
    assertEquals("约翰·汤普森现代钢琴教程 1", text(first, R.id.tv_piano_book_name));
    assertEquals("“小星星”相关曲目 2 首", text(first, R.id.tv_count));
    RecyclerView tracks = first.findViewById(R.id.rv_track);
    assertEquals(2, tracks.getAdapter().getItemCount());
    assertEquals(View.GONE, first.findViewById(R.id.iv_more).getVisibility());
    // A library book opens with its chapter.
    list(fragment).findViewHolderForAdapterPosition(2).itemView.performClick();
    BooksDetailUploadActivity book = Screens.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    Screens.waitFor(() -> ((RecyclerView) book.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);

    // Found by its name: no tracks shown.
    fragment.search("巴赫", 1, null);
    // The header plus one book.
    Screens.waitFor(() -> list(fragment).getAdapter().getItemCount() == 2);
    View bach = list(fragment).findViewHolderForAdapterPosition(1).itemView;
    assertEquals(View.GONE, bach.findViewById(R.id.ll_track).getVisibility());
    Screens.shoot(host, "key-search");

    bach.performClick();
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(BooksDetailUploadActivity.class.getName(), next.getComponent().getClassName());
    // The book found by "巴赫", opened with the fragment's lesson.
    assertEquals(12103, next.getIntExtra("pianoBookId", 0));
    assertEquals(12001, next.getIntExtra("lessonId", 0));
  }
}
