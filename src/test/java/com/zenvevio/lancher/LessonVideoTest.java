package com.zenvevio.lancher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.support.v4.app.DialogFragment;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

import com.zenvevio.lancher.modules.video.JiaoZiVideoActivity;
import com.zenvevio.lancher.widgets.MyJzvdStd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import standin.StandInServer;

/**
 * A lesson video in JiaoZiVideoActivity, played through the ijkplayer seam. Nothing in the
 * program starts this screen (only the other version's home does), so the test starts it directly.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LessonVideoTest {

  @BeforeClass public static void startServer() throws IOException {
    StandInServer.shared();
  }

  @Test public void playsTheVideoAfterTheMobileDataPromptAndPausesOnTap() {
    String url = System.getProperty("lancher.server") + "lessons/les-502/video-0.mp4";
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiaoZiVideoActivity.class)
        .putExtra("videoUrl", url).putExtra("size", "2M");
    JiaoZiVideoActivity activity = Screens.start(intent);
    MyJzvdStd player = activity.findViewById(R.id.jz_fullscreen_id);
    assertNotNull(player);

    // Not on Wi-Fi: the prompt names the size; continuing starts the video.
    DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("noWifiDialogFragment");
    assertNotNull(prompt);
    Screens.shoot(activity, "video-mobile-data-prompt");
    prompt.getView().findViewById(R.id.tv_no_wifi_continue).performClick();
    assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);

    // The display hands the player its surface, which opens the source.
    JZMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
    Screens.waitFor(() -> player.currentState == Jzvd.CURRENT_STATE_PLAYING);
    Screens.shoot(activity, "video-playing");

    player.startButton.performClick();
    assertEquals(Jzvd.CURRENT_STATE_PAUSE, player.currentState);

    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
