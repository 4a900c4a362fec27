/*
 * Exposes the close text of the video dialog layout and its root, found with one mapBindings pass
 * over a 2-slot array. It includes no other layouts and watches no observable fields. Its
 * dirty-flag word only records whether invalidateAll has asked for a rebind, and executeBindings
 * clears it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentVideoDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView actionDetectionDialogClose;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root and slot 1 the close text; mapBindings is sized 2 to match.
        sViewsWithIds.put(R.id.action_detection_dialog_close, 1);
    }

    public FragmentVideoDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero observed local fields, so nothing can reach onFieldChange.
        super(bindingComponent, view, 0);
        Object[] views = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.actionDetectionDialogClose = (TextView) views[1];
        this.rootLayout = (LinearLayout) views[0];
        // The marker tag on the root is cleared after mapping.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag bit this binding uses. It marks a full rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting value of -1, means a bind is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the flags is the whole pass, because the layout binds no expressions.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentVideoDialogBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_video_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root gets no container layout params.
        return bind(inflater.inflate(R.layout.fragment_video_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentVideoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the cast. A view from another layout raises a RuntimeException.
        if ("layout/fragment_video_dialog_0".equals(view.getTag())) {
            return new FragmentVideoDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
