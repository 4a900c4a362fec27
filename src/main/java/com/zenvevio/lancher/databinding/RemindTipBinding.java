/*
 * Wraps the remind_tip layout, a ConstraintLayout root holding a single TextView reached as tip.
 * Callers get an instance from one of the inflate overloads or from bind on an inflated view, and
 * either path ends in the constructor. The constructor resolves both views in one pass. With no
 * variables or observed fields, a rebind only resets the dirty flags.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class RemindTipBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // tv_tip goes to slot 1, right after the root in slot 0. The constructor's array size of 2
    // must cover both.
    sViewsWithIds.put(R.id.tv_tip, 1);
  }
  // views
  @NonNull
  private final ConstraintLayout constraintLayout;
  @NonNull
  public final TextView tip;

  public RemindTipBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    // Drops the layout tag from the root after lookup, so a second bind on this view throws.
    this.constraintLayout.setTag(null);
    this.tip = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Non-zero means a rebind is pending. invalidateAll sets it to 1L and executeBindings resets it
   * to 0.
   */
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The check runs under the lock, so a flag written by invalidateAll on another thread is seen.
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }
        
  @NonNull
  public static RemindTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RemindTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (RemindTipBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.remind_tip, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RemindTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RemindTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then runs the same tag check as bind.
    return bind(inflater.inflate(R.layout.remind_tip, null, false), bindingComponent);
  }
  @NonNull
  public static RemindTipBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RemindTipBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/remind_tip_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RemindTipBinding(bindingComponent, view);
  }
  

   
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	   // With no observed fields, no change notification ever marks this binding dirty.
	   return false;
   }	
}
