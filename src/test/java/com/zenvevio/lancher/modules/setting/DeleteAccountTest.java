package com.zenvevio.lancher.modules.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.common.UserManager;
import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.modules.setting.view.DeleteAccountActivity;
import com.zenvevio.lancher.modules.setting.view.DeleteAccountFragment;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.StandInServer;

/**
 * Deleting the account (other version). Nothing in the program starts these screens (their caller
 * is the other version's account security page), so the test starts them directly: the password
 * step hosted in the settings screen, and the deletion page with its verification code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeleteAccountTest {
  /**
   * This account is deleted by the first test and can no longer log in afterwards.
   */
  private static final String DELETED = "13600136011";

  private final TestScheduler clock = new TestScheduler();
  private static StandInServer server;

  @BeforeClass public static void startServer() throws IOException {
    server = StandInServer.shared();
  }

  @Before public void setUp() {
    // Every computation scheduler request gets the test clock, so timed emissions wait for
    // advanceTimeBy.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
  }

  @After public void tearDown() {
    // Resetting returns RxJava's default schedulers after each test.
    RxJavaPlugins.reset();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** After the code sent to the number the account is gone: the page counts down to the main screen and the number no longer logs in. */
  @Test
  public void deleteAfterTheVerificationCode() {
    SignedIn.logIn(DELETED);
    DeleteAccountActivity page = Screens.start(new Intent(RuntimeEnvironment.getApplication(), DeleteAccountActivity.class)
        .putExtra("isPaidUser", false));
    page.findViewById(R.id.ensure_delete).performClick();
    // The server records the sent code under the purpose "verify_code_delete"; the wait lasts
    // until it exists.
    Screens.waitFor(() -> server.store().sentCode(DELETED, "verify_code_delete") != null);
    assertEquals("验证码将发送至 " + DELETED, text(page, R.id.mobile));
    // One second into the countdown, the button for another code is disabled.
    clock.advanceTimeBy(1, TimeUnit.SECONDS);
    ShadowLooper.idleMainLooper();
    assertFalse(page.findViewById(R.id.get_verify_code).isEnabled());
    Screens.shoot(page, "delete-account-code");

    EditText code = page.findViewById(R.id.verify_code);
    code.setText("x");
    page.findViewById(R.id.delete_account_ok).performClick();
    Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

    code.setText(server.store().sentCode(DELETED, "verify_code_delete"));
    page.findViewById(R.id.delete_account_ok).performClick();
    // The countdown view exists only once the success layout is shown.
    Screens.waitFor(() -> page.findViewById(R.id.back_to_first_pager) != null);
    assertFalse(UserManager.isLogin());
    // Advancing by zero runs the tasks due now, so the countdown's first tick writes its label.
    clock.advanceTimeBy(0, TimeUnit.SECONDS);
    ShadowLooper.idleMainLooper();
    assertEquals("3s后返回首页", text(page, R.id.back_to_first_pager));
    Screens.shoot(page, "delete-account-done");
    // Three more seconds end the countdown, which starts the main screen.
    clock.advanceTimeBy(3, TimeUnit.SECONDS);
    ShadowLooper.idleMainLooper();
    assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

    BodyBean<LoginBean> login = SignedIn.await(LancherApi.login("", String.valueOf(System.currentTimeMillis()), DELETED, "piano123"));
    assertEquals("该手机号未注册", login.getMessage());
    // The stored code is gone once the account is deleted.
    assertNull(server.store().sentCode(DELETED, "verify_code_delete"));
  }

  /** The password step: a wrong password stays; the right one opens the deletion page, for a paid account its notice. */
  @Test
  public void passwordStepOpensThePageOfAPaidAccount() {
    SignedIn.logIn("13600136010");
    SettingActivity settings = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    settings.addFragment(DeleteAccountFragment.newInstance(), true);
    ShadowLooper.idleMainLooper();
    assertEquals("13600136010", text(settings, R.id.mobile_text));
    EditText password = settings.findViewById(R.id.password_input);
    // Submitting is disabled while the password is empty.
    assertFalse(settings.findViewById(R.id.submit_button).isEnabled());
    password.setText("wrong");
    settings.findViewById(R.id.submit_button).performClick();
    Screens.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
    // After a wrong password the button is enabled again and nothing is started.
    assertTrue(settings.findViewById(R.id.submit_button).isEnabled());
    assertNull(shadowOf(settings).getNextStartedActivity());

    password.setText("piano123");
    settings.findViewById(R.id.submit_button).performClick();
    Screens.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
    // Screens.follow returns the activity the settings screen started.
    DeleteAccountActivity page = Screens.follow(settings);
    // The paid account's notice is shown, and its OK button finishes the page.
    assertEquals(View.VISIBLE, page.findViewById(R.id.paid_user_ok).getVisibility());
    page.findViewById(R.id.paid_user_ok).performClick();
    assertTrue(page.isFinishing());
  }
}
