/*
 * Keeps typed references to the remaining-time screen's views: a content panel with lessons left,
 * hours left and lessons bought, a purchase button, and a separate progress panel. The layout has
 * no includes and no variables. The constructor therefore just maps seven slots, clears the root's
 * marker tag and marks the binding dirty. A rebind pass does nothing but reset that flag, so
 * callers fill the text views themselves.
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
 * Binds fragment_remain_time: the lessons and hours left, the lessons bought and the purchase button.
 */
public class FragmentRemainTimeBinding extends ViewDataBinding {
    /**
     * Null because the layout contains no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 6; slot 0 is the root, which mapBindings finds by its tag rather
        // than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.tv_left_class, 2);
        sViewsWithIds.put(R.id.tv_left_hour, 3);
        sViewsWithIds.put(R.id.tv_total_buy_class, 4);
        sViewsWithIds.put(R.id.btn_buying_detail, 5);
        // progress_layout is a sibling of content_layout inside the FrameLayout root.
        sViewsWithIds.put(R.id.progress_layout, 6);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView tvLeftClass;
    @NonNull
    public final android.widget.TextView tvLeftHour;
    @NonNull
    public final android.widget.TextView tvTotalBuyClass;
    @NonNull
    public final android.widget.Button btnBuyingDetail;
    @NonNull
    public final android.widget.FrameLayout progressLayout;
    /**
     * Begins with all bits set, so the binding counts as pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentRemainTimeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, matching an onFieldChange that handles none.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the layout marker from the root after mapping has read it.
        rootLayout.setTag(null);
        contentLayout = (android.widget.LinearLayout) bindings[1];
        tvLeftClass = (android.widget.TextView) bindings[2];
        tvLeftHour = (android.widget.TextView) bindings[3];
        tvTotalBuyClass = (android.widget.TextView) bindings[4];
        btnBuyingDetail = (android.widget.Button) bindings[5];
        progressLayout = (android.widget.FrameLayout) bindings[6];
        // Ties this binding to the root view so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a pass that ends in executeBindings, where the flag set just above is cleared.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means either the initial -1 or bit 0 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, the pass has no work beyond clearing the flag under the same lock
        // invalidateAll uses.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentRemainTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRemainTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Resolves the binding through DataBindingUtil's mapper for this layout and casts the
        // result.
        return (FragmentRemainTimeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_remain_time, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRemainTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRemainTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_remain_time, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRemainTimeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRemainTimeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this marker, a null tag included, makes bind throw with
        // the tag it found.
        if (!"layout/fragment_remain_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRemainTimeBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for any id, yet stores nothing.
        return true;
    }
}
