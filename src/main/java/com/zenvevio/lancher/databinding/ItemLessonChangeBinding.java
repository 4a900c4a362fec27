/*
 * Binds the item_lesson_change layout, which includes the item_lesson_date layout as a nested
 * child binding. The static block records the include as well as the ids of the other views, and
 * the constructor wires the child in as contained. Every lifecycle call is then passed on to the
 * child: invalidateAll invalidates it, hasPendingBindings checks it, setLifecycleOwner passes the
 * owner down, and executeBindings runs it after clearing this binding's own flags. Changes in the
 * child arrive through onFieldChange and set a separate dirty bit, so the two sources of pending
 * work stay distinct.
 */
package com.zenvevio.lancher.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class ItemLessonChangeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout content;
    @Nullable
    public final ItemLessonDateBinding itemLessonDate;
    @NonNull
    public final TextView line;
    @NonNull
    public final TextView timeAfter;
    @NonNull
    public final TextView timeBefore;
    @NonNull
    public final TextView title;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; in use, bit 1L means the included binding changed and bit 2L
     * means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // The include sits at slot 1 and uses the item_lesson_date layout id; both arrays line up
        // by position.
        int[] includeIndexes = new int[]{1};
        int[] includeLayoutIds = new int[]{R.layout.item_lesson_date};
        // Seven slots: the root at 0, the include at 1, and five views with ids at 2 to 6.
        sIncludes = new IncludedLayouts(7);
        // Registers the include under the root view, whose slot is 0, with the name
        // item_lesson_date so mapping can build the child binding at slot 1.
        sIncludes.setIncludes(0, new String[]{"item_lesson_date"}, includeIndexes, includeLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_lesson_change_content, 2);
        sViewsWithIds.put(R.id.item_lesson_change_title, 3);
        sViewsWithIds.put(R.id.item_lesson_change_line, 4);
        sViewsWithIds.put(R.id.item_lesson_change_time_before, 5);
        sViewsWithIds.put(R.id.item_lesson_change_time_after, 6);
    }

    public ItemLessonChangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class to track one observed local field, id 0, which is the
        // included binding handled in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (ConstraintLayout) bindings[2];
        this.itemLessonDate = (ItemLessonDateBinding) bindings[1];
        // Links the included binding to this one as its container, and executeBindings below
        // drives it through executeBindingsOn.
        setContainedBinding(this.itemLessonDate);
        this.line = (TextView) bindings[4];
        this.timeAfter = (TextView) bindings[6];
        this.timeBefore = (TextView) bindings[5];
        this.title = (TextView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit 2L; a later change in the child ORs in 1L, which
            // gives 3L until executeBindings resets it to 0L.
            this.mDirtyFlags = 2L;
        }

        // Invalidates the child as well, so a full refresh of this item also refreshes the date
        // part.
        this.itemLessonDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags first and falls back to the child, so a pending
            // child alone is enough to make this return true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.itemLessonDate.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so that both bindings follow one lifecycle.
        this.itemLessonDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeItemLessonDate((ItemLessonDateBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemLessonDate(ItemLessonDateBinding ItemLessonDate, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the child marks this binding dirty, by setting bit 1L; other
            // field ids leave the flags as they are and return false.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock before running the child, so changes that arrive while
        // the child executes set fresh bits.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Executes the included binding in the same pass, so its pending work is done whenever
        // this binding runs.
        executeBindingsOn(this.itemLessonDate);
    }

    @NonNull
    public static ItemLessonChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the caller's parent; the cast depends on this layout id resolving to this
        // class.
        return (ItemLessonChangeBinding) DataBindingUtil.inflate(inflater, R.layout.item_lesson_change, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLessonChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and constructs through bind, which also builds the included
        // child.
        return bind(inflater.inflate(R.layout.item_lesson_change, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLessonChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly the item_lesson_change marker tag; any other value, null
        // included, throws.
        if (!"layout/item_lesson_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemLessonChangeBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id while storing nothing.
        return true;
    }
}
