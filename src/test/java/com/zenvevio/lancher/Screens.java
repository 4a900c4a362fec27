package com.zenvevio.lancher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import io.reactivex.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** Test helper: starts activities the way the program hands them on and saves what they show. */
public final class Screens {
  private static final File DIR = new File("target/screens");
  /**
   * Numbers the shots in the order taken; with %02d they sort by name up to 99.
   */
  private static int count;

  private Screens() {
  }

  /** Starts the activity that the intent names, through its whole start-up. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T start(Intent intent) {
    try {
      // The intent must name its class; an implicit one has no component here.
      Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
      // setup() runs create, start and resume and makes the window visible.
      ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
      ShadowLooper.idleMainLooper();
      return controller.get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Starts the launcher activity from the manifest, as the system does when the app is opened. */
  public static <T extends Activity> T launch() {
    Context context = RuntimeEnvironment.getApplication();
    return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
  }

  /**
   * Lets the splash's seconds pass on the test clock until it hands on; its interval is subscribed
   * on an io thread, so the clock moves a second at a time until then.
   */
  public static <T extends Activity> T passSplash(Activity splash, TestScheduler clock) {
    // Each pass moves the clock one second, and the 20 ms sleep gives the io thread time to
    // deliver; thirty seconds of waiting allows at most about 1500 passes.
    waitFor(() -> {
      clock.advanceTimeBy(1, TimeUnit.SECONDS);
      return splash.isFinishing();
    });
    return follow(splash);
  }

  /** Starts the activity that the given one started last, as the system would. */
  public static <T extends Activity> T follow(Activity from) {
    // Taking the intent removes it, so a second follow gets the activity started after it.
    Intent next = shadowOf(from).getNextStartedActivity();
    if (next == null) {
      throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
    }
    return start(next);
  }

  /** Runs the main looper until the condition holds, for at most thirty seconds. */
  public static void waitFor(java.util.function.BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 30000;
    // A condition that is already true returns without idling the looper.
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Draws the activity's window into target/screens/NN-name.png. */
  public static void shoot(Activity activity, String name) {
    ShadowLooper.idleMainLooper();
    View root = activity.getWindow().getDecorView();
    // 720 by 1280 pixels is the 360 by 640 dp of the qualifiers at xhdpi's scale of 2.
    int width = 720;
    int height = 1280;
    root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    DIR.mkdirs();
    File file = new File(DIR, String.format("%02d-%s.png", ++count, name));
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
