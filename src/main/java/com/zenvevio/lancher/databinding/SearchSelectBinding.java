/*
 * Binds the activity_search_select layout, using the same view ids and slot numbers as
 * SearchBinding: text field, cancel text, tab strip, view pager and two containers. Nothing is
 * included and no variable or expression is bound, so one dirty bit is the only state.
 * invalidateAll sets that bit and executeBindings clears it. Instances come from inflate or bind,
 * which check the activity_search_select root tag.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvevio.lancher.R;

public class SearchSelectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to array slots for the six views looked up by id, slots 1 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText searchKey;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final ViewPager viewPager;

    // runtime
    private long dirtyFlags = -1L;

    static {
        // No layouts are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_top_layout, 1);
        sViewsWithIds.put(R.id.search_et_key, 2);
        sViewsWithIds.put(R.id.search_tv_cancel, 3);
        sViewsWithIds.put(R.id.search_ll_content, 4);
        sViewsWithIds.put(R.id.search_st_tab, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }

    public SearchSelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, so no child change can reach onFieldChange.
        super(bindingComponent, root, 0);
        // Seven slots: the tagged root at 0 plus the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.searchKey = (EditText) bindings[2];
        this.contentLayout = (RelativeLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared after the root is captured.
        this.rootLayout.setTag(null);
        this.tabLayout = (SlidingTabLayout) bindings[5];
        this.topLayout = (LinearLayout) bindings[1];
        this.cancelButton = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, whose only work here is clearing the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only from an invalidateAll until the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared for this layout, so neither argument is read.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and reset under the lock. There are no expressions, so no view is
        // touched.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_search_select into the given parent and builds the
        // binding.
        return (SearchSelectBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_search_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates and binds.
        return bind(inflater.inflate(R.layout.activity_search_select, null, false), bindingComponent);
    }

    @NonNull
    public static SearchSelectBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchSelectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without the activity_search_select root tag is rejected, and the exception shows
        // the tag it actually has.
        if (!"layout/activity_search_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchSelectBinding(bindingComponent, view);
    }
}
