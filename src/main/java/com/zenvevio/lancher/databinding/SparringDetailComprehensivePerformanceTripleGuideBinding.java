/*
 * Concrete three-guideline binding for the comprehensive-performance section. The public
 * constructor maps the layout into a 15-slot array, and a private constructor casts the slots into
 * the base's parameter order. That constructor passes null for the single guideLine and fills the
 * center, left and right guidelines. The other hooks keep a dirty-flag word that starts with all
 * bits set and is cleared by executeBindings. Nothing is bound from data.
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

public class SparringDetailComprehensivePerformanceTripleGuideBinding extends SparringDetailComprehensivePerformanceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1L sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SparringDetailComprehensivePerformanceTripleGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots hold the root at 0 plus IDs 1 to 14. The two extra guidelines push every grade
        // view two slots past its index in the single-guideline map; for example, grade_intonation
        // is at 8 here and at 6 there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SparringDetailComprehensivePerformanceTripleGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects center, left, right. So slot 2 (guide_line_center) comes first, then
        // slot 1 (guide_line_left), then slot 3 (guide_line_right).
        super(bindingComponent, root, 0, (LinePercentView) bindings[8], (LinePercentView) bindings[14], (LinePercentView) bindings[12], (LinePercentView) bindings[10], null, (Guideline) bindings[2], (Guideline) bindings[1], (Guideline) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared after mapping has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line_left, 1);
        sViewsWithIds.put(R.id.guide_line_center, 2);
        sViewsWithIds.put(R.id.guide_line_right, 3);
        sViewsWithIds.put(R.id.performance_img_left, 4);
        sViewsWithIds.put(R.id.performance_title, 5);
        sViewsWithIds.put(R.id.share_img, 6);
        sViewsWithIds.put(R.id.tv_intonation, 7);
        sViewsWithIds.put(R.id.grade_intonation, 8);
        sViewsWithIds.put(R.id.tv_rhythm, 9);
        sViewsWithIds.put(R.id.grade_rhythm, 10);
        sViewsWithIds.put(R.id.tv_proficiency, 11);
        sViewsWithIds.put(R.id.grade_proficiency, 12);
        sViewsWithIds.put(R.id.tv_performance, 13);
        sViewsWithIds.put(R.id.grade_performance, 14);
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
        // Returns true for any ID and keeps nothing, since no variable is read.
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
            dirtyFlags = this.dirtyFlags;
            // Clears the flags under the lock; no view changes here.
            this.dirtyFlags = 0;
        }
    }
}
