/*
 * Gives direct references to the views of the fragment_update_dialog layout: four TextViews, a
 * LinearLayout and two Buttons under a RelativeLayout root. The static factories get the root
 * either by inflating the layout or from a given view whose tag is checked. The constructor maps
 * the tree into an 8-slot array and casts each slot into its field. The only state is a dirty bit
 * guarded by the instance lock, raised by invalidateAll() and cleared by executeBindings(). With
 * no variables or observed fields, a pass sets nothing on the views.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentUpdateDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final LinearLayout layoutButton;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final TextView tvUpdateOne;
    /**
     * This field is slot 4 although it is declared before tvUpdateTwo, which is slot 3; the fields
     * follow name order, while the slots follow sViewsWithIds.
     */
    @NonNull
    public final TextView tvUpdateThree;
    @NonNull
    public final TextView tvUpdateTwo;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 7 in table order; the 8 passed to mapBindings is the highest slot
        // plus one for the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_update, 1);
        sViewsWithIds.put(R.id.tv_update_one, 2);
        sViewsWithIds.put(R.id.tv_update_two, 3);
        sViewsWithIds.put(R.id.tv_update_three, 4);
        sViewsWithIds.put(R.id.layout_button, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_update, 7);
    }

    /**
     * All bits stay set until the constructor's call to invalidateAll() stores 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentUpdateDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[6];
        this.btnUpdate = (Button) bindings[7];
        this.layoutButton = (LinearLayout) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        // Removing the layout tag after mapping means a repeat direct bind() on this root throws.
        this.root.setTag(null);
        this.tvUpdate = (TextView) bindings[1];
        this.tvUpdateOne = (TextView) bindings[2];
        this.tvUpdateThree = (TextView) bindings[4];
        this.tvUpdateTwo = (TextView) bindings[3];
        // The view is registered before invalidateAll() requests the first pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x1 is the lone flag this class uses; any nonzero value makes
                    // hasPendingBindings() return true.
                    this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is registered, so each notice returns false and leaves the flags
        // alone.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing together under the lock keeps a flag raised after this point for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate decides attachment from attachToRoot, and its result is cast to this
     * class.
     */
    @NonNull
    public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUpdateDialogBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_update_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent and checked by bind() before a binding is
        // made.
        return bind(inflater.inflate(R.layout.fragment_update_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUpdateDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUpdateDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than layout/fragment_update_dialog_0, null included, ends in
        // RuntimeException.
        if (!"layout/fragment_update_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUpdateDialogBinding(bindingComponent, view);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id.
        switch(variableId) {
        }
        return true;
    }
    
}
