/*
 * Binds the activity_simple_notification layout to typed fields: a ConstraintLayout root, an
 * included title bar binding, a SmartRefreshLayout and a RecyclerView. The static tables tell
 * mapBindings which slot each view goes into, and the constructor casts those slots into fields.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * title bar binding. Dirty state is one flag word guarded by the instance lock; executeBindings
 * clears it and then runs the title bar's pending work. Every static inflate and bind overload
 * ends in the constructor.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvevio.lancher.R;

public class ActivitySimpleNotificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 holds one include tagged "title_bar", stored at slot 1 and inflated from
        // R.layout.title_bar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // smartRefreshLayout goes to slot 2 and rv_notifications to slot 3; the constructor reads
        // these indexes back, so they and the cast types must stay in step.
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.rv_notifications, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final RecyclerView notificationList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Bit 0x1 means the title bar reported a change and bit 0x2 means a full rebind was requested;
     * the initial -1 sets every bit until the constructor's invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;

    public ActivitySimpleNotificationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, is the number of observed local fields; field id 0 is the title
        // bar handled in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout marker from the root's tag, so calling bind again on the same view
        // fails the tag check and throws with a null tag.
        rootLayout.setTag(null);
        notificationList = (RecyclerView) bindings[3];
        refreshLayout = (SmartRefreshLayout) bindings[2];
        titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar binding to this one as its parent binding.
        setContainedBinding(titleBar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole word with the full-rebind bit, dropping a pending 0x1 because a
            // full rebind covers it.
            mDirtyFlags = 2L;
        }
        // The title bar is invalidated outside the lock, so its own locking is never nested inside
        // this one.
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
        // Pending work in the title bar counts as pending here, so this returns true even when
        // this binding's own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the title bar observes with the owner this binding uses.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled; any other id returns false and no rebind
        // is requested.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    // Any change of the included title bar marks this binding dirty.
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 from the title bar sets bit 0x1 and returns true; any other field id
        // returns false.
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
            // The flags are read and cleared in one locked step, so a change arriving during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No views here are bound to expressions, so the only work is running the title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivitySimpleNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding for the inflated root, attaching it to root
        // only when attachToRoot is true.
        return (ActivitySimpleNotificationBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_simple_notification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySimpleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so layout_ attributes on the root that
        // depend on a parent are not applied.
        return bind(inflater.inflate(R.layout.activity_simple_notification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySimpleNotificationBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleNotificationBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_simple_notification_0"; any other tag,
        // including null, throws a RuntimeException naming the tag found.
        if (!"layout/activity_simple_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySimpleNotificationBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }
}
