/*
 * Resolves the eight id-mapped children of lesson_remind into final fields in one tree walk, so
 * callers fill the card by field access. The constructor maps the views, swaps the root's layout
 * tag for this binding and requests one rebind. Both bind overloads check the root tag first, and
 * the parentless inflate overloads reach the constructor through bind. No value is bound from
 * data, so executeBindings only resets the single dirty bit.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

/**
 * Binding for lesson_remind: one upcoming-lesson card of RemindAdapter (type, teacher, time,
 * countdown, prepare and begin buttons).
 */
public class LessonRemindBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Index plan for mapBindings: remind_text at 1 through begin_button at 8, leaving 0 for
        // the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remind_text, 1);
        sViewsWithIds.put(R.id.lesson_type, 2);
        sViewsWithIds.put(R.id.teacher_avatar, 3);
        sViewsWithIds.put(R.id.teacher_name, 4);
        sViewsWithIds.put(R.id.lesson_time, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.prepare_button, 7);
        sViewsWithIds.put(R.id.begin_button, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView remindText;
    @NonNull
    public final TextView lessonType;
    @NonNull
    public final ImageView teacherAvatar;
    @NonNull
    public final TextView teacherName;
    @NonNull
    public final TextView lessonTime;
    @NonNull
    public final TextView time;
    @NonNull
    public final Button prepareButton;
    @NonNull
    public final Button beginButton;

    public LessonRemindBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots are the root plus eight ids. Each cast below must match the layout's view class
        // at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root carried the layout tag that bind checked; it is cleared now that mapping is
        // finished.
        this.rootLayout.setTag(null);
        this.remindText = (TextView) bindings[1];
        this.lessonType = (TextView) bindings[2];
        this.teacherAvatar = (ImageView) bindings[3];
        this.teacherName = (TextView) bindings[4];
        this.lessonTime = (TextView) bindings[5];
        this.time = (TextView) bindings[6];
        this.prepareButton = (Button) bindings[7];
        this.beginButton = (Button) bindings[8];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so a new binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0 is the lone entry of the flag mapping, so this marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked like the writers, so a caller sees the latest flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is accepted by returning true; no field keeps the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observable field was registered, so all notifications fall through to
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the swap happens under the lock, an invalidateAll arriving after this point
            // keeps its bit and its own rebind request.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static LessonRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LessonRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LessonRemindBinding>inflate(inflater, R.layout.lesson_remind, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LessonRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the resulting view has no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LessonRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind, so the tag check also guards this path.
        return bind(inflater.inflate(R.layout.lesson_remind, null, false), bindingComponent);
    }

    @NonNull
    public static LessonRemindBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LessonRemindBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals "layout/lesson_remind_0" passes. Otherwise, a null tag
        // included, a RuntimeException is thrown before any mapping.
        if (!"layout/lesson_remind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LessonRemindBinding(bindingComponent, view);
    }
}
