/*
 * Binds the item_lesson layout, which has a LinearLayout root and twelve views: a FrameLayout, six
 * ImageViews, three TextViews and two Buttons. The constructor maps the tree into a thirteen-slot
 * array using the id table from the static block and copies each slot into its field, so callers
 * can reach the views directly. Each inflate and bind overload reaches the constructor, and bind
 * checks the root tag first. The dirty flags are kept under the object's lock: invalidateAll sets
 * them and requests a rebind, and executeBindings clears them without writing to any view.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ItemLessonBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Sends each of the twelve view ids to one slot from 1 to 12; the slot numbers must be unique
     * and below the array size used in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView bottom;
    @NonNull
    public final Button btnBegin;
    @NonNull
    public final Button btnPrepare;
    @NonNull
    public final ImageView circle;
    @NonNull
    public final ImageView ivFinish;
    @NonNull
    public final TextView lessonTime;
    @NonNull
    public final TextView lessonType;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView teacherAvatar;
    @NonNull
    public final TextView teacherName;
    @NonNull
    public final FrameLayout timeAxle;
    @NonNull
    public final ImageView top;
    @NonNull
    public final ImageView trangle;
    /**
     * Begins at -1L, all bits set, so the binding counts as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.time_axle, 1);
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(R.id.circle, 3);
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(R.id.trangle, 5);
        sViewsWithIds.put(R.id.lesson_time, 6);
        sViewsWithIds.put(R.id.teacher_avatar, 7);
        sViewsWithIds.put(R.id.teacher_name, 8);
        sViewsWithIds.put(R.id.lesson_type, 9);
        sViewsWithIds.put(R.id.btn_prepare, 10);
        sViewsWithIds.put(R.id.btn_begin, 11);
        sViewsWithIds.put(R.id.iv_finish, 12);
    }

    public ItemLessonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots cover the root at 0 and the twelve mapped views at 1 to 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Each cast depends on the view type declared in the layout for that id; a type mismatch
        // there fails here with a ClassCastException.
        this.bottom = (ImageView) bindings[4];
        this.btnBegin = (Button) bindings[11];
        this.btnPrepare = (Button) bindings[10];
        this.circle = (ImageView) bindings[3];
        this.ivFinish = (ImageView) bindings[12];
        this.lessonTime = (TextView) bindings[6];
        this.lessonType = (TextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag has been used by mapBindings and is cleared here; setRootTag then records
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.teacherAvatar = (ImageView) bindings[7];
        this.teacherName = (TextView) bindings[8];
        this.timeAxle = (FrameLayout) bindings[1];
        this.top = (ImageView) bindings[2];
        this.trangle = (ImageView) bindings[5];
        setRootTag(root);
        // Sets the single dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means work is pending, for example 1L after invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; this binding has no values to push into its views.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding for this layout id, and the cast assumes that it is
        // this class.
        return (ItemLessonBinding) DataBindingUtil.inflate(inflater, R.layout.item_lesson, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_lesson, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLessonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLessonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly the item_lesson marker by throwing a
        // RuntimeException that includes the tag.
        if (!"layout/item_lesson_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemLessonBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so it always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
