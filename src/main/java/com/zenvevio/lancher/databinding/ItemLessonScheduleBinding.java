/*
 * Gives typed access to the views of an item_lesson_schedule row and nests an item_lesson_date
 * binding named scheduleItem. Unlike a root-level include, that binding sits inside an inner
 * ConstraintLayout (slot 1), and scheduleItem occupies slot 2 of the 7-slot array that mapBindings
 * fills. One flag word, guarded by synchronized(this), records a full invalidation (bit 1) or a
 * change from scheduleItem (bit 0). executeBindings clears the flags and forwards the pass to
 * scheduleItem.
 */
package com.zenvevio.lancher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ItemLessonScheduleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout           content;
    @Nullable
    public final ItemLessonDateBinding      scheduleItem;
    @NonNull
    public final TextView                   line;
    @NonNull
    public final RecyclerView               recyclerView;
    @NonNull
    public final TextView                   title;
    private long    dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ConstraintLayout container;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The parent index is 1, the container, not the root; the item_lesson_date binding is
        // placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"item_lesson_date"}, new int[]{2}, new int[]{R.layout.item_lesson_date});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are located by ID. For example, R.id.item_lesson_schedule_rv maps to slot
        // 6, which becomes recyclerView.
        sViewsWithIds.put(R.id.item_lesson_schedule_content, 3);
        sViewsWithIds.put(R.id.item_lesson_schedule_title, 4);
        sViewsWithIds.put(R.id.item_lesson_schedule_line, 5);
        sViewsWithIds.put(R.id.item_lesson_schedule_rv, 6);
    }

    public ItemLessonScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, index 0, which is scheduleItem.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (ConstraintLayout)bindings[3];
        this.scheduleItem = (ItemLessonDateBinding)bindings[2];
        // Links scheduleItem to this binding so its rebind requests and field changes come here.
        this.setContainedBinding(this.scheduleItem);
        this.line = (TextView)bindings[5];
        this.recyclerView = (RecyclerView)bindings[6];
        this.title = (TextView)bindings[4];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the root's marker tag after mapping, so bind on this same view would now throw.
        this.rootLayout.setTag(null);
        // The container has no entry in sViewsWithIds, so mapping locates it by its tag; its tag
        // is then cleared like the root's.
        this.container = (ConstraintLayout)bindings[1];
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 replaces any pending bits; scheduleItem is invalidated next, so both levels
            // rebind.
            this.dirtyFlags = 2L;
        }

        this.scheduleItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // This branch runs only when the local flags are zero, so the answer depends on
        // scheduleItem alone.
        return this.scheduleItem.hasPendingBindings()?true:false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the nested binding.
        this.scheduleItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Only local id 0 exists, and it is dispatched with the changed object cast back
                // to ItemLessonDateBinding.
                return this.onChangeScheduleItem((ItemLessonDateBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeScheduleItem(ItemLessonDateBinding ScheduleItem, int fieldId) {
        // A fieldId other than 0 is reported as unhandled, and no bit is set.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            // Resets under the lock, so a concurrent onChangeScheduleItem either lands before the
            // reset or sets bit 0 for the next pass.
            this.dirtyFlags = 0L;
        }

        // Runs the nested binding's pending work; this class sets no view values itself.
        executeBindingsOn(this.scheduleItem);
    }

    @NonNull
    public static ItemLessonScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemLessonScheduleBinding)DataBindingUtil.inflate(inflater, R.layout.item_lesson_schedule, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLessonScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root through bind.
        return bind(inflater.inflate(R.layout.item_lesson_schedule, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLessonScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, causes a RuntimeException.
        if(!"layout/item_lesson_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemLessonScheduleBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
