/*
 * Gives typed access to the views of the fragment_network_dialog layout, six of them found by id
 * plus the root. The constructor maps the inflated tree into seven slots, casts each slot to its
 * widget type and stores it in a public field. The layout has no variables, so invalidateAll and
 * executeBindings only set and clear one flag and never touch a view. Callers get an instance from
 * the inflate or bind helpers; bind rejects a view whose tag does not name this layout.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentNetworkDialogBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with a fixed slot index; slot 0 belongs to the root, so the six ids
     * occupy slots 1 through 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_network_detection_layout, 1);
        sViewsWithIds.put(R.id.iv_network_detection_pic, 2);
        sViewsWithIds.put(R.id.action_detection_dialog_close, 3);
        sViewsWithIds.put(R.id.tv_device_detection_remind, 4);
        sViewsWithIds.put(R.id.tv, 5);
        sViewsWithIds.put(R.id.tv_device_detection_remind1, 6);
    }

    public final TextView actionDetectionDialogClose;
    public final ImageView ivNetworkDetectionPic;
    /**
     * In this layout the id ll_network_detection_layout is a RelativeLayout, while in
     * fragment_need_detection the same id names a LinearLayout, so each binding casts it to its
     * own type.
     */
    public final RelativeLayout llNetworkDetectionLayout;
    private final LinearLayout rootLayout;
    public final TextView tv;
    public final TextView tvDeviceDetectionRemind;
    public final TextView tvDeviceDetectionRemind1;

    /**
     * All bits set at first, so a pending rebind is reported until the constructor's invalidateAll
     * replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentNetworkDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six table entries at 1 to 6. Each cast below must
        // match the widget type in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actionDetectionDialogClose = (TextView) bindings[3];
        this.ivNetworkDetectionPic = (ImageView) bindings[2];
        this.llNetworkDetectionLayout = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping, once the root has been stored.
        this.rootLayout.setTag(null);
        this.tv = (TextView) bindings[5];
        this.tvDeviceDetectionRemind = (TextView) bindings[4];
        this.tvDeviceDetectionRemind1 = (TextView) bindings[6];
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is synchronized, like the read in hasPendingBindings and the take-and-clear in
        // executeBindings, so flag changes made from different threads are not lost.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and resets them to 0 inside the lock. There are no expressions to
        // evaluate, so the copy is not used further.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
    }
    @NonNull
    public static FragmentNetworkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNetworkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This form delegates to DataBindingUtil with this layout's id and casts the result, and
        // it honours attachToRoot for the given parent.
        return (FragmentNetworkDialogBinding)DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.fragment_network_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNetworkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNetworkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The no-parent form inflates detached and then validates the result through bind.
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.fragment_network_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNetworkDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNetworkDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including null,
        // raises a RuntimeException that quotes it.
        if (!"layout/fragment_network_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNetworkDialogBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, because this layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is declined and causes no rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
