/*
 * Robolectric tests that open the score feedback screen for picture 111 as a logged-in student and
 * drive it by clicks. One test checks that the commit button turns on only after a problem picture
 * is picked. It also checks that the server records the picture id, the picked labels and the
 * user. The other test points the API at a closed port and expects the failure text in the result
 * area.
 */
package com.zenvevio.chpo.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvozo.core.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.net.ApiConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Map;

import standin.StandInServer;

/**
 * Feedback on a score page (other version). Nothing in the program starts it, so the test starts
 * it directly. Its job: the problems picked (by their pictures) are sent for the page, and the
 * result shows; nothing can be sent before a problem is picked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TablatureFeedbackTest {

  @BeforeClass
  public static void server() throws Exception {
    StandInServer.shared();
  }

  @Test
  public void sendsThePickedProblemsOfThePage() throws Exception {
    SignedIn.logIn("13300133000");
    TablatureFeedback page = Screens.start(new Intent(RuntimeEnvironment.getApplication(), TablatureFeedback.class)
        .putExtra("pictureId", 111));
    View commit = page.findViewById(R.id.btn_commit);
    // No problem is picked yet, so committing is disabled.
    assertFalse(commit.isEnabled());
    page.findViewById(R.id.iv_blurry).performClick();
    page.findViewById(R.id.iv_error_name).performClick();
    assertTrue(commit.isEnabled());
    Screens.shoot(page, "score-feedback");
    commit.performClick();

    Screens.waitFor(() -> page.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
    assertEquals("反馈成功", ((TextView) page.findViewById(R.id.tv_result)).getText().toString());
    // The first feedback the server stored is the one this test sent.
    Map<String, Object> sent = StandInServer.shared().store().scoreFeedback().get(0);
    assertEquals(111, sent.get("pictureId"));
    // The two pictures clicked arrive as labels 1 and 3.
    assertEquals(Arrays.asList(1, 3), sent.get("labels"));
    assertEquals("13300133000", sent.get("user"));
  }

  @Test
  public void aSendThatFailsShowsTheFailure() throws Exception {
    SignedIn.logIn("13300133000");
    TablatureFeedback page = Screens.start(new Intent(RuntimeEnvironment.getApplication(), TablatureFeedback.class)
        .putExtra("pictureId", 111));
    page.findViewById(R.id.iv_blurry).performClick();
    String base = ApiConfig.baseUrl;
    // Port 0 lets the system pick a free port; the socket closes at the end of the try, so nothing
    // listens there when the send is made.
    try (ServerSocket socket = new ServerSocket(0)) {
      ApiConfig.baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }
    try {
      page.findViewById(R.id.btn_commit).performClick();
      Screens.waitFor(() -> page.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
      assertEquals("反馈失败", ((TextView) page.findViewById(R.id.tv_result)).getText().toString());
    } finally {
      // ApiConfig.baseUrl is static, so it is restored for later tests even when the assertion
      // fails.
      ApiConfig.baseUrl = base;
    }
  }
}
