/*
 * Wraps an inflated activity_feedback tree, exposing the EditText, the submit Button and the title
 * bar's own binding as public fields. mapBindings fills the slots from the include table and the
 * id map. The constructor casts the slots into fields and links the title bar as a child. Dirty
 * state uses two bits: 0x1 from a title bar change and 0x2 from a full invalidation.
 * executeBindings takes and clears them, then runs the title bar's pending work, because the
 * layout itself binds nothing. The inflate and bind factories reach the constructor only after the
 * root's tag has been checked.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.EditText;

import com.zenvevio.lancher.R;

/**
 * Binds activity_feedback: a root LinearLayout, an included title bar (toolbar), the input and the
 * submit button, with no variables of its own.
 */
public class ActivityFeedbackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title bar include takes slot 1, the input 2 and the button 3, so 4 slots in all.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The input and submit views are matched by resource id, not by a binding tag.
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.submit, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding toolbar;
    @NonNull
    public final EditText input;
    @NonNull
    public final Button submit;
    /**
     * Starts with every bit set, so the binding is pending until invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedbackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot is set aside, which onFieldChange reads as the title bar.
        super(bindingComponent, root, 1);
        // The count 4 must stay equal to the highest slot index plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so calling bind again on this root would throw.
        rootLayout.setTag(null);
        input = (EditText) bindings[2];
        submit = (Button) bindings[3];
        // The casts may come in any order. Only the slot numbers must match the static tables.
        toolbar = (TitleBarBinding) bindings[1];
        // Routes the title bar's rebind requests through this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, apart from the 0x1 bit set by a title bar change.
            // The assignment replaces earlier bits rather than adding to them.
            mDirtyFlags = 2L;
        }
        // Invalidates the child as well, so hasPendingBindings stays true until the child has run
        // too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title bar alone also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    // Any change of the included title bar marks this binding dirty.
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 counts. A notification with id 5, for example, falls through, returns
        // false and leaves mDirtyFlags as it was.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock lets a change during the pass set fresh bits for
            // the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this pass.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityFeedbackBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from activity_feedback.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: any id and value is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }
}
