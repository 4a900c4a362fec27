/*
 * Binds the share_img_detail layout, a RelativeLayout root containing a ConstraintLayout. The
 * ConstraintLayout includes two nested layouts, sparring_detail_head2 and
 * sparring_detail_comprehensive_performance2, beside a QR code image, its title and hint, a head
 * image and a message text. The parent owns the two nested bindings: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to them. A change
 * reported by a nested binding arrives in onFieldChange, which sets that binding's bit in
 * dirtyFlags. Instances come from the inflate overloads or from bind after its layout tag check.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ShareImgDetailBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots in all: 0 is the root, 1 the ConstraintLayout, 2 and 3 the included bindings, and
    // 4 to 8 the id views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The includes sit inside the view in slot 1. sparring_detail_head2 fills slot 2 and the
    // performance layout fills slot 3, and the constructor reads them back from those slots.
    sIncludes.setIncludes(
        1,
        new String[] {"sparring_detail_head2", "sparring_detail_comprehensive_performance2"},
        new int[] {2, 3},
        new int[] {R.layout.sparring_detail_head2,
                R.layout.sparring_detail_comprehensive_performance2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.share_head, 4);
    sViewsWithIds.put(R.id.share_msg, 5);
    sViewsWithIds.put(R.id.img_qr_code, 6);
    sViewsWithIds.put(R.id.img_qr_title, 7);
    sViewsWithIds.put(R.id.img_qr_hint, 8);
  }
  // views
  @Nullable
  public final SparringDetailComprehensivePerformance2Binding sparringDetailPerformance;
  @NonNull
  public final ImageView imgQrCode;
  @NonNull
  public final TextView imgQrHint;
  @NonNull
  public final TextView imgQrTitle;
  @NonNull
  private final RelativeLayout relativeLayout;
  @NonNull
  public final ImageView shareHead;
  @Nullable
  public final SparringDetailHead2Binding sparringDetailHead;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final TextView shareMsg;

  public ShareImgDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument, 2, is the number of local fields this binding observes, matching the two
    // cases in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.sparringDetailPerformance = (SparringDetailComprehensivePerformance2Binding) bindings[3];
    // Links the nested binding to this one as its container, so its rebinds are driven through
    // this parent.
    setContainedBinding(this.sparringDetailPerformance);
    this.imgQrCode = (ImageView) bindings[6];
    this.imgQrHint = (TextView) bindings[8];
    this.imgQrTitle = (TextView) bindings[7];
    this.relativeLayout = (RelativeLayout) bindings[0];
    this.relativeLayout.setTag(null);
    this.shareHead = (ImageView) bindings[4];
    this.sparringDetailHead = (SparringDetailHead2Binding) bindings[2];
    setContainedBinding(this.sparringDetailHead);
    this.constraintLayout = (ConstraintLayout) bindings[1];
    // The ConstraintLayout in slot 1 also has its tag cleared after lookup, as the root's was.
    this.constraintLayout.setTag(null);
    this.shareMsg = (TextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }
  // bits 0x1 and 0x2 mark the included bindings as changed, 0x4 requests a full rebind
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Replaces any partial bits with 0x4, then invalidates both children, because a full
        // rebind of this layout includes theirs.
        dirtyFlags = 0x4L;
    }
    sparringDetailHead.invalidateAll();
    sparringDetailPerformance.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Children are checked only once this binding's own flags are zero, and the first pending
    // child found returns true.
    if (sparringDetailHead.hasPendingBindings()) {
        return true;
    }
    if (sparringDetailPerformance.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to both nested bindings so they follow the parent's lifecycle.
    sparringDetailHead.setLifecycleOwner(lifecycleOwner);
    sparringDetailPerformance.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // localFieldId 0 is the performance binding and 1 is the head. Any other id returns
            // false.
            return onChangeSparringDetailPerformance(
(SparringDetailComprehensivePerformance2Binding) object, fieldId);
        case 1 :
            return onChangeSparringDetailHead(
(SparringDetailHead2Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSparringDetailPerformance(
SparringDetailComprehensivePerformance2Binding SparringDetailPerformance, int fieldId) {
    // Only fieldId 0 marks the binding dirty; for example, after both children report 0,
    // dirtyFlags is 0x1 | 0x2 = 0x3. Other field ids return false and leave the flags unchanged.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeSparringDetailHead(
SparringDetailHead2Binding SparringDetailHead, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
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
      this.dirtyFlags = 0;
    }
    // Runs the children's pending bindings in this same pass, head before performance.
    executeBindingsOn(sparringDetailHead);
    executeBindingsOn(sparringDetailPerformance);
    // batch finished
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }
        
  @NonNull
  public static ShareImgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShareImgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ShareImgDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.share_img_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ShareImgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShareImgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates unattached with no parent, then validates the view through bind like any other.
    return bind(inflater.inflate(R.layout.share_img_detail, null, false), bindingComponent);
  }
  @NonNull
  public static ShareImgDetailBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShareImgDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view from another layout, or one already bound and therefore untagged, ends here with a
    // RuntimeException.
    if (!"layout/share_img_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ShareImgDetailBinding(bindingComponent, view);
  }
}
