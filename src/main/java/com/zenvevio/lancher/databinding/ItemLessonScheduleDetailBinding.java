/*
 * Exposes the seven child views of an item_lesson_schedule_detail row as typed fields, with no
 * includes and no observed fields. mapBindings fills an 8-slot array in which slot 0 is the root
 * RelativeLayout and slots 1 to 7 come from the IDs registered in the static block. The flag word
 * therefore only records whether a pass is pending: invalidateAll sets it, and executeBindings
 * clears it. The static inflate and bind methods create instances, and bind checks the root's
 * marker tag first.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ItemLessonScheduleDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView                      avatar;
    @NonNull
    public final TextView                       expand;
    @NonNull
    public final TextView                       hide;
    @NonNull
    public final TextView                       line;
    @NonNull
    public final TextView                       name;
    @NonNull
    public final TextView                       time;
    @NonNull
    public final TextView                       type;
    private long     dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Slots follow the registration order. For example,
        // R.id.item_lesson_schedule_detail_expand maps to slot 6 for expand, and ..._hide maps to
        // slot 7 for hide.
        sViewsWithIds.put(R.id.item_lesson_schedule_detail_avatar, 1);
        sViewsWithIds.put(R.id.item_lesson_schedule_detail_name, 2);
        sViewsWithIds.put(R.id.item_lesson_schedule_detail_type, 3);
        sViewsWithIds.put(R.id.item_lesson_schedule_detail_time, 4);
        sViewsWithIds.put(R.id.item_lesson_schedule_detail_line, 5);
        sViewsWithIds.put(R.id.item_lesson_schedule_detail_expand, 6);
        sViewsWithIds.put(R.id.item_lesson_schedule_detail_hide, 7);
    }

    public ItemLessonScheduleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so onFieldChange is never given an index it handles.
        super(bindingComponent, root, 0);
        // Starts with all bits set, and invalidateAll at the end of the constructor narrows it to
        // 1.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatar = (ImageView)bindings[1];
        this.expand = (TextView)bindings[6];
        this.hide = (TextView)bindings[7];
        this.line = (TextView)bindings[5];
        this.name = (TextView)bindings[2];
        this.time = (TextView)bindings[4];
        this.type = (TextView)bindings[3];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the root's marker tag after mapping, so a later bind on this view throws.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the single bit and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, because there is no nested binding to track.
            this.dirtyFlags = 1L;
        }

        // Schedules executeBindings rather than running it on the spot.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // With no nested binding, a zero flag word means nothing is pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has only a default branch, so every change returns false.
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            // The pass only clears the flag, because no view values are bound here.
            this.dirtyFlags = 0L;
        }

    }

    @NonNull
    public static ItemLessonScheduleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonScheduleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the layout id, and the result is cast to this class.
        return (ItemLessonScheduleDetailBinding)DataBindingUtil.inflate(inflater, R.layout.item_lesson_schedule_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLessonScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonScheduleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the new root to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_lesson_schedule_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLessonScheduleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonScheduleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares against this exact marker; a null or different tag throws a RuntimeException
        // that shows the tag's value.
        if(!"layout/item_lesson_schedule_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemLessonScheduleDetailBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and the value is dropped, returning true.
        return true;
    }
}
