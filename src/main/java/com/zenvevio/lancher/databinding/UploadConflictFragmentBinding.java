/*
 * Maps the fragment_upload_conflict view tree to one LinearLayout root and three TextViews found
 * by id. The constructor unpacks a four-entry array from mapBindings, clears the root's marker tag
 * and queues an initial rebind. Because the layout has no variables or observed fields, the
 * dirty-flag cycle consists only of invalidateAll setting bit 0 and executeBindings clearing it.
 * New instances come from the inflate overloads or from bind, which first checks the root tag.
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
import android.widget.TextView;
import com.zenvevio.lancher.R;

/**
 * Binding for fragment_upload_conflict: the message and the cancel and confirm buttons of UploadConflictDialogFragment.
 */
public class UploadConflictFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to an array slot: tv_message to 1, tv_cancel to 2 and tv_confirm to 3. The
        // constructor reads those same slots, so the two places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    public UploadConflictFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, matching the onFieldChange below that has no cases.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three views from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These views come from the id table rather than marker tags, so their tags are left as
        // they are.
        this.tvMessage = (TextView) bindings[1];
        this.tvCancel = (TextView) bindings[2];
        this.tvConfirm = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 0 alone; hasPendingBindings then stays true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables; any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a field change never triggers a rebind of this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags under the lock; with no expressions there is nothing else to
        // apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/


    @NonNull
    public static UploadConflictFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UploadConflictFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<UploadConflictFragmentBinding>inflate(inflater, R.layout.fragment_upload_conflict, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UploadConflictFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UploadConflictFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment; the tag check in bind follows.
        return bind(inflater.inflate(R.layout.fragment_upload_conflict, null, false), bindingComponent);
    }

    @NonNull
    public static UploadConflictFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UploadConflictFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/fragment_upload_conflict_0, so a view from another
        // layout or an already bound root throws.
        if (!"layout/fragment_upload_conflict_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadConflictFragmentBinding(bindingComponent, view);
    }
}
