/*
 * Binds the fragment_share_img layout: the outer RelativeLayout, an inner ConstraintLayout, and
 * two included child bindings, share_img_detail and share_img_to. The include table places both
 * children under the inner layout at slot 1, and mapBindings fills a 4-slot array that the
 * constructor casts into fields. Each child is an observed local field with its own dirty bit, and
 * invalidateAll marks bit 0x4. executeBindings clears the flags and runs the detail child before
 * the share-to child. Creation goes through inflate or bind, which demand this layout's root tag.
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

import com.zenvevio.lancher.R;

public class FragmentShareImgBinding extends ViewDataBinding {
    /**
     * The include entry sits on slot 1, not on the root, because the include tags are children of
     * the inner ConstraintLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 4 slots are: 0 the RelativeLayout root, 1 the ConstraintLayout, 2 share_img_detail
        // and 3 share_img_to; the two arrays pair each include name with its slot and layout in
        // the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"share_img_detail", "share_img_to"},
                new int[] {2, 3}, new int[] {R.layout.share_img_detail,
                        R.layout.share_img_to});
        // No views are mapped by id alone, so every slot comes from a binding tag or an include.
        sViewsWithIds = null;
    }
    // views
        @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    private final RelativeLayout relativeLayout;
    @Nullable
    public final ShareImgDetailBinding shareImgDetail;
    @Nullable
    public final ShareImgToBinding shareImgTo;

    public FragmentShareImgBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, the included bindings; onFieldChange numbers shareImgTo as 0
        // and shareImgDetail as 1, which is a different order from their slots.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[1];
        // Both tagged layouts have their binding tags cleared after mapping, and the root is
        // cleared below as well.
        this.rootLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.shareImgDetail = (ShareImgDetailBinding) bindings[2];
        // Registers this binding as the container of each child, so the children's changes report
        // back through onFieldChange.
        setContainedBinding(this.shareImgDetail);
        this.shareImgTo = (ShareImgToBinding) bindings[3];
        setContainedBinding(this.shareImgTo);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is the invalidate bit, above the two child bits in the flag map; setting
                // it replaces any pending child bits. Both children are then invalidated as well.
                mDirtyFlags = 0x4L;
        }
        shareImgDetail.invalidateAll();
        shareImgTo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either child counts, even when this binding's own flags are zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shareImgDetail.hasPendingBindings()) {
            return true;
        }
        if (shareImgTo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the owner to both children, so every include observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        shareImgDetail.setLifecycleOwner(lifecycleOwner);
        shareImgTo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are local field ids, not slot numbers: 0 maps to shareImgTo and 1 to
        // shareImgDetail, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onShareImgToChanged((ShareImgToBinding) object, fieldId);
            case 1 :
                return onShareImgDetailChanged((ShareImgDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and requests a rebind; other ids are ignored.
     */
    private boolean onShareImgToChanged(ShareImgToBinding shareImgTo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x2, the detail child's bit, and returns true.
     */
    private boolean onShareImgDetailChanged(ShareImgDetailBinding shareImgDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so bits set during the child runs survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(shareImgDetail);
        executeBindingsOn(shareImgTo);
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareImgTo
        flag 1 (0x2L): shareImgDetail
    flag mapping end*/
    @NonNull
    public static FragmentShareImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Routing through DataBindingUtil lets a parent supply layout params and attach the view
        // when asked.
        return (FragmentShareImgBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_share_img, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShareImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_share_img, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShareImgBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareImgBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout makes bind throw before any
        // cast is attempted.
        if (!"layout/fragment_share_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareImgBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }
}
