/*
 * Builds the binding tree for activity_message_center. The root LinearLayout holds four included
 * layouts: a title_bar and three separate line_in_message_center copies, each with its own child
 * binding. The constructor takes them from slots 1 to 4 and registers each as a contained binding.
 * Invalidation, pending checks, the lifecycle owner and executeBindings all forward to the four
 * children in the same order. A change reported by a child sets that child's bit in mDirtyFlags.
 * Bits 0x1 to 0x8 track the children, and 0x10 forces a full rebind.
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

import com.zenvevio.lancher.R;

/**
 * Binding for activity_message_center: the title bar and the three message rows (schedule,
 * change, evaluation) that MessageCenterActivity fills.
 */
public class ActivityMessageCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root plus four includes, none of them mapped by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // All four includes sit directly in the root (index 0) and fill slots 1 to 4 in order. The
        // same layout used three times still yields three distinct bindings.
        sIncludes.setIncludes(0, new String[] {"title_bar",
                        "line_in_message_center",
                        "line_in_message_center",
                        "line_in_message_center"},
                new int[] {1, 2, 3, 4},
                new int[] {R.layout.title_bar,
                        R.layout.line_in_message_center,
                        R.layout.line_in_message_center,
                        R.layout.line_in_message_center});
        // Null because every non-root entry here is an include.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    public final LineInMessageCenterBinding line2;
    @Nullable
    public final LineInMessageCenterBinding line3;
    @Nullable
    public final LineInMessageCenterBinding line4;

    public ActivityMessageCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observed local fields, numbered 0 to 3 in the order titleBar, line2, line3, line4,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Each setContainedBinding call makes this binding the parent of that child, so the
        // child's rebind requests come through here.
        setContainedBinding(this.titleBar);
        // line2, line3 and line4 are taken from slots 2, 3 and 4.
        this.line2 = (LineInMessageCenterBinding) bindings[2];
        setContainedBinding(this.line2);
        this.line3 = (LineInMessageCenterBinding) bindings[3];
        setContainedBinding(this.line3);
        this.line4 = (LineInMessageCenterBinding) bindings[4];
        setContainedBinding(this.line4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is the full-rebind flag. The four child bits are left clear because each
                // child is invalidated directly below.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        line2.invalidateAll();
        line3.invalidateAll();
        line4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order after this binding's own flags. The first child with
        // pending work ends the search with true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (line2.hasPendingBindings()) {
            return true;
        }
        if (line3.hasPendingBindings()) {
            return true;
        }
        if (line4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner reaches every child, so all included layouts share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        line2.setLifecycleOwner(lifecycleOwner);
        line3.setLifecycleOwner(lifecycleOwner);
        line4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id: 0 is the title and 1 to 3 are the message lines. An
        // id outside 0 to 3 returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
            case 1 :
                return onLine2Changed((LineInMessageCenterBinding) object, fieldId);
            case 2 :
                return onLine3Changed((LineInMessageCenterBinding) object, fieldId);
            case 3 :
                return onLine4Changed((LineInMessageCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(TitleBarBinding titleBar, int fieldId) {
        // fieldId 0 means the whole child changed. It sets bit 0x1, so 0x10 becomes 0x11; any
        // other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLine2Changed(LineInMessageCenterBinding line2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLine3Changed(LineInMessageCenterBinding line3, int fieldId) {
        // The same rule applies for line3 with bit 0x4: after invalidateAll, the flags go from
        // 0x10 to 0x14.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLine4Changed(LineInMessageCenterBinding line4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step, so a child change arriving during
            // the pass sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        // The children run in the order they were included. This binding itself has no view
        // expressions to apply.
        executeBindingsOn(titleBar);
        executeBindingsOn(line2);
        executeBindingsOn(line3);
        executeBindingsOn(line4);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): line2
        flag 2 (0x4L): line3
        flag 3 (0x8L): line4
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMessageCenterBinding>inflate(inflater, R.layout.activity_message_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_message_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_message_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageCenterBinding(bindingComponent, view);
    }
}
