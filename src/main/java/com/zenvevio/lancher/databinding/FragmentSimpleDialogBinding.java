/*
 * Binds the fragment_simple_dialog layout's three TextViews to public fields, with its
 * RelativeLayout root as a private field. There are no includes and no observed fields, so the
 * dirty flag holds only the invalidate bit. executeBindings clears that bit without touching any
 * view, and inflate or bind create instances after checking the root's layout tag.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentSimpleDialogBinding extends ViewDataBinding {
    /**
     * This is null because the layout contains no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1, 2 and 3 hold the views found by id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.left, 2);
        sViewsWithIds.put(R.id.right, 3);
    }
    // views
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView left;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView right;

    public FragmentSimpleDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields are declared, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // The count 4 is the root plus the three id-mapped TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[1];
        this.left = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the tagged root has its binding tag removed, and the TextViews keep their own tags.
        this.rootLayout.setTag(null);
        this.right = (TextView) bindings[3];
        setRootTag(root);
        // Sets the flags to the single invalidate bit in place of all ones and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check is done under the same lock that writes the flags, so a concurrent invalidate
        // is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, because nothing here is observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags atomically under the lock; no view values are written afterwards.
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
    public static FragmentSimpleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSimpleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout id and applies the parent's layout
        // params when a parent is given.
        return (FragmentSimpleDialogBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_simple_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSimpleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the inflated root has no container layout params until it is placed.
        return bind(inflater.inflate(R.layout.fragment_simple_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSimpleDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSimpleDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown that shows
        // the tag it found.
        if (!"layout/fragment_simple_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSimpleDialogBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }
}
