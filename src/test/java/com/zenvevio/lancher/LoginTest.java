/*
 * Drives login, registration and password reset end to end under Robolectric. Each test starts
 * from the launcher and splash, then follows each started activity with Screens.follow or next. Rx
 * computation timers are redirected to one TestScheduler, so the splash interval, the code polling
 * and the resend count-down only move when the test advances the clock. Typing and clicking go
 * through top(), which finds the fragment currently in the activity's container, so the same
 * helpers work at whatever step a flow has reached. Sent codes are read back from the server's
 * store, and login state is checked through CacheManager keys.
 */
package com.zenvevio.lancher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvevio.chat.library.BaseApplication;
import com.zenvevio.lancher.modules.dialog.RemindChangePwdDialogFragment;
import com.zenvevio.lancher.modules.login.BasicLoginFragment;
import com.zenvevio.lancher.modules.login.CreatePwdFragment;
import com.zenvevio.lancher.modules.login.ForgetPwdFragment;
import com.zenvevio.lancher.modules.login.InputActivity;
import com.zenvevio.lancher.modules.login.InputCodeFragment;
import com.zenvevio.lancher.modules.login.LoginActivity;
import com.zenvevio.lancher.modules.login.OldUserActivity;
import com.zenvevio.lancher.modules.login.RegisterFragment;
import com.zenvevio.lancher.modules.login.SingleActivity;
import com.zenvevio.lancher.modules.login.VerificationFragment;
import com.zenvevio.lancher.modules.setting.SettingActivity;
import com.zenvevio.lancher.modules.setting.UpdatePwdFragment;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.mvp.cache.CacheManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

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

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;

