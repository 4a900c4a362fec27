/*
 * Binds the fragment_remind_change_pwd layout, a root LinearLayout with three views that have ids,
 * to typed fields, and holds no data of its own. A static inflate or bind call checks the root
 * tag. The constructor then maps the views into a four-slot array through the id table and
 * schedules one rebind. mDirtyFlags has a single bit, 1, for a full rebind, and a rebind only
 * clears it, since no fields are observed and no values are bound.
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

public class FragmentRemindChangePwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView ensureButton;
    @NonNull
    public final LinearLayout networkDetectionLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Guarded by this object's lock after construction; 1 means a full rebind is pending and 0
     * means clean.
     */
    private long mDirtyFlags;

    static {
        // Field names differ from ids: R.id.cancel fills cancelButton, R.id.ensure fills
        // ensureButton and R.id.ll_network_detection_layout fills networkDetectionLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_network_detection_layout, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.ensure, 3);
    }

    public FragmentRemindChangePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root at 0 plus the three ids. A view of the wrong type at one of these
        // ids makes its cast below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelButton = (TextView)bindings[2];
        this.ensureButton = (TextView)bindings[3];
        this.networkDetectionLayout = (LinearLayout)bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the layout marker tag once mapping has used it; setRootTag then ties this binding
        // to the view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the initial -1 with 1 and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag bit rather than ORing it in; there is no other bit to keep.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole rebind; no view properties are written.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentRemindChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRemindChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_remind_change_pwd and returns its binding; root and
        // attachToRoot act as they do in LayoutInflater.
        return (FragmentRemindChangePwdBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_remind_change_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRemindChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRemindChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout parameters are not applied; bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_remind_change_pwd, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRemindChangePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRemindChangePwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws; the message appends the tag it found.
        if (!"layout/fragment_remind_change_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentRemindChangePwdBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports any variable id as handled.
        return true;
    }
}
