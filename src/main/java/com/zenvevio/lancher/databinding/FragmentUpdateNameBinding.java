/*
 * Maps the fragment_update_name layout to fields: an EditText, a LinearLayout and two TextViews
 * under a LinearLayout root. The inflate overloads create the view tree, bind() checks its layout
 * tag, and the constructor fills a 5-slot array from sViewsWithIds and casts each slot into a
 * field. invalidateAll() and executeBindings() set and clear one dirty bit under the instance
 * lock. No variables or observed fields are handled, so a binding pass only resets that bit.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentUpdateNameBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView ensure;
    /**
     * Filled from the view with id ll_network_detection_layout in slot 2; the field name leaves
     * out the ll_ prefix.
     */
    @NonNull
    public final LinearLayout networkDetectionLayout;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final EditText name;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 follow this table; with the root at slot 0, the array passed to mapBindings
        // needs 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.ll_network_detection_layout, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.ensure, 4);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll() replaces the value with 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentUpdateNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[3];
        this.ensure = (TextView) bindings[4];
        this.networkDetectionLayout = (LinearLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // The layout tag is cleared here, so a later direct bind() on this root fails the tag
        // check.
        this.root.setTag(null);
        this.name = (EditText) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, so any earlier value becomes 0x1 before
     * requestRebind() schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks before reading so the check sees the latest value written by invalidateAll() or
        // executeBindings().
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a flag raised during a pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil.inflate, which attaches the view to root only when attachToRoot
     * is true.
     */
    @NonNull
    public static FragmentUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUpdateNameBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_update_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached, then validates and binds the root through bind().
        return bind(inflater.inflate(R.layout.fragment_update_name, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUpdateNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUpdateNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the found tag unless it reads
        // layout/fragment_update_name_0.
        if (!"layout/fragment_update_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUpdateNameBinding(bindingComponent, view);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Handles no variable id, yet returns true for each call.
        switch(variableId) {
        }
        return true;
    }
    
}
