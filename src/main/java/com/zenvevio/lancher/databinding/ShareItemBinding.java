/*
 * Binds one share_item layout, a ConstraintLayout root with an icon ImageView and a hint TextView.
 * ShareImgToBinding holds four of these, one per include, and forwards invalidation and execution
 * to them. A standalone instance can also come from inflate or bind. The binding has no variables
 * or observed fields, so its only state is whether a rebind is pending.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ShareItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no nested includes. Only the two id views below are mapped, to slots 1 and 2.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.share_icon, 1);
    sViewsWithIds.put(R.id.share_hint, 2);
  }
  // views
  @NonNull
  public final TextView shareHint;
  @NonNull
  public final ImageView shareIcon;
  @NonNull
  public final ConstraintLayout constraintLayout;

  public ShareItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Asks for 3 slots: the root in 0, share_icon in 1 and share_hint in 2, which are the indices
    // read just below.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.shareHint = (TextView) bindings[2];
    this.shareIcon = (ImageView) bindings[1];
    this.constraintLayout = (ConstraintLayout) bindings[0];
    // The root tag is cleared after lookup, so a later bind on the same view fails its check.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * ShareImgToBinding reads this through hasPendingBindings, and any non-zero value counts as
   * pending.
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
      // The reset happens under the lock, so a concurrent invalidateAll either lands first and is
      // consumed here or lands after and stays pending.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }
        
  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Casts whatever DataBindingUtil returns for share_item to this type.
    return (ShareItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.share_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.share_item, null, false), bindingComponent);
  }
  @NonNull
  public static ShareItemBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShareItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Requires the exact tag layout/share_item_0, and a missing or different tag throws.
    if (!"layout/share_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ShareItemBinding(bindingComponent, view);
  }
  

   
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	   // Never reports a change, because this binding observes no fields.
	   return false;
   }	
}
