/*
 * Holds the views of an item_lesson_evaluation row as typed fields and nests an item_lesson_date
 * binding, exposed as date. The constructor maps the view tree once into an 11-slot array: slot 0
 * is the root, slot 1 is the date binding, and slots 2 to 10 come from the view IDs registered in
 * the static block. Change tracking uses one flag word that invalidateAll, onChangeDate and
 * executeBindings share under synchronized(this). Each pass only runs the date binding's pending
 * work, because this class assigns no view values of its own.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ItemLessonEvaluationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout           content;
    @NonNull
    public final ImageView                  avatar;
    @NonNull
    public final TextView                   contentLine1;
    @NonNull
    public final TextView                   contentLine2;
    @NonNull
    public final TextView                   contentName;
    @NonNull
    public final TextView                   contentTime;
    @NonNull
    public final TextView                   contentTitle;
    @NonNull
    public final TextView                   contentType;
    @NonNull
    public final TextView                   contentView;
    @Nullable
    public final ItemLessonDateBinding      date;
    private long     dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits directly under the root (slot 0); its layout name is item_lesson_date,
        // and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"item_lesson_date"}, new int[]{1}, new int[]{R.layout.item_lesson_date});
        sViewsWithIds = new SparseIntArray();
        // Slots follow the registration order. For example,
        // R.id.item_lesson_evaluation_content_avatar maps to slot 5, which the constructor casts
        // to ImageView for avatar.
        sViewsWithIds.put(R.id.item_lesson_evaluation_content, 2);
        sViewsWithIds.put(R.id.item_lesson_evaluation_content_title, 3);
        sViewsWithIds.put(R.id.item_lesson_evaluation_content_line1, 4);
        sViewsWithIds.put(R.id.item_lesson_evaluation_content_avatar, 5);
        sViewsWithIds.put(R.id.item_lesson_evaluation_content_name, 6);
        sViewsWithIds.put(R.id.item_lesson_evaluation_content_type, 7);
        sViewsWithIds.put(R.id.item_lesson_evaluation_content_time, 8);
        sViewsWithIds.put(R.id.item_lesson_evaluation_content_line2, 9);
        sViewsWithIds.put(R.id.item_lesson_evaluation_content_view, 10);
    }

    public ItemLessonEvaluationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observed local field, index 0, which is the date binding.
        super(bindingComponent, root, 1);
        // Starts with every bit set, and invalidateAll at the end of the constructor narrows this
        // to 2.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // content is a separate ConstraintLayout in slot 2 and is distinct from the root in slot
        // 0.
        this.content = (ConstraintLayout)bindings[2];
        this.avatar = (ImageView)bindings[5];
        this.contentLine1 = (TextView)bindings[4];
        this.contentLine2 = (TextView)bindings[9];
        this.contentName = (TextView)bindings[6];
        this.contentTime = (TextView)bindings[8];
        this.contentTitle = (TextView)bindings[3];
        this.contentType = (TextView)bindings[7];
        this.contentView = (TextView)bindings[10];
        this.date = (ItemLessonDateBinding)bindings[1];
        // After this call, changes to the date binding reach this binding's onFieldChange with
        // local id 0.
        this.setContainedBinding(this.date);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's marker tag once mapping is finished, so calling bind again on this
        // view throws.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 means everything is dirty, and bit 0 is kept for changes reported by the date
            // binding.
            this.dirtyFlags = 2L;
        }

        // The date binding is invalidated as well, so its views are refreshed in the same round.
        this.date.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // This is reached only when this binding's own flags are zero.
        return this.date.hasPendingBindings()?true:false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The date binding receives the same owner, so its rebinding follows the same lifecycle.
        this.date.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local id 0 is the only observed field, so every other id falls through and
                // returns false.
                return this.onChangeDate((ItemLessonDateBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDate(ItemLessonDateBinding Date, int fieldId) {
        // Only field id 0 sets bit 0. For example, a call with fieldId 3 returns false and leaves
        // the flags unchanged.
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
            // Clearing the flags under the lock means hasPendingBindings reports false unless the
            // date binding still has work.
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.date);
    }

    @NonNull
    public static ItemLessonEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the layout id, and the result is cast to this class.
        return (ItemLessonEvaluationBinding)DataBindingUtil.inflate(inflater, R.layout.item_lesson_evaluation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLessonEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root through bind so its marker tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_lesson_evaluation, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLessonEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonEvaluationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; any other value, including null, causes a
        // RuntimeException.
        if(!"layout/item_lesson_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemLessonEvaluationBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for every variable id.
        return true;
    }
}
