/*
 * Gives typed access to the two id'd views of the fragment_tablature layout, a TextView and a
 * RecyclerView, under a RelativeLayout root. Factories either inflate the layout or take an
 * already inflated root, check its layout tag and map the tree into a 3-slot array. A single dirty
 * bit, set by invalidateAll() and taken by executeBindings() under the instance lock, is all the
 * binding tracks. No variables or observed fields are handled, so a pass leaves the views as they
 * are.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentTablatureBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView useLast;
    @NonNull
    private final RelativeLayout root;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the view with id use_last and slot 2 the RecyclerView; the 3 passed to
        // mapBindings covers these two plus the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.use_last, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll() stores 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentTablatureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // The layout tag is dropped once mapping is done, which makes a second direct bind() on
        // this view fail.
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.useLast = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock, and stays true until executeBindings() has zeroed them.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, the empty switch returns false for every notice.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags under the same lock invalidateAll() writes with means a flag set during
        // a pass survives for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentTablatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses DataBindingUtil.inflate, so adding the view to root follows attachToRoot, and the
     * result is cast to this class.
     */
    @NonNull
    public static FragmentTablatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTablatureBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tablature, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTablatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTablatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout unattached and sends the view through bind(), which performs the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_tablature, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTablatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTablatureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the actual tag when the view is not a fragment_tablature
        // root.
        if (!"layout/fragment_tablature_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTablatureBinding(bindingComponent, view);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both the id and the value, and reports true on every call.
        switch(variableId) {
        }
        return true;
    }
    
}
