package com.zenvevio.lancher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityMainBinding;
import com.zenvevio.lancher.modules.firstpage.FirstPageFragment;
import com.zenvevio.lancher.modules.dialog.RemindChangePwdDialogFragment;
import com.zenvevio.lancher.modules.login.SingleActivity;
import com.zenvevio.lancher.modules.setting.SettingActivity;
import com.zenvevio.lancher.modules.personal.PersonalFragment;
import com.zenvevio.lancher.modules.upgrade.UpdateAppService;
import com.zenvevio.lancher.modules.upgrade.UpdateDialog;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.modules.sparring.SparringFragment;
import com.zenvevio.lancher.widgets.MainTab;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter;

/**
 * The main screen: the tabs Home, Sparring reports and Mine above a bottom bar of MainTabs. A tab's
 * fragment is added the first time it is chosen; switching hides the current one and shows the
 * other, so the fragments reload in onHiddenChanged.
 */
public class MainActivity extends ZmBaseActivity<ActivityMainBinding, BasePresenter> {
  private static final String EXTRA_NEW_USER = "extra_new_user";
  /**
   * The tags let bindUI find fragments the system restored.
   */
  private static final String TAG_TAB = "main_tab_";

  private final Fragment[] tabFragments = new Fragment[3];
  private MainTab[] tabs;
  /**
   * -1, so the first selectTab(0) is never skipped as the current tab.
   */
  private int currentTab = -1;

  public static void start(Context context) {
    start(context, false);
  }

  public static void start(Context context, boolean newUser) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra(EXTRA_NEW_USER, newUser);
    context.startActivity(intent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override public int getContainerId() {
    return R.id.fragment_container;
  }

  @Override public void bindUI(View rootView) {
    super.bindUI(rootView);
    tabs = new MainTab[] { binding.tabHome, binding.tabSparring, binding.tabPersonal };
    for (int i = 0; i < tabs.length; i++) {
      final int index = i;
      tabs[i].setOnClickListener(v -> selectTab(index));
      // After recreation the restored fragments are reused; without this, new ones would be added
      // on top of them.
      tabFragments[i] = getSupportFragmentManager().findFragmentByTag(TAG_TAB + i);
    }
    // The screen always reopens on Home, and any other restored tab is hidden.
    selectTab(0);
  }

  @Override public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    checkLogin(getIntent());
    checkUpdate();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Lets getIntent() return the latest intent when the existing screen is opened again.
    setIntent(intent);
    checkLogin(intent);
  }

  /**
   * The login gate: without a login (the cached login_success) or when a screen found the session
   * gone (extra_need_login) the login flow opens; after a login with the default password the
   * reminder offers to change it.
   */
  private void checkLogin(Intent intent) {
    // extra_need_login overrides a cached login; the password reminder shows only when no login is
    // needed.
    if (intent.getBooleanExtra("extra_need_login", false)
        || !CacheManager.get(this).getBoolean("login_success", false)) {
      startActivity(new Intent(this, SingleActivity.class));
    } else if (intent.getBooleanExtra("extra_remind_change_pwd", false)) {
      RemindChangePwdDialogFragment dialog = RemindChangePwdDialogFragment.newInstance();
      dialog.setConfirmListener(() -> {
        dialog.dismiss();
        Intent setting = new Intent(this, SettingActivity.class);
        setting.putExtra("extra_need_change_pwd", true);
        startActivity(setting);
      });
      dialog.show(getSupportFragmentManager(), "remind_change_pwd");
    }
  }

  /**
   * Asks the server for the current version; a newer one than the installed is offered in
   * UpdateDialog, whose button has UpdateAppService download and install it.
   */
  private void checkUpdate() {
    LancherApi.checkUpdate()
        .compose(bindToLifecycle())
        .subscribe(body -> {
          // A failed code, no data or a version not above the installed one shows nothing; an
          // exception in isNewer goes to ErrorHandler::handle.
          if (body.getCode() != 0 || body.getData() == null || !isNewer(body.getData().getNewVersion())) {
            return;
          }
          new UpdateDialog.Builder(this)
              .setUpdateVersionDataBean(body.getData())
              .setupdateClickListener((dialog, version) -> {
                Intent intent = new Intent(this, UpdateAppService.class);
                intent.putExtra("updateUrl", version.getApkUrl());
                intent.putExtra("versionNum", version.getNewVersion());
                // Download and install run in the service, so they go on after the dialog closes.
                startService(intent);
                dialog.dismiss();
              })
              .build()
              .show();
        }, ErrorHandler::handle);
  }

  /** Whether the dotted version name is above the installed one, part by part. */
  private boolean isNewer(String version) throws PackageManager.NameNotFoundException {
    String installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    String[] mine = installed == null ? new String[0] : installed.split("\\.");
    String[] theirs = version == null ? new String[0] : version.split("\\.");
    // Missing parts count as 0, and parts compare as numbers: installed 1.9 sees 1.10 as newer,
    // and 1.2 does not see 1.2.0 as newer.
    for (int i = 0; i < Math.max(mine.length, theirs.length); i++) {
      int a = i < mine.length ? Integer.parseInt(mine[i].trim()) : 0;
      int b = i < theirs.length ? Integer.parseInt(theirs[i].trim()) : 0;
      if (a != b) {
        return b > a;
      }
    }
    return false;
  }

  private void selectTab(int index) {
    if (index == currentTab) {
      return;
    }
    for (int i = 0; i < tabs.length; i++) {
      tabs[i].setSelected(i == index);
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    for (int i = 0; i < tabFragments.length; i++) {
      // Other fragments are hidden, never removed, so each keeps its state while away.
      if (i != index && tabFragments[i] != null) {
        transaction.hide(tabFragments[i]);
      }
    }
    if (tabFragments[index] == null) {
      tabFragments[index] = newTabFragment(index);
      // An index without a slot gives null; nothing is added, but the tab still counts as current.
      if (tabFragments[index] != null) {
        transaction.add(getContainerId(), tabFragments[index], TAG_TAB + index);
      }
    } else {
      transaction.show(tabFragments[index]);
    }
    // A tap after the state is saved doesn't throw here, but that switch may be lost if the
    // activity is recreated.
    transaction.commitAllowingStateLoss();
    currentTab = index;
  }

  /** The fragment of each tab slot: 0 Home, 1 Sparring reports, 2 Mine. */
  private Fragment newTabFragment(int index) {
    switch (index) {
    case 0:
      return FirstPageFragment.newInstance();
    case 1:
      return SparringFragment.newInstance();
    case 2:
      return PersonalFragment.newInstance();
    default:
      return null;
    }
  }
}
