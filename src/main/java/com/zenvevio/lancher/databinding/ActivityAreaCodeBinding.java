/*
 * Data binding class for the area-code screen, in the form the Android data binding library
 * expects. Its static tables tell mapBindings which views to collect: the included title bar and
 * two views with ids. The constructor stores those views in public fields. Dirty-flag state is
 * kept together with the title bar's included binding, so invalidating, rebinding, pending checks
 * and lifecycle owner changes on this binding reach the title bar as well. No layout variables
 * exist, so a rebind only rebinds the included title bar. The static inflate and bind methods
 * check the view's layout tag and build the binding.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevio.lancher.R;

/**
 * Binds activity_area_code: an included title bar, the current area and the list of area codes.
 */
public class ActivityAreaCodeBinding extends ViewDataBinding {
    /**
     * Four slots in the bindings array: the root at 0, the title bar at 1, and the two id'd views
     * at 2 and 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 includes the title_bar layout, whose binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Maps view ids to their slots in the bindings array, so mapBindings finds them while
        // walking the tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_area, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView tvCurrentArea;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Starts with all flags set, so the first pass counts as dirty.
     */
    private long mDirtyFlags = -1L;

    public ActivityAreaCodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and fills the four slots described by the tables above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once its view has been captured.
        rootLayout.setTag(null);
        titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child binding, so it follows this binding's rebinds.
        setContainedBinding(titleBar);
        tvCurrentArea = (android.widget.TextView) bindings[2];
        recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // Schedules the first bind instead of running it in the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The included title bar is invalidated along with this binding.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title bar also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before binding, so a change made during this pass
            // schedules another.
            mDirtyFlags = 0;
        }
        // With no variables of its own, this pass only binds the included title bar.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAreaCodeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_area_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; the caller adds the view.
        return bind(inflater.inflate(R.layout.activity_area_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAreaCodeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAreaCodeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_area_code carries this tag. Binding any other view
        // throws here rather than failing later at a cast.
        if (!"layout/activity_area_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAreaCodeBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
