/*
 * Binds the fragment_call_teacher layout: a LinearLayout root holding a mobile text view, an inner
 * layout and cancel and ensure text views, taken by index from a five-slot array that mapBindings
 * fills. With no variables or observed fields, dirtyFlags is the only state and a rebind just
 * clears it. Instances come from the inflate or bind factories, which require the matching root
 * tag.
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
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class CallTeacherFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root, so the four ids take slots 1 to 4, matching the count of five passed
        // to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mobile, 1);
        viewsWithIds.put(R.id.ll_network_detection_layout, 2);
        viewsWithIds.put(R.id.cancel, 3);
        viewsWithIds.put(R.id.ensure, 4);
    }

    /**
     * Begins at all ones so the binding is pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView ensure;
    @NonNull
    public final LinearLayout llNetworkDetectionLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView mobile;

    public CallTeacherFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.cancel = (TextView) bindings[3];
        this.ensure = (TextView) bindings[4];
        this.llNetworkDetectionLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's layout tag once mapping has read it; setRootTag then ties the root to
        // this binding.
        this.rootLayout.setTag(null);
        this.mobile = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen under one lock, so a concurrent invalidateAll is kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for any id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static CallTeacherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CallTeacherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds together and honors attachToRoot.
        return (CallTeacherFragmentBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_call_teacher, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CallTeacherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CallTeacherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the result is never attached; bind then validates the tag.
        return bind(inflater.inflate(R.layout.fragment_call_teacher, null, false), bindingComponent);
    }
    @NonNull
    public static CallTeacherFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CallTeacherFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from a different layout, or one with no tag, fails this check with a
        // RuntimeException.
        if (!"layout/fragment_call_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CallTeacherFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
