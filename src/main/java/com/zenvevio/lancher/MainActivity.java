package com.zenvevio.lancher;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityMainBinding;
import com.zenvevio.lancher.modules.sparring.SparringFragment;
import com.zenvevio.lancher.widgets.MainTab;
import com.zenvevio.mvp.mvp.BasePresenter;

/**
 * The main screen: the tabs Home, Sparring reports and Mine above a bottom bar of MainTabs. A tab's
 * fragment is added the first time it is chosen; switching hides the current one and shows the
 * other, so the fragments reload in onHiddenChanged.
 */
public class MainActivity extends ZmBaseActivity<ActivityMainBinding, BasePresenter> {
  private static final String EXTRA_NEW_USER = "extra_new_user";

  private final Fragment[] tabFragments = new Fragment[3];
  private MainTab[] tabs;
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
    }
    selectTab(0);
  }

  private void selectTab(int index) {
    if (index == currentTab) {
      return;
    }
    for (int i = 0; i < tabs.length; i++) {
      tabs[i].setSelected(i == index);
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (currentTab >= 0 && tabFragments[currentTab] != null) {
      transaction.hide(tabFragments[currentTab]);
    }
    if (tabFragments[index] == null) {
      tabFragments[index] = newTabFragment(index);
      if (tabFragments[index] != null) {
        transaction.add(getContainerId(), tabFragments[index]);
      }
    } else {
      transaction.show(tabFragments[index]);
    }
    transaction.commitAllowingStateLoss();
    currentTab = index;
  }

  /** The fragment of each tab slot: 0 Home, 1 Sparring reports, 2 Mine. */
  private Fragment newTabFragment(int index) {
    switch (index) {
    case 1:
      return SparringFragment.newInstance();
    default:
      return null;
    }
  }
}
