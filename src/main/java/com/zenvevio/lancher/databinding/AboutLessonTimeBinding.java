/*
 * Binds the about_lesson_time layout, a ConstraintLayout root with a guideline and six text views
 * for practice and remaining time, each taken by index from an eight-slot array that mapBindings
 * fills. The layout declares no variables or observed fields, so the only state is dirtyFlags and
 * executeBindings has nothing to write to the views. Callers get instances through the inflate or
 * bind factories and set the text views directly.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class AboutLessonTimeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot; slot 0 is the root, so ids start at 1 and the total of
        // eight matches the mapBindings size below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guide_line, 1);
        viewsWithIds.put(R.id.practice_time, 2);
        viewsWithIds.put(R.id.remain_time, 3);
        viewsWithIds.put(R.id.practice_time_number, 4);
        viewsWithIds.put(R.id.practice_time_unit, 5);
        viewsWithIds.put(R.id.remain_time_number, 6);
        viewsWithIds.put(R.id.remain_time_unit, 7);
    }

    /**
     * All bits are set at creation, so the binding reports pending work until executeBindings
     * first runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView practiceTime;
    @NonNull
    public final TextView practiceTimeNumber;
    @NonNull
    public final TextView practiceTimeUnit;
    @NonNull
    public final TextView remainTime;
    @NonNull
    public final TextView remainTimeNumber;
    @NonNull
    public final TextView remainTimeUnit;

    public AboutLessonTimeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.guideLine = (Guideline) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.practiceTime = (TextView) bindings[2];
        // Slots follow the id table, not the field order: the number and unit views sit at 4 to 7,
        // the two labels at 2 and 3.
        this.practiceTimeNumber = (TextView) bindings[4];
        this.practiceTimeUnit = (TextView) bindings[5];
        this.remainTime = (TextView) bindings[3];
        this.remainTimeNumber = (TextView) bindings[6];
        this.remainTimeUnit = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the sole flag; it only marks that a rebind is wanted.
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
            // The snapshot is taken and the field zeroed under the lock, which is all a rebind
            // does for this layout.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; true is returned for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static AboutLessonTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutLessonTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in one step, honoring attachToRoot.
        return (AboutLessonTimeBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.about_lesson_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AboutLessonTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutLessonTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.about_lesson_time, null, false), bindingComponent);
    }
    @NonNull
    public static AboutLessonTimeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutLessonTimeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag names the source layout; a view from any other layout, or an untagged one, fails
        // here with a RuntimeException.
        if (!"layout/about_lesson_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutLessonTimeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
