/*
 * Binds the share_img_to layout: a RelativeLayout root whose ConstraintLayout includes the
 * share_item layout four times, plus a footer background text and a share-to text. Each include
 * becomes its own ShareItemBinding, held in itemOne to itemFour. This parent forwards
 * invalidation, pending checks, the lifecycle owner and binding execution to all four. When an
 * item reports a change, onFieldChange maps its local field id to one bit of dirtyFlags. The
 * inflate overloads and bind all end in the constructor after the layout tag check.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ShareImgToBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: 0 is the root, 1 the ConstraintLayout, 2 to 5 the four items, and 6 and 7 the
    // id views.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // All four includes use the same share_item layout and sit inside slot 1. The name repeats
    // because each include gets its own binding, in slots 2, 3, 4 and 5.
    sIncludes.setIncludes(
        1,
        new String[] {"share_item", "share_item", "share_item", "share_item"},
        new int[] {2, 3, 4, 5},
        new int[] {R.layout.share_item,
                R.layout.share_item,
                R.layout.share_item,
                R.layout.share_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.share_foot_bg, 6);
    sViewsWithIds.put(R.id.share_to, 7);
  }
  // views
  @Nullable
  public final ShareItemBinding itemFour;
  @Nullable
  public final ShareItemBinding itemTwo;
  @Nullable
  public final ShareItemBinding itemThree;
  @Nullable
  public final ShareItemBinding itemOne;
  @NonNull
  private final RelativeLayout relativeLayout;
  @NonNull
  private final ConstraintLayout constraintLayout;
  @NonNull
  public final TextView shareFootBg;
  @NonNull
  public final TextView shareTo;

  public ShareImgToBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four observed local fields, one per item, matching the four cases in onFieldChange.
    super(bindingComponent, root, 4);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    // The slots are read out of order, but each field takes a fixed slot: itemOne 2, itemTwo 3,
    // itemThree 4, itemFour 5.
    this.itemFour = (ShareItemBinding) bindings[5];
    setContainedBinding(this.itemFour);
    this.itemTwo = (ShareItemBinding) bindings[3];
    setContainedBinding(this.itemTwo);
    this.itemThree = (ShareItemBinding) bindings[4];
    setContainedBinding(this.itemThree);
    this.itemOne = (ShareItemBinding) bindings[2];
    setContainedBinding(this.itemOne);
    this.relativeLayout = (RelativeLayout) bindings[0];
    this.relativeLayout.setTag(null);
    this.constraintLayout = (ConstraintLayout) bindings[1];
    this.constraintLayout.setTag(null);
    this.shareFootBg = (TextView) bindings[6];
    this.shareTo = (TextView) bindings[7];
    setRootTag(root);
    // This call must come after every item field is set, because invalidateAll dereferences all
    // four.
    invalidateAll();
  }
  // bits 0x1 to 0x8 mark the included items as changed, 0x10 requests a full rebind
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Overwrites any item bits with 0x10 before invalidating the items themselves.
        dirtyFlags = 0x10L;
    }
    itemOne.invalidateAll();
    itemTwo.invalidateAll();
    itemThree.invalidateAll();
    itemFour.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Items are checked from one to four only once this binding's own flags are zero. The first
    // pending item ends the search.
    if (itemOne.hasPendingBindings()) {
        return true;
    }
    if (itemTwo.hasPendingBindings()) {
        return true;
    }
    if (itemThree.hasPendingBindings()) {
        return true;
    }
    if (itemFour.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each item receives the same owner as the parent.
    itemOne.setLifecycleOwner(lifecycleOwner);
    itemTwo.setLifecycleOwner(lifecycleOwner);
    itemThree.setLifecycleOwner(lifecycleOwner);
    itemFour.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId values 0 to 3 select items one to four. Any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeItemOne(
(ShareItemBinding) object, fieldId);
        case 1 :
            return onChangeItemTwo(
(ShareItemBinding) object, fieldId);
        case 2 :
            return onChangeItemThree(
(ShareItemBinding) object, fieldId);
        case 3 :
            return onChangeItemFour(
(ShareItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemOne(
ShareItemBinding ItemOne, int fieldId) {
    // Only fieldId 0 counts as a change; for example, reports from itemTwo and itemFour leave
    // dirtyFlags at 0x2 | 0x8 = 0xA.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeItemTwo(
ShareItemBinding ItemTwo, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeItemThree(
ShareItemBinding ItemThree, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeItemFour(
ShareItemBinding ItemFour, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                // itemFour's bit is 0x8, the highest item bit, just below the full-rebind bit
                // 0x10.
                dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Resets all five bits under the lock, so only changes reported after this point set new
      // bits.
      this.dirtyFlags = 0;
    }
    // Executes each item's pending bindings in order from one to four within this pass.
    executeBindingsOn(itemOne);
    executeBindingsOn(itemTwo);
    executeBindingsOn(itemThree);
    executeBindingsOn(itemFour);
    // batch finished
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing, and any id and value, even null, is reported as set.
    boolean variableSet = true;
      return variableSet;
  }
        
  @NonNull
  public static ShareImgToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShareImgToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ShareImgToBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.share_img_to, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ShareImgToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShareImgToBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the result is unattached and still goes through the tag check
    // in bind.
    return bind(inflater.inflate(R.layout.share_img_to, null, false), bindingComponent);
  }
  @NonNull
  public static ShareImgToBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShareImgToBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not the share_img_to marker, including a view whose tag an
    // earlier binding already cleared.
    if (!"layout/share_img_to_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ShareImgToBinding(bindingComponent, view);
  }
}
