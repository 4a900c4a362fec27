/*
 * Exposes the five views of the activity_guidance layout as fields: a ViewPager, two Buttons, an
 * IndicatorView and a TextView under a RelativeLayout root. The inflate variants produce a tagged
 * root and pass it to bind, which checks the tag before calling the constructor. The constructor
 * lets mapBindings fill a six-slot array and casts each slot to its field. No data is bound, so
 * the dirty-flag methods only mark and clear a pending rebind.
 */
package com.zenvevio.lancher.databinding;

import android.view.View;

public class GuidanceActivityBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 5 must match the casts in the constructor. Slot 0 is reserved for the
        // root, which is why the array size is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvevio.lancher.R.id.view_pager, 1);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.btn_skip, 2);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.btn_start, 3);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.indicatorView, 4);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.learn_more, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnSkip;
    @android.support.annotation.NonNull
    public final android.widget.Button btnStart;
    @android.support.annotation.NonNull
    public final com.zenvevio.lancher.widgets.indicator.IndicatorView indicatorView;
    @android.support.annotation.NonNull
    public final android.widget.TextView learnMore;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // runtime
    private long mDirtyFlags = -1L;

    public GuidanceActivityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The root fills slot 0 and each listed ID fills its slot, so btn_skip ends up in
        // bindings[2] and learn_more in bindings[5].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSkip = (android.widget.Button) bindings[2];
        this.btnStart = (android.widget.Button) bindings[3];
        // IndicatorView is the app's own widget class; a view with this ID of another type would
        // fail this cast with ClassCastException.
        this.indicatorView = (com.zenvevio.lancher.widgets.indicator.IndicatorView) bindings[4];
        this.learnMore = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag bind matched on, so a second direct bind of this root fails. setRootTag
        // below then attaches this binding to the root instead.
        this.rootLayout.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        // Leaves the flag at 0x1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag, bit 0x1, so invalidation sets it outright instead of
                // OR-ing it in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until an executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Ignores both arguments and always returns true; there is no variable to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (0 was passed to super), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags atomically with respect to invalidateAll. No views are
        // updated afterward, so a rebind only clears the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.GuidanceActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.GuidanceActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation and binding both go through DataBindingUtil. When attachToRoot is false, root
        // only supplies layout parameters.
        return (com.zenvevio.lancher.databinding.GuidanceActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.activity_guidance, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.GuidanceActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
        public static com.zenvevio.lancher.databinding.GuidanceActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then relies on bind to verify the tag and build
        // the binding.
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.activity_guidance, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.GuidanceActivityBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.GuidanceActivityBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this tag, including a null tag after an earlier bind, raises a
        // RuntimeException instead of producing a binding with wrong slots.
        if (!"layout/activity_guidance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zenvevio.lancher.databinding.GuidanceActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
