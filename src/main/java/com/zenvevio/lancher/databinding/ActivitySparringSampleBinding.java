/*
 * Binds the sparring sample screen to a root frame, a list and the included title bar, and keeps
 * that included binding in step. mapBindings fills three slots from the include and id tables. The
 * constructor casts them, clears the root's layout tag, stores itself on the root and calls
 * invalidateAll. Dirty flags start at -1L and drop to 2 on that call. They gain bit 0x1 when the
 * title bar reports field 0 and return to 0 in executeBindings, which only runs the title bar's
 * pending bindings.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.zenvevio.lancher.R;

/**
 * Binds activity_sparring_sample: a root FrameLayout, the list of samples and an included
 * title bar, with no variables of its own.
 */
public class ActivitySparringSampleBinding extends ViewDataBinding {
    /**
     * Built at declaration so the static block below can fill it right away.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title bar include takes slot 1 and the list slot 2, so 3 slots in all.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // The recycler view is the only id looked up, and it lands in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * -1L has all 64 bits set, so the binding reads as pending until invalidateAll replaces the
     * value with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySparringSampleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, belongs to the title bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (FrameLayout) bindings[0];
        // The layout tag has served its check in bind and is removed.
        rootLayout.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        titleBar = (TitleBarBinding) bindings[1];
        // Registers the include as a child so its rebind requests come through here.
        setContainedBinding(titleBar);
        setRootTag(root);
        // Must follow the field assignments, since it dereferences titleBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the full-refresh bit, and assigning it discards older bits.
            mDirtyFlags = 2L;
        }
        // The title bar is invalidated along with this binding.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the included title bar.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar; other ids return false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    // Any change of the included title bar marks this binding dirty.
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 counts: flags of 2 become 3, and true requests a rebind. Other ids
        // return false.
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
        // Copies and zeroes the flags under one lock, keeping later changes for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions in this layout, the pass consists of running the title bar's
        // bindings.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivitySparringSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySparringSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_sparring_sample and creates the binding, attaching to
        // root only when asked.
        return (ActivitySparringSampleBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_sparring_sample, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySparringSampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySparringSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_sparring_sample, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySparringSampleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySparringSampleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from activity_sparring_sample.
        if (!"layout/activity_sparring_sample_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySparringSampleBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
