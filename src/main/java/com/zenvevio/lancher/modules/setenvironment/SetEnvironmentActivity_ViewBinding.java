/*
 * Connects SetEnvironmentActivity to its layout. Each annotated field is filled by looking up its
 * id under a root view, and the two clickable views get listeners that forward to onViewClicked.
 * The constructor must run after the content view is set. unbind reverses the work by nulling the
 * fields and detaching the listeners, and it may be called only once.
 */
package com.zenvevio.lancher.modules.setenvironment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvevio.lancher.R;

public class SetEnvironmentActivity_ViewBinding implements Unbinder {
  private SetEnvironmentActivity target;

  private View buildTypeView;

  private View exitView;

  @UiThread
  public SetEnvironmentActivity_ViewBinding(SetEnvironmentActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetEnvironmentActivity_ViewBinding(final SetEnvironmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, and the
    // error message names the field.
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    // Fetched as a plain View first, so the same reference can be cast for the field and also kept
    // for detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_build_type, "field 'tvBuildType' and method 'onViewClicked'");
    target.tvBuildType = Utils.castView(view, R.id.tv_build_type, "field 'tvBuildType'", TextView.class);
    buildTypeView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvMachineVersion = Utils.findRequiredViewAsType(source, R.id.tv_machine_version, "field 'tvMachineVersion'", TextView.class);
    target.tvSystemVersion = Utils.findRequiredViewAsType(source, R.id.tv_system_version, "field 'tvSystemVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onViewClicked'");
    target.btExit = Utils.castView(view, R.id.bt_exit, "field 'btExit'", Button.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetEnvironmentActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.tvAppVersion = null;
    target.tvBuildName = null;
    target.tvBuildType = null;
    target.tvBuildTime = null;
    target.tvCurrentTime = null;
    target.tvMachineVersion = null;
    target.tvSystemVersion = null;
    target.btExit = null;

    // Removing the listeners drops the views' references to the anonymous listeners that capture
    // target.
    buildTypeView.setOnClickListener(null);
    buildTypeView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
