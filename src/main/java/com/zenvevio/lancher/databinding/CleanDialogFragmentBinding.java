/*
 * Binds the fragment_clean_dialog layout: a RelativeLayout root, an inner LinearLayout and cancel
 * and ensure text views, found by index in a four-slot array from mapBindings. No variables or
 * observed fields exist, so dirtyFlags is the sole state and executeBindings only resets it. The
 * static inflate and bind factories build instances, with bind checking the root tag first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class CleanDialogFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Three ids fill slots 1 to 3 after the root at slot 0, giving the four slots requested
        // below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_network_detection_layout, 1);
        viewsWithIds.put(R.id.cancel, 2);
        viewsWithIds.put(R.id.ensure, 3);
    }

    /**
     * All bits are set initially, so hasPendingBindings is true before the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView ensure;
    @NonNull
    public final LinearLayout llNetworkDetectionLayout;
    @NonNull
    private final RelativeLayout rootLayout;

    public CleanDialogFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields; onFieldChange therefore always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.cancel = (TextView) bindings[2];
        this.ensure = (TextView) bindings[3];
        this.llNetworkDetectionLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind checked; setRootTag then records this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 exists; setting it asks for one more rebind.
                dirtyFlags = 0x1L;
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
            // Taking and clearing the flags under one lock means an invalidation racing this pass
            // is carried to the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static CleanDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CleanDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Given a parent, DataBindingUtil inflates and binds in one call, attaching only if
        // attachToRoot is true.
        return (CleanDialogFragmentBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_clean_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CleanDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CleanDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_clean_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static CleanDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CleanDialogFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from fragment_clean_dialog, including one with no tag, is rejected
        // with a RuntimeException.
        if (!"layout/fragment_clean_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CleanDialogFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
