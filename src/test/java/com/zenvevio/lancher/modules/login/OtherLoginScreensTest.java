/*
 * Starts AreaCodeActivity directly and checks its result, and hosts CreateNameFragment in a
 * minimal BaseLoginActivity subclass so registration runs against the shared server. Registration
 * first asks the server for a verification code, then reads the sent code back from the server's
 * store, so the fragment receives a code the server issued. The test then checks the give-up
 * dialog on back, the filtering of the name, the start of MainActivity flagged as a new user, and
 * the name the server saved.
 */
package com.zenvevio.lancher.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.databinding.ActivitySingleBinding;
import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.modules.login.view.AreaCodeActivity;
import com.zenvevio.lancher.modules.login.view.BaseLoginActivity;
import com.zenvevio.lancher.modules.login.view.CreateNameFragment;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.StuInfo;
import com.zenvevio.lancher.widgets.dialog.SimpleDialogFragment;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.mvp.BasePresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import standin.StandInServer;

/**
 * The other version's login screens that stand once: the area code picker and the child's name
 * step of registering, in the login base that asks before giving up on that step. Nothing in the
 * program starts them, so the test starts them directly.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OtherLoginScreensTest {
  /**
   * Kept so the test can read the verification code the server recorded.
   */
  private static StandInServer server;

  @BeforeClass public static void startServer() throws IOException {
    server = StandInServer.shared();
  }

  /** A login screen on the other version's login base (which no screen of the tree extends). */
  public static class Host extends BaseLoginActivity<ActivitySingleBinding, BasePresenter> {
    /**
     * Together with getContainerId, this supplies the layout and container id that the login base
     * asks its subclasses for.
     */
    @Override public int getLayoutId() {
      return R.layout.activity_single;
    }

    @Override public int getContainerId() {
      return R.id.frame_single;
    }
  }

  @Test
  public void chooseAnAreaCode() {
    // The extras give the current area and code that the header line shows.
    AreaCodeActivity picker = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AreaCodeActivity.class)
        .putExtra(AreaCodeActivity.AREA_KEY, "中国").putExtra(AreaCodeActivity.CODE_KEY, "+86"));
    // The spaces in the expected header text must match exactly.
    assertEquals("当前    中国 +86", ((TextView) picker.findViewById(R.id.tv_current_area)).getText().toString());
    RecyclerView list = picker.findViewById(R.id.recycler_view);
    // The list fills asynchronously; the test waits until all eight entries are present.
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 8);
    Screens.shoot(picker, "area-code");
    // The row at position 4 is expected to be the "+1" entry; a click on it must finish the picker
    // with RESULT_OK and both extras.
    list.findViewHolderForAdapterPosition(4).itemView.performClick();
    assertTrue(picker.isFinishing());
    Intent result = shadowOf(picker).getResultIntent();
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    assertEquals("美国", result.getStringExtra(AreaCodeActivity.AREA_KEY));
    assertEquals("+1", result.getStringExtra(AreaCodeActivity.CODE_KEY));
  }

  /** The name is kept to letters, registering logs in as a new user; leaving the step asks first. */
  @Test
  public void createANameToRegister() {
    String mobile = "13600136050";
    // Requests a code for the registering purpose; the store keeps it under the same mobile and
    // purpose, which the next line reads back.
    SignedIn.await(LancherApi.getVerifyCode(mobile, "verify_code_regist"));
    String code = server.store().sentCode(mobile, "verify_code_regist");
    // setup() takes the host through create, start and resume before a fragment is added.
    Host host = Robolectric.buildActivity(Host.class).setup().get();
    host.addFragment(CreateNameFragment.newInstance(mobile, code, "verify_code_regist", "piano456"), true);
    ShadowLooper.idleMainLooper();

    // Back on the name step must open the give_up dialog rather than leave.
    host.onBackPressed();
    ShadowLooper.idleMainLooper();
    SimpleDialogFragment ask = (SimpleDialogFragment) host.getSupportFragmentManager().findFragmentByTag("give_up");
    assertNotNull(ask);
    assertEquals("继续", ((TextView) ask.getView().findViewById(R.id.left)).getText().toString());
    // The left button keeps the user on the step, so the host must not finish.
    ask.getView().findViewById(R.id.left).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(host.isFinishing());

    EditText name = host.findViewById(R.id.et_name);
    // Submit stays disabled while the name is empty.
    assertFalse(host.findViewById(R.id.btn_submit).isEnabled());
    name.setText("乐乐!");
    // The field's filter drops the "!", keeping only the letters.
    assertEquals("乐乐", name.getText().toString());
    Screens.shoot(host, "create-name");
    host.findViewById(R.id.btn_submit).performClick();
    // Registration completes asynchronously, so the test waits for the next activity to start.
    Screens.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
    Intent main = shadowOf(host).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    assertTrue(main.getBooleanExtra("extra_new_user", false));
    // A successful registration also sets the login_success cache flag.
    assertTrue(CacheManager.get(host).getBoolean("login_success", false));
    BodyBean<StuInfo> info = SignedIn.await(LancherApi.getStudentInfo());
    // The name is read back from the server, not from the screen.
    assertEquals("乐乐", info.getData().getFirstName());
  }
}
