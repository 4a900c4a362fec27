/*
 * Binds the voice dialog layout, exposing its close text and three device-detection texts (remind,
 * stop and complete) through one mapBindings pass over a 5-slot array. There are no included
 * layouts and no observed fields. The lock-guarded dirty flag is set to 1 by invalidateAll, which
 * the constructor calls, and reset to 0 by executeBindings, which has nothing else to do.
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

public class FragmentVoiceDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView actionDetectionDialogClose;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvDeviceDetectionComplete;
    @NonNull
    public final TextView tvDeviceDetectionRemind;
    @NonNull
    public final TextView tvDeviceDetectionStop;
    /**
     * All bits are set until the constructor's invalidateAll sets it to 1. Only executeBindings
     * sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root. The four id'd texts take slots 1 to 4 in the order listed, and the
        // constructor reads them back by those numbers.
        sViewsWithIds.put(R.id.tv_device_detection_remind, 1);
        sViewsWithIds.put(R.id.tv_device_detection_stop, 2);
        sViewsWithIds.put(R.id.tv_device_detection_complete, 3);
        sViewsWithIds.put(R.id.action_detection_dialog_close, 4);
    }

    public FragmentVoiceDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 0 means there are no observed local fields.
        super(bindingComponent, view, 0);
        // Five is the root plus the four id'd views. A smaller count would leave out the views
        // with higher indexes.
        Object[] views = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.actionDetectionDialogClose = (TextView) views[4];
        this.rootLayout = (LinearLayout) views[0];
        // The root's layout marker tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.tvDeviceDetectionComplete = (TextView) views[3];
        this.tvDeviceDetectionRemind = (TextView) views[1];
        this.tvDeviceDetectionStop = (TextView) views[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single rebind bit under the lock, then asks the library to schedule a pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The value is nonzero from construction until the first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Declines every change report, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are reset under the lock, and no views are updated.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentVoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent to DataBindingUtil, which can apply its layout params and attaches
        // when attachToRoot is true.
        return (FragmentVoiceDialogBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_voice_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentVoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_voice_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentVoiceDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVoiceDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout is wrapped. Any other tag, including null,
        // throws.
        if ("layout/fragment_voice_dialog_0".equals(view.getTag())) {
            return new FragmentVoiceDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id but keeps nothing.
        return true;
    }
}
