/*
 * Wraps an inflated activity_current_song tree, exposing the start button and the title bar's own
 * binding. mapBindings fills three slots from the include table and the id map. The constructor
 * casts those slots into fields and links the title bar as a child binding. Dirty state is a
 * two-bit flag: bit 0x1 is set when the title bar reports a change, and bit 0x2 is set by a full
 * invalidation. executeBindings takes and clears both bits, then runs the title bar's pending
 * work, since this layout has no expressions of its own. The inflate and bind factories only
 * accept a root tagged as this layout.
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
import android.widget.LinearLayout;
import com.zenvevio.lancher.R;

/**
 * Binding for activity_current_song: title bar, the fragment's container and the start button of CurrentSongActivity.
 */
public class ActivityCurrentSongBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the title bar include at 1 and the start button at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits in the root (slot 0), and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[] {"title_bar"},
                new int[] {1},
                new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The start button is matched by id into slot 2.
        sViewsWithIds.put(R.id.btn_start, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding includeTitle;
    @NonNull
    public final Button btnStart;

    public ActivityCurrentSongBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot is set aside, which onFieldChange reads as the title bar.
        super(bindingComponent, root, 1);
        // The count 3 must match the size of sIncludes, or slot 2 would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping, so bind's tag test no longer passes on
        // this view.
        this.rootLayout.setTag(null);
        this.includeTitle = (TitleBarBinding) bindings[1];
        // Makes the title bar's rebind requests route through this binding.
        setContainedBinding(this.includeTitle);
        this.btnStart = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 0x2, the flag the mapping lists for a full invalidation. Because this
                // is an assignment, it also drops a pending 0x1 bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so hasPendingBindings stays true until its own pass runs.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: any id and value is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar. Changes reported from any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onIncludeTitleChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeTitleChanged(TitleBarBinding includeTitle, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which tells the base class to schedule a
        // rebind. Any other id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings now, within this pass.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/


    @NonNull
    public static ActivityCurrentSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCurrentSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCurrentSongBinding>inflate(inflater, R.layout.activity_current_song, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCurrentSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCurrentSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_current_song, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCurrentSongBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCurrentSongBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here, with its actual tag in the message.
        if (!"layout/activity_current_song_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCurrentSongBinding(bindingComponent, view);
    }
}
