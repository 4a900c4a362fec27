/*
 * Maps the views of a main-tab item: an SVGAImageView icon and a name text inside a LinearLayout
 * root. The constructor fills three slots through mapBindings, clears the root's marker tag,
 * attaches the binding to the root and marks it dirty. No variables or includes exist, so
 * executeBindings only takes and clears the dirty flags. Filling the icon and text is left to
 * callers. The static inflate and bind overloads fall back to the default binding component, and
 * both paths pass through the tag check in bind.
 */
package com.zenvevio.lancher.databinding;

import android.view.View;

public class ItemMainTabBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null since the layout includes no other layouts.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The icon maps to slot 1 and the name to slot 2; slot 0 is the root, located by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvevio.lancher.R.id.iv_icon, 1);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.tv_name, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView ivIcon;
    /**
     * Private because callers reach the root through getRoot.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemMainTabBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed local fields, matching onFieldChange, which returns false for every
        // change.
        super(bindingComponent, root, 0);
        // Three slots: root, icon and name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivIcon = (com.opensource.svgaplayer.SVGAImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.tvName = (android.widget.TextView) bindings[2];
        // Clears the marker tag on the root; this must come before setRootTag attaches the
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        // Requests a pass that reaches executeBindings, where the flag is cleared again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Reports every id as set although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means an invalidateAll that races this
        // pass either lands before and is consumed, or lands after and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ItemMainTabBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ItemMainTabBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class for item_main_tab, and the cast assumes it is
        // this one.
        return (com.zenvevio.lancher.databinding.ItemMainTabBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.item_main_tab, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ItemMainTabBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
        public static com.zenvevio.lancher.databinding.ItemMainTabBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container's layout params apply, then passes the view
        // through bind's tag check.
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.item_main_tab, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ItemMainTabBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ItemMainTabBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact marker; a null tag or any other layout's marker throws,
        // naming the tag found.
        if (!"layout/item_main_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zenvevio.lancher.databinding.ItemMainTabBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
