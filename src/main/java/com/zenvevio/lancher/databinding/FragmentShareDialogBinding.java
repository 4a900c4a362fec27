/*
 * Binds the fragment_share_dialog layout's five LinearLayout rows to public fields and keeps the
 * root as a private field. There are no includes, and each row is found by id into a 6-slot array.
 * With no observed fields, the dirty flag only tracks the invalidate bit, and executeBindings just
 * clears it, since no view value is set here. inflate and bind create instances after checking
 * that the root carries this layout's tag.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvevio.lancher.R;

public class FragmentShareDialogBinding extends ViewDataBinding {
    /**
     * This stays null because the layout has no include tags to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 5 are filled by id lookup; slot 0 is reserved for the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_network_detection_layout, 1);
        sViewsWithIds.put(R.id.wechat, 2);
        sViewsWithIds.put(R.id.wechat_friends, 3);
        sViewsWithIds.put(R.id.qq, 4);
        sViewsWithIds.put(R.id.micro_blog, 5);
    }
    // views
        @NonNull
    public final LinearLayout llNetworkDetectionLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout microBlog;
    @NonNull
    public final LinearLayout qq;
    @NonNull
    public final LinearLayout wechat;
    @NonNull
    public final LinearLayout wechatFriends;

    public FragmentShareDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0);
        // The count 6 must equal one root slot plus the five id slots in the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llNetworkDetectionLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag left on the root after mapping, so the tag no longer marks it.
        this.rootLayout.setTag(null);
        this.microBlog = (LinearLayout) bindings[5];
        this.qq = (LinearLayout) bindings[4];
        this.wechat = (LinearLayout) bindings[2];
        this.wechatFriends = (LinearLayout) bindings[3];
        setRootTag(root);
        // Resets the all-ones starting flags to 0x1 and posts the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit used in this class, meaning that everything is stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags against concurrent writes from invalidateAll and
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field is observed, so every change reports false
        // and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; no view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        no flag mapping
    flag mapping end*/
    @NonNull
    public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered globally through DataBindingUtil, possibly null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The library builds this class from the layout id, which lets a parent's layout params
        // apply to the root.
        return (FragmentShareDialogBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_share_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then validates the root's tag in bind.
        return bind(inflater.inflate(R.layout.fragment_share_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShareDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If the tag is not exactly this layout's root tag, construction is refused with a
        // RuntimeException.
        if (!"layout/fragment_share_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareDialogBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
