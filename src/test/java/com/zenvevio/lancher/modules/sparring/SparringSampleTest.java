/*
 * Starts SparringSampleActivity directly and checks its four-row sample list and both ways of
 * leaving it. The tall qualifier and an explicit measure and layout make all four rows real child
 * views at once, so the tests can index rows 0 to 3 with getChildAt. Leaving is checked through
 * isFinishing, because finishing an activity under Robolectric does not destroy it.
 */
package com.zenvevio.lancher.modules.sparring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.modules.sparring.view.SparringSampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sparring sample screen (other version). Nothing in the program starts it, so the test starts
 * it directly. Its job: show the four sample pictures, the last with a button, and go back from
 * that button or the back icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SparringSampleTest {

  private SparringSampleActivity open() {
    return Screens.start(new Intent(RuntimeEnvironment.getApplication(), SparringSampleActivity.class));
  }

  /**
   * Forces an exact 1080 by 20000 px layout so every row gets a child view; at screen height,
   * off-screen rows would not be laid out and getChildCount would fall below 4.
   */
  private static RecyclerView list(SparringSampleActivity activity) {
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    // Runs posted binds and updates so the children reflect the adapter's data.
    ShadowLooper.idleMainLooper();
    return list;
  }

  @Test
  public void showsFourSamplesTheLastWithAButton() {
    SparringSampleActivity activity = open();
    RecyclerView list = list(activity);
    assertEquals(4, list.getAdapter().getItemCount());
    // This equals the item count only because the forced layout is tall enough to hold every row.
    assertEquals(4, list.getChildCount());
    for (int i = 0; i < 3; i++) {
      // The first three rows hide the button and only the fourth shows it.
      assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.btn_sample).getVisibility());
    }
    assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.btn_sample).getVisibility());
    Screens.shoot(activity, "sparring-sample");
  }

  @Test
  public void theButtonGoesBack() {
    SparringSampleActivity activity = open();
    RecyclerView list = list(activity);
    // Checked first so that the later true result can only come from the click.
    assertFalse(activity.isFinishing());
    list.getChildAt(3).findViewById(R.id.btn_sample).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void theBackIconGoesBack() {
    SparringSampleActivity activity = open();
    // The back icon works without laying out the list, so this test skips that step.
    activity.findViewById(R.id.imgLeft).performClick();
    assertTrue(activity.isFinishing());
  }
}
