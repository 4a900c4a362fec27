/*
 * Gives typed fields for the back button, tab strip and pager of activity_study_record. A static
 * bind or inflate call checks the root's tag, and the constructor asks mapBindings to fill a
 * four-slot array (the root plus the ids in sViewsWithIds), then casts each slot to its field. The
 * layout binds no variables or observables, so the dirty flag only records that a rebind was
 * requested: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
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
 * Binds activity_study_record: the back button, the tabs and the pager of the study record screen.
 */
public class ActivityStudyRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so the ids start at 1 and the array length passed below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * All bits are set until the constructor's invalidateAll lowers the value to 1. The
     * initializer runs after super(...) returns and before the rest of the constructor, so
     * invalidateAll's value is the one that stays.
     */
    private long mDirtyFlags = -1L;

    public ActivityStudyRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields this binding watches, so onFieldChange has
        // nothing to flag.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker that mapBindings has already read. setRootTag below then
        // attaches this binding to root, so DataBindingUtil.getBinding can find it.
        rootLayout.setTag(null);
        ivBack = (android.widget.ImageView) bindings[1];
        tabLayout = (com.flyco.tablayout.SlidingTabLayout) bindings[2];
        viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        // Flags the whole binding and schedules a pass through requestRebind before the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, right after construction the flag is 1, so this returns true until
            // executeBindings sets it to 0.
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
        synchronized (this) {
            // Nothing is bound here; clearing the flag is the whole of the work, and it makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityStudyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStudyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding from the inflated tree. With attachToRoot true the
        // view is added to root; otherwise root only supplies layout parameters.
        return (ActivityStudyRecordBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_study_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStudyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // parameters. bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_study_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityStudyRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStudyRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_study_record carries this tag. A view from another
        // layout, or one with no tag (equals on null is false), throws here before any cast can
        // fail.
        if (!"layout/activity_study_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStudyRecordBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
