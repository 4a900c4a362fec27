/*
 * Concrete single-guideline binding for the comprehensive-performance section. The public
 * constructor maps the layout into a 13-slot array and hands it to a private constructor. The
 * private constructor casts the slots and passes them to the base in the base's parameter order,
 * filling the lone guideLine and passing null for the center, left and right guidelines. The
 * dirty-flag cycle is as follows: all bits are set at the start, executeBindings clears them, and
 * no variables or observed fields exist.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.progress.LinePercentView;

public class SparringDetailComprehensivePerformanceSingleGuideBinding extends SparringDetailComprehensivePerformanceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1L sets every bit, so the binding reports pending work until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SparringDetailComprehensivePerformanceSingleGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument because the base constructor needs the
        // views and nothing may run before it. The 13 slots cover the root at 0 and IDs up to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SparringDetailComprehensivePerformanceSingleGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: grade_intonation 6, grade_performance 12, grade_proficiency
        // 10 and grade_rhythm 8 fill the four grade parameters, and share_img at 4 fills shareImg.
        super(bindingComponent, root, 0, (LinePercentView) bindings[6], (LinePercentView) bindings[12], (LinePercentView) bindings[10], (LinePercentView) bindings[8], (Guideline) bindings[1], null, null, null, (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The layout tag is cleared once mapping has used it to find the root at slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 1);
        sViewsWithIds.put(R.id.performance_img_left, 2);
        sViewsWithIds.put(R.id.performance_title, 3);
        sViewsWithIds.put(R.id.share_img, 4);
        sViewsWithIds.put(R.id.tv_intonation, 5);
        sViewsWithIds.put(R.id.grade_intonation, 6);
        sViewsWithIds.put(R.id.tv_rhythm, 7);
        sViewsWithIds.put(R.id.grade_rhythm, 8);
        sViewsWithIds.put(R.id.tv_proficiency, 9);
        sViewsWithIds.put(R.id.grade_proficiency, 10);
        sViewsWithIds.put(R.id.tv_performance, 11);
        sViewsWithIds.put(R.id.grade_performance, 12);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any ID without storing it, as nothing here reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Only snapshots and zeroes the flags under the lock; no view is updated here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
