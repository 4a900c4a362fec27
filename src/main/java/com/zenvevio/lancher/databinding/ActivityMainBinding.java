/*
 * Holds the views of activity_main: the root LinearLayout, the fragment_container FrameLayout and
 * three MainTab views. sViewsWithIds gives each id a slot in the array that mapBindings fills, and
 * the constructor casts those slots into public fields. No variables, includes or observed fields
 * exist. The dirty-flag methods therefore only queue and clear a full-rebind pass that updates no
 * view.
 */
package com.zenvevio.lancher.databinding;

import android.view.View;

public class ActivityMainBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and fragment_container takes slot 1. The tabs take 2, 3 and 4 in the
        // order home, sparring, personal, so mapBindings needs 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvevio.lancher.R.id.fragment_container, 1);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.tab_home, 2);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.tab_sparring, 3);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.tab_personal, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final com.zenvevio.lancher.widgets.MainTab tabHome;
    @android.support.annotation.NonNull
    public final com.zenvevio.lancher.widgets.MainTab tabPersonal;
    @android.support.annotation.NonNull
    public final com.zenvevio.lancher.widgets.MainTab tabSparring;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.tabHome = (com.zenvevio.lancher.widgets.MainTab) bindings[2];
        // tabPersonal reads slot 4 and tabSparring reads slot 3. The slot follows sViewsWithIds,
        // not the order in which fields are assigned here.
        this.tabPersonal = (com.zenvevio.lancher.widgets.MainTab) bindings[4];
        this.tabSparring = (com.zenvevio.lancher.widgets.MainTab) bindings[3];
        // Drops the layout marker tag from the root after mapping. setRootTag then records this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1 (full rebind). On the constructor's first call this
                // replaces -1L, which has every bit set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Nothing to store: any id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copied flags feed no expression. The pass only clears mDirtyFlags under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_main and creates this binding through the given
        // component. The result is cast to this class.
        return (com.zenvevio.lancher.databinding.ActivityMainBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
        public static com.zenvevio.lancher.databinding.ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and no attach, the inflated tree gets no container layout params before
        // bind checks its tag.
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.activity_main, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ActivityMainBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ActivityMainBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the activity_main marker tag. Any other tag, including null, throws.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zenvevio.lancher.databinding.ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
