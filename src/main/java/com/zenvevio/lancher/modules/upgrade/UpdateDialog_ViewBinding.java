/*
 * Binds the dialog's three TextViews by id and clears them on unbind, which may run only once.
 */
package com.zenvevio.lancher.modules.upgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevio.lancher.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.updateButton = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'updateButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'cancelButton'", TextView.class);
    target.tvUpdateLog = Utils.findRequiredViewAsType(source, R.id.update_log, "field 'tvUpdateLog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.updateButton = null;
    target.cancelButton = null;
    target.tvUpdateLog = null;

    this.target = null;
  }
}
