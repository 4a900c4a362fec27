/*
 * Binds the item_detail layout and gives callers a name TextView, a comment TextView and a
 * RecyclerView under a LinearLayout root. The constructor maps the tree into a four-slot array
 * using the id table from the static block, then assigns each slot to its field. The static
 * inflate and bind overloads build the binding, and bind first checks the root's layout tag.
 * invalidateAll sets the flags and requests a rebind, hasPendingBindings reads them, and
 * executeBindings clears them, all under the object's lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ItemDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView comment;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView name;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Initialised to all bits set so a binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.comment, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ItemDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three mapped views; the casts below assume each id sits on
        // a view of the declared type.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.comment = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag has been used by mapBindings and is cleared here; setRootTag then
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        // Sets the single dirty bit and asks the library to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any flag bit remains set, for example 1L after invalidateAll and 0L
            // after executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock and performs no view updates, because this binding holds
        // no values to apply.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid only because this layout id resolves to this binding class.
        return (ItemDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the view without a parent and then runs the same tag check and construction as
        // bind.
        return bind(inflater.inflate(R.layout.item_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag unless the root is tagged for this
        // layout.
        if (!"layout/item_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemDetailBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so the result is always false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }
}
