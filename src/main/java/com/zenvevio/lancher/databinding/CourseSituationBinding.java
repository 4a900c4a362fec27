/*
 * Binds the course_situation layout: a ConstraintLayout root with two text views and a
 * RecyclerView, pulled by index from a four-slot array filled by mapBindings. Lacking variables
 * and observed fields, it keeps only dirtyFlags, and executeBindings has no view values to set, so
 * callers fill the views and the list directly. Instances come from the inflate or bind factories.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class CourseSituationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 belongs to the root; the three ids take slots 1 to 3, matching the size of four
        // used below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.color_hold, 1);
        viewsWithIds.put(R.id.course_situation_title, 2);
        viewsWithIds.put(R.id.course_situation_rv, 3);
    }

    /**
     * Starts as all ones, marking the binding pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView colorHold;
    @NonNull
    public final RecyclerView courseSituationRv;
    @NonNull
    public final TextView courseSituationTitle;
    @NonNull
    private final ConstraintLayout rootLayout;

    public CourseSituationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so field change events are never handled here.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.colorHold = (TextView) bindings[1];
        // The RecyclerView sits at slot 3 and the title at slot 2, following the id table rather
        // than field order.
        this.courseSituationRv = (RecyclerView) bindings[3];
        this.courseSituationTitle = (TextView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the lone flag, a plain request for another rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock keeps invalidations that arrive mid-pass for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for any id, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static CourseSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds together and respects attachToRoot.
        return (CourseSituationBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.course_situation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CourseSituationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent here, so the view stays detached and goes through bind's tag check.
        return bind(inflater.inflate(R.layout.course_situation, null, false), bindingComponent);
    }
    @NonNull
    public static CourseSituationBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseSituationBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one without a tag, fails with a RuntimeException.
        if (!"layout/course_situation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseSituationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
