/*
 * Binds the sparring_detail_comprehensive_performance2 layout to typed fields. Static factories
 * either inflate the layout or accept an existing view. The constructor maps every view that has
 * an ID into a 12-slot array and casts each slot into a field. The rebind hooks keep a dirty-flag
 * word that starts with every bit set and is cleared on the first executeBindings pass. No
 * variables or observable fields feed the views, so any content has to be written to the fields
 * directly, and the flag only tracks whether a rebind is still pending.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.progress.LinePercentView;

public class SparringDetailComprehensivePerformance2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view ID to its slot in the array that mapBindings returns. Slot 0 is left
     * for the root, which is found by its layout tag rather than an ID, so the 11 entries here
     * fill slots 1 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinePercentView gradeIntonation;
    @NonNull
    public final LinePercentView gradePerformance;
    @NonNull
    public final LinePercentView gradeProficiency;
    @NonNull
    public final LinePercentView gradeRhythm;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final ImageView performanceImgLeft;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvIntonation;
    @NonNull
    public final TextView tvPerformance;
    @NonNull
    public final TextView tvProficiency;
    @NonNull
    public final TextView performanceTitle;
    @NonNull
    public final TextView tvRhythm;
    /**
     * Starts at -1L, with every bit set, so hasPendingBindings reports true from construction
     * until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public SparringDetailComprehensivePerformance2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count: the root at 0 plus the 11 mapped IDs. It must be at least one more
        // than the highest index in sViewsWithIds.
        Object[] views = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Slot numbers come from sViewsWithIds. For example, grade_intonation was put at 5, so
        // views[5] is cast to LinePercentView; a view of another type under that ID would fail
        // this cast with ClassCastException.
        this.gradeIntonation = (LinePercentView) views[5];
        this.gradePerformance = (LinePercentView) views[11];
        this.gradeProficiency = (LinePercentView) views[9];
        this.gradeRhythm = (LinePercentView) views[7];
        this.guideLine = (Guideline) views[1];
        this.rootLayout = (ConstraintLayout) views[0];
        // The root's layout tag is only needed to locate it during mapping, so it is cleared here;
        // setRootTag below then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.performanceImgLeft = (ImageView) views[2];
        this.performanceTitle = (TextView) views[3];
        this.tvIntonation = (TextView) views[4];
        this.tvPerformance = (TextView) views[10];
        this.tvProficiency = (TextView) views[8];
        this.tvRhythm = (TextView) views[6];
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once even though
        // it changes no view.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 1);
        sViewsWithIds.put(R.id.performance_img_left, 2);
        sViewsWithIds.put(R.id.performance_title, 3);
        sViewsWithIds.put(R.id.tv_intonation, 4);
        sViewsWithIds.put(R.id.grade_intonation, 5);
        sViewsWithIds.put(R.id.tv_rhythm, 6);
        sViewsWithIds.put(R.id.grade_rhythm, 7);
        sViewsWithIds.put(R.id.tv_proficiency, 8);
        sViewsWithIds.put(R.id.grade_proficiency, 9);
        sViewsWithIds.put(R.id.tv_performance, 10);
        sViewsWithIds.put(R.id.grade_performance, 11);
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the binding's lock so that a concurrent executeBindings cannot
        // lose this mark between its read and its clear.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set: from construction, and again after each invalidateAll,
        // until executeBindings runs.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable ID and ignores the value, since nothing in this binding reads a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step. The snapshot is the only work done,
            // as no view depends on data.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SparringDetailComprehensivePerformance2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailComprehensivePerformance2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches the tree to root only when attachToRoot
        // is true; the cast relies on it returning the binding registered for this layout.
        return (SparringDetailComprehensivePerformance2Binding) DataBindingUtil.inflate(inflater, R.layout.sparring_detail_comprehensive_performance2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SparringDetailComprehensivePerformance2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailComprehensivePerformance2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the result through bind's tag test rather than
        // through DataBindingUtil.
        return bind(inflater.inflate(R.layout.sparring_detail_comprehensive_performance2, null, false), bindingComponent);
    }

    @NonNull
    public static SparringDetailComprehensivePerformance2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailComprehensivePerformance2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this string is accepted. A view from another layout, or
        // one with a null tag, reaches the throw, whose message shows the tag found, for example
        // "null".
        if ("layout/sparring_detail_comprehensive_performance2_0".equals(view.getTag())) {
            return new SparringDetailComprehensivePerformance2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
