/*
 * Gives typed access to the fragment_pic_list layout, a RelativeLayout root holding a single
 * RecyclerView found by id. The constructor maps the tree into two slots, stores the list, clears
 * the root's marker tag and marks the binding dirty. The layout has no expressions, so a rebind
 * only clears that mark. The adapter and contents of rvPicList are left to the caller.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenvevio.lancher.R;

public class FragmentPicListBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The only id, rv_pic_list, gets slot 1, beside the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_pic_list, 1);
    }

    private final RelativeLayout rootLayout;
    public final RecyclerView rvPicList;

    /**
     * All bits are set at the start, so hasPendingBindings reports true until a pass clears them.
     */
    private long mDirtyFlags = -1L;

    public FragmentPicListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the list. A layout without rv_pic_list would leave rvPicList
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag now that the root has been stored.
        this.rootLayout.setTag(null);
        this.rvPicList = (RecyclerView) bindings[1];
        // Links this binding to the root view so the view can lead back to it.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag under the lock and then asks the base class for a rebind pass.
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
    protected void executeBindings() {
        // Moves the flags out and zeroes them inside the lock; there are no views to update.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
    }
    @NonNull
    public static FragmentPicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Builds through DataBindingUtil, honouring the parent and attach choice; the layout id
        // fixes the cast.
        return (FragmentPicListBinding)DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.fragment_pic_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and checks the result in bind.
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.fragment_pic_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's tag is refused with a RuntimeException.
        if (!"layout/fragment_pic_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPicListBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, because the layout has none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false and never triggers a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
