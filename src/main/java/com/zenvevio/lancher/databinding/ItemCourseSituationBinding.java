/*
 * Binds the item_course_situation layout, a ConstraintLayout root that holds one message TextView
 * exposed as a field. The static inflate and bind overloads all reach the constructor, which maps
 * the view tree into a two-slot array and reads the text view from slot 1. Lock-guarded dirty
 * flags record pending work: invalidateAll sets them and requests a rebind, and executeBindings
 * resets them without changing any view.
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

public class ItemCourseSituationBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView courseSituationMsg;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set at first, so pending bindings are reported until the first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_course_situation_msg, 1);
    }

    public ItemCourseSituationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the message view at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.courseSituationMsg = (TextView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping has used it; setRootTag then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only flag this binding uses; any nonzero value counts as pending in
            // hasPendingBindings.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing happen inside one synchronized block so that an invalidateAll on
            // another thread is not lost between the two steps.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemCourseSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the parent and attachToRoot flag that the caller passes, and DataBindingUtil
        // returns the binding that matches this layout id.
        return (ItemCourseSituationBinding) DataBindingUtil.inflate(inflater, R.layout.item_course_situation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCourseSituationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the layout's root parameters are not applied, and then
        // checks the tag in bind.
        return bind(inflater.inflate(R.layout.item_course_situation, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCourseSituationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseSituationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout marker is accepted; any other view throws
        // before a binding is built.
        if (!"layout/item_course_situation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemCourseSituationBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so it reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id while storing nothing.
        return true;
    }
}
