/*
 * Gives typed access to the grade-in-class layout: a text named colorHold, a title text and a
 * StarLayout, under a constraint root. The factories check the layout tag, then the constructor
 * maps the tree once into a 4-slot array and queues a first bind. There are no included layouts or
 * observed fields, so the dirty flag goes only from invalidateAll to executeBindings.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.modules.scoring.StarLayout;

public class GradeInClassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView colorHold;
    @NonNull
    public final StarLayout gradeInClassStar;
    @NonNull
    public final TextView gradeInClassTitle;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set. invalidateAll sets it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 3 are these id'd views in listed order, and slot 0 is the root, giving the
        // count of 4 used below.
        sViewsWithIds.put(R.id.color_hold, 1);
        sViewsWithIds.put(R.id.grade_in_class_title, 2);
        sViewsWithIds.put(R.id.grade_in_class_star, 3);
    }

    public GradeInClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // There are no observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, view, 0);
        Object[] views = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.colorHold = (TextView) views[1];
        // Slot 3 is cast straight to StarLayout. The view at that id must be of that type, or
        // construction fails with a ClassCastException.
        this.gradeInClassStar = (StarLayout) views[3];
        this.gradeInClassTitle = (TextView) views[2];
        this.rootLayout = (ConstraintLayout) views[0];
        // Clears the root's layout marker tag after mapping.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because the only kind of change here is a full rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Resetting the flags is all the pass does, since no expressions are bound.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GradeInClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GradeInClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GradeInClassBinding) DataBindingUtil.inflate(inflater, R.layout.grade_in_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GradeInClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GradeInClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root has no container layout params. bind then checks
        // the tag.
        return bind(inflater.inflate(R.layout.grade_in_class, null, false), bindingComponent);
    }

    @NonNull
    public static GradeInClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GradeInClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag raises a RuntimeException naming the tag found.
        if ("layout/grade_in_class_0".equals(view.getTag())) {
            return new GradeInClassBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
