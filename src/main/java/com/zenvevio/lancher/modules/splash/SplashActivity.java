/*
 * Shows the splash layout and, after a short delay, routes to GuidanceActivity on first start or
 * to MainActivity otherwise, reading the first_start flag that the guide clears. Back needs two
 * presses within 1.5 seconds to close.
 */
package com.zenvevio.lancher.modules.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.SplashBinding;
import com.zenvevio.mvp.cache.CacheManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends ZmBaseActivity<SplashBinding , SplashPresenter> {

  private long lastBackPressTime = 0L;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void bindUI(View rootView) {
    super.bindUI(rootView);
  }

  @Override protected void onResume() {
    super.onResume();
    // The interval emits 0, 1, 2 and on, one second apart starting one second after subscription,
    // so the switch happens at the tick valued 2, about three seconds after resume. Each resume
    // subscribes anew and counts from 0 again.
    Observable.interval(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe(aLong -> {
          if ((1) == aLong) {
            return;
          }
          if ((2) == aLong) {
            // Defaults to true, so a fresh install with no cached value shows the guide.
            boolean firstStart = CacheManager.get(context).getBoolean("first_start", true);
            if (firstStart) {
              startActivity(new Intent(this, GuidanceActivity.class));
              finish();
            } else {
              startActivity(new Intent(this, MainActivity.class));
              finish();
            }
          }
        });

  }

  @Override public void onBackPressed() {
    exitOnDoubleBack();
  }

  /**
   * Same double-press rule as in GuidanceActivity: a second press within 1500 ms of the toast
   * finishes.
   */
  private void exitOnDoubleBack() {
    long timeMillis = System.currentTimeMillis();
    if (timeMillis - lastBackPressTime > 1500) {
      Toast.makeText(this, "再按一次返回键关闭程序", Toast.LENGTH_SHORT).show();
      lastBackPressTime = timeMillis;
    } else {
      finish();
    }
  }

  @Override public int getContainerId() {
    return R.id.frame;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_splash;
  }
}