/**
 * Log in, register and reset the password, each from the program's start: the launcher, the splash
 * and the main screen, whose login gate opens the login flow; the stand-in server answers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {
  /**
   * A number the server already knows with this password, so entering it leads to password login
   * rather than registration.
   */
  private static final String STUDENT = "13800138000";
  private static final String PASSWORD = "piano123";

  /**
   * One virtual clock per test instance; setUp installs it as the Rx computation scheduler, so
   * timed work there waits until advanceTimeBy is called.
   */
  private final TestScheduler clock = new TestScheduler();

  /**
   * Static so the static code() helper can read the server's store; assigned once per class.
   */
  private static StandInServer server;

  @BeforeClass public static void startServer() throws IOException {
    server = StandInServer.shared();
  }

  @Before public void setUp() {
    // Must be installed before any screen starts, or intervals subscribed earlier would run on the
    // real computation scheduler and passSplash could not move the splash on.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
  }

  @After public void tearDown() {
    // The resend count-down is shared by the code screens; it runs out before the next test.
    clock.advanceTimeBy(61, TimeUnit.SECONDS);
    // Advancing the Rx clock only runs Rx work; idling the main looper by the same span also runs
    // main-thread callbacks posted with delays inside it.
    ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
    // Reset only after draining, so the count-down finishes on this test's clock; the next test
    // installs its own.
    RxJavaPlugins.reset();
  }

  /** The launcher, the splash and the main screen of a later start; returns the main screen. */
  private MainActivity startProgram() {
    Context context = RuntimeEnvironment.getApplication();
    // Stored before the launcher starts, so the launch path reads this start as a later one rather
    // than the first.
    CacheManager.get(context).put("first_start", false);
    // passSplash moves the clock a second at a time until the splash finishes, then starts what it
    // started; the generic return assumes that is MainActivity.
    return Screens.passSplash(Screens.launch(), clock);
  }

  /** A logged-out start: the gate opens the phone number screen. */
  private SingleActivity loginScreen() {
    MainActivity main = startProgram();
    // follow fails with an AssertionError if the main screen started nothing, so an already
    // logged-in start fails here instead of returning a wrong screen.
    return Screens.follow(main);
  }

  private static Fragment top(Activity activity) {
    // Idles first so pending fragment transactions are committed before the container is read.
    ShadowLooper.idleMainLooper();
    // SingleActivity keeps its fragments in frame_single; any other activity passed here is looked
    // up in frame_login, so one with a different container would give null.
    return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(
        activity instanceof SingleActivity ? R.id.frame_single : R.id.frame_login);
  }

  /**
   * The cast to TextView also covers EditText; setText puts in the whole text at once and fires
   * the field's text watchers as typing would.
   */
  private static void type(Activity activity, int id, String text) {
    ((TextView) top(activity).getView().findViewById(id)).setText(text);
  }

  private static void click(Activity activity, int id) {
    top(activity).getView().findViewById(id).performClick();
  }

  private static boolean shows(Activity activity, int id) {
    ShadowLooper.idleMainLooper();
    // Checks only the view's own visibility, not its parents', unlike isShown.
    return top(activity).getView().findViewById(id).getVisibility() == View.VISIBLE;
  }

  /** The code the server sent to the number, as its text message shows it. */
  private static String code(String mobile, String type) {
    // Null until the server has recorded a code for that number and purpose, so callers wait for
    // it before using it.
    return server.store().sentCode(mobile, type);
  }

  /** Waits for the next screen the activity starts and starts it. */
  private static <T extends Activity> T next(Activity from) {
    // peek leaves the intent queued; follow then takes that same intent off the queue and starts
    // it.
    Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    return Screens.follow(from);
  }

  /** From the phone number screen to the password screen of a known number. */
  private LoginActivity passwordScreen(String mobile) {
    // Only for numbers the server knows; an unknown number opens InputActivity, and the inferred
    // LoginActivity cast would fail.
    SingleActivity single = loginScreen();
    type(single, R.id.phoneNumber, mobile);
    click(single, R.id.btn_login);
    return next(single);
  }

  /** Types the code into the code field; the screen checks it on its next one-second poll. */
  private void enterCode(Activity activity, String code) {
    type(activity, R.id.code, code);
    // One second on the test clock runs exactly one check of the field.
    clock.advanceTimeBy(1, TimeUnit.SECONDS);
  }

  @Test public void theNumberDecidesBetweenPasswordLoginAndRegistration() {
    SingleActivity single = loginScreen();
    Screens.shoot(single, "login-phone");
    // Both an empty field and a nine-digit number fail on the screen itself; the assertion after
    // the loop shows neither started an activity.
    for (String wrong : new String[] {"", "138001380"}) {
      type(single, R.id.phoneNumber, wrong);
      click(single, R.id.btn_login);
      assertTrue(shows(single, R.id.error_msg));
    }
    assertNull(shadowOf(single).getNextStartedActivity());

    type(single, R.id.phoneNumber, STUDENT);
    click(single, R.id.btn_login);
    LoginActivity login = next(single);
    assertTrue(top(login) instanceof BasicLoginFragment);
    // The password screen shows the number grouped three, four, four.
    assertEquals("138 0013 8000", ((TextView) login.findViewById(R.id.phoneNumber)).getText().toString());
    assertTrue(shows(login, R.id.allowed_to_login));

    // The phone number screen stays usable after starting LoginActivity, so an unknown number
    // typed there leads to registration through InputActivity.
    type(single, R.id.phoneNumber, "13700137000");
    click(single, R.id.btn_login);
    InputActivity input = next(single);
    assertTrue(top(input) instanceof InputCodeFragment);
  }

  @Test public void aRightPasswordOpensTheMainScreenLoggedInAndAWrongOneIsRefused() {
    LoginActivity login = passwordScreen(STUDENT);
    type(login, R.id.password, "wrong-one");
    click(login, R.id.btn_login);
    // Waits because the refusal arrives from the server asynchronously; the screen stays open and
    // login_success stays false.
    Screens.waitFor(() -> shows(login, R.id.error_and_retry));
    assertFalse(login.isFinishing());
    assertFalse(CacheManager.get(login).getBoolean("login_success", false));

    type(login, R.id.password, PASSWORD);
    click(login, R.id.btn_login);
    MainActivity main = next(login);
    assertTrue(login.isFinishing());
    assertTrue(CacheManager.get(main).getBoolean("login_success", false));
    // With login_success now true, the gate starts nothing, and a non-default password brings no
    // reminder dialog.
    assertNull("a logged-in start stays on the main screen", shadowOf(main).getNextStartedActivity());
    assertNull(main.getSupportFragmentManager().findFragmentByTag("remind_change_pwd"));
    Screens.shoot(main, "login-main");

    // The session in BaseApplication must match the one saved with the cached LoginBean, and the
    // server must accept it: waiting ends only on a reply with code 0.
    String session = BaseApplication.getSessonId();
    assertEquals(session, CacheManager.get(main).getObject("login_bean", LoginBean.class).getSessionid());
    AtomicInteger code = new AtomicInteger(Integer.MIN_VALUE);
    LancherApi.getStudentInfo().subscribe(body -> code.set(body.getCode()));
    Screens.waitFor(() -> code.get() == 0);

    // The next start of the program goes on with the same session.
    BaseApplication.setSessonId(null);
    // Calling onCreate again acts as a restart: with the in-memory id cleared, the session must
    // come back from the cache.
    RuntimeEnvironment.getApplication().onCreate();
    assertEquals(session, BaseApplication.getSessonId());
  }

  @Test public void aSpaceTypedAfterTheNumberIsTakenOutAndTheEyeShowsThePasswordAtOnce() {
    LoginActivity login = passwordScreen(STUDENT);
    EditText phone = login.findViewById(R.id.phoneNumber);
    // The cursor goes to the end first so the space lands after the last digit; the field's
    // formatting removes it and leaves the grouped number.
    phone.setSelection(phone.length());
    phone.getText().append(" ");
    assertEquals("138 0013 8000", phone.getText().toString());
    type(login, R.id.password, PASSWORD);
    click(login, R.id.look_pwd);
    // HideReturnsTransformationMethod shows the characters, so one click on the eye is enough to
    // reveal the password.
    assertTrue(((EditText) login.findViewById(R.id.password)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
  }

  @Test public void aDefaultPasswordBringsTheReminderWhoseButtonOpensThePasswordChange() {
    // An account whose password the server treats as the default one, so logging in with it brings
    // the change reminder.
    LoginActivity login = passwordScreen("13900139000");
    type(login, R.id.password, "hello9000");
    click(login, R.id.btn_login);
    MainActivity main = next(login);
    // Idles so the dialog fragment is committed before it is looked up by its tag.
    ShadowLooper.idleMainLooper();
    RemindChangePwdDialogFragment dialog =
        (RemindChangePwdDialogFragment) main.getSupportFragmentManager().findFragmentByTag("remind_change_pwd");
    assertNotNull(dialog);
    dialog.getView().findViewById(R.id.ensure).performClick();
    // The reminder's button makes the main screen start SettingActivity, which opens on
    // UpdatePwdFragment.
    SettingActivity setting = Screens.follow(main);
    assertTrue(setting.getSupportFragmentManager().findFragmentById(R.id.frame_setting) instanceof UpdatePwdFragment);
    Screens.shoot(setting, "login-change-default-password");
  }

  @Test public void theSmsCodeLogsInAfterTheCountDownStartsAndAWrongCodeIsRefused() {
    LoginActivity login = passwordScreen(STUDENT);
    click(login, R.id.code_login);
    assertTrue(top(login) instanceof VerificationFragment);
    // The resend button turns disabled once the count-down has begun; only then is the sent code
    // looked up.
    Screens.waitFor(() -> !login.findViewById(R.id.get_verify_code).isEnabled());
    String code = code(STUDENT, "verify_code_login");
    assertNotNull(code);
    // One second of main-looper time lets the count-down text switch to its resend form.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue(((TextView) login.findViewById(R.id.get_verify_code)).getText().toString().startsWith("Resend in"));
    Screens.shoot(login, "login-sms");

    // Picks a code that cannot match: a real "482913" gets "000000", and only a real "000000" gets
    // "111111". The code screen takes the code in the password field.
    type(login, R.id.password, "000000".equals(code) ? "111111" : "000000");
    click(login, R.id.btn_login);
    Screens.waitFor(() -> shows(login, R.id.error_msg));
    assertEquals("Wrong code, please try again", ((TextView) login.findViewById(R.id.error_msg)).getText().toString());

    type(login, R.id.password, code);
    click(login, R.id.btn_login);
    MainActivity main = next(login);
    assertTrue(CacheManager.get(main).getBoolean("login_success", false));
  }

  @Test public void aNewNumberRegistersWithACodeAndAPasswordAndIsLoggedIn() {
    SingleActivity single = loginScreen();
    type(single, R.id.phoneNumber, "13600136000");
    click(single, R.id.btn_login);
    InputActivity input = next(single);
    // The registration code is sent when InputActivity opens; waiting on the store avoids reading
    // null.
    Screens.waitFor(() -> code("13600136000", "verify_code_regist") != null);
    enterCode(input, "000000".equals(code("13600136000", "verify_code_regist")) ? "111111" : "000000");
    // wrong_code appears only after the poll that enterCode triggers has checked the field.
    Screens.waitFor(() -> shows(input, R.id.wrong_code));

    enterCode(input, code("13600136000", "verify_code_regist"));
    Screens.waitFor(() -> top(input) instanceof CreatePwdFragment);
    // "short" fails the screen's own strength check, so pwd_to_easy shows and nothing is sent.
    type(input, R.id.password, "short");
    click(input, R.id.completed);
    assertTrue(shows(input, R.id.pwd_to_easy));
    Screens.shoot(input, "register-password");

    type(input, R.id.password, "newpass123");
    click(input, R.id.completed);
    MainActivity main = next(input);
    assertTrue(CacheManager.get(main).getBoolean("login_success", false));
  }

  @Test public void registeringAKnownNumberLeadsToItsAccountAndPasswordLogin() {
    SingleActivity single = loginScreen();
    click(single, R.id.register);
    assertTrue(top(single) instanceof RegisterFragment);
    // With the space taken out, "139 0013" is still too short, so the error shows and no screen
    // starts.
    type(single, R.id.phoneNumber, "139 0013");
    click(single, R.id.btn_login);
    assertTrue(shows(single, R.id.error_msg));

    type(single, R.id.phoneNumber, STUDENT);
    click(single, R.id.btn_login);
    // For a known number, registration opens OldUserActivity showing the account's name as the
    // server has it.
    OldUserActivity old = next(single);
    assertEquals("小明", ((TextView) old.findViewById(R.id.name)).getText().toString());
    Screens.shoot(old, "register-known-number");
    old.findViewById(R.id.btn_complete).performClick();
    // Continuing from there opens LoginActivity with the known number filled in and grouped.
    LoginActivity login = Screens.follow(old);
    assertEquals("138 0013 8000", ((TextView) login.findViewById(R.id.phoneNumber)).getText().toString());
  }

  @Test public void aForgottenPasswordIsResetWithACodeAndTheNewOneLogsIn() {
    LoginActivity login = passwordScreen("13500135000");
    click(login, R.id.forget_pwd);
    assertTrue(top(login) instanceof ForgetPwdFragment);
    // On ForgetPwdFragment the same button moves on to code entry inside the same LoginActivity.
    click(login, R.id.btn_login);
    assertTrue(top(login) instanceof InputCodeFragment);
    Screens.waitFor(() -> code("13500135000", "verify_code_fgpwd") != null);
    enterCode(login, code("13500135000", "verify_code_fgpwd"));
    Screens.waitFor(() -> top(login) instanceof CreatePwdFragment);
    type(login, R.id.password, "forte2024");
    click(login, R.id.completed);
    MainActivity main = next(login);
    assertTrue(CacheManager.get(main).getBoolean("login_success", false));

    // Marks the student logged out, so the next start goes through the login gate again.
    CacheManager.get(main).put("login_success", false);
    LoginActivity again = passwordScreen("13500135000");
    type(again, R.id.password, "forte2024");
    click(again, R.id.btn_login);
    next(again);
    // Logging in with the new password finishes the password screen as before.
    assertTrue(again.isFinishing());
    // Neither string logs in any more; the server refuses both with code 1, so only the new
    // password works.
    for (String refused : new String[] {"etude2023", "wrong-one"}) {
      assertEquals(1, SignedIn.await(LancherApi.login("", "1000", "13500135000", refused)).getCode());
    }
  }

  @Test public void aScreenThatFindsTheSessionGoneSendsTheMainScreenToTheLogin() {
    // Stored before the start, so the main screen opens as logged in and starts nothing.
    CacheManager.get(RuntimeEnvironment.getApplication()).put("login_success", true);
    MainActivity main = startProgram();
    assertNull(shadowOf(main).getNextStartedActivity());

    // An intent carrying extra_need_login is how other screens send the main screen to the login;
    // it answers by starting SingleActivity.
    main.onNewIntent(new Intent(main, MainActivity.class).putExtra("extra_need_login", true));
    assertTrue(Screens.follow(main) instanceof SingleActivity);
  }
}
