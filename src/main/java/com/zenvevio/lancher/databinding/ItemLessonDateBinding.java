/*
 * Binds the item_lesson_date layout, a ConstraintLayout root that holds one dateDetail TextView.
 * It can be inflated alone through its static methods, and it also serves as the included child of
 * the lesson-change binding, which calls its invalidateAll, hasPendingBindings and lifecycle
 * methods. The constructor maps two slots, keeps the text view and clears the root tag. The flags
 * are set by invalidateAll and cleared by executeBindings, both under the object's lock.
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

public class ItemLessonDateBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the date view's id is mapped, to slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView dateDetail;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit set at first, so a containing binding that asks hasPendingBindings gets true
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.date_detail, 1);
    }

    public ItemLessonDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, for the root and the date text view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.dateDetail = (TextView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag once mapping has read it; setRootTag then records this binding on
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit and requests a rebind; a containing binding calls this from
            // its own invalidateAll.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A containing binding falls back to this result when its own flags are already clear.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock; this runs directly, or through a container's
        // executeBindingsOn, and changes no view.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemLessonDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds this class for this layout id.
        return (ItemLessonDateBinding) DataBindingUtil.inflate(inflater, R.layout.item_lesson_date, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLessonDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_lesson_date, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLessonDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonDateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with the item_lesson_date marker; any other root throws a
        // RuntimeException that names the tag.
        if (!"layout/item_lesson_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemLessonDateBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes nothing, so it reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and keeps no value.
        return true;
    }
}
