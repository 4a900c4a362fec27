/*
 * Wraps the activity_delete_account tree, whose root FrameLayout holds four ViewStubs. Each stub
 * is exposed through a ViewStubProxy, so callers inflate only the step they need. mapBindings
 * finds the stubs by id into slots 1 to 4. The constructor wraps each stub and points it back at
 * this binding. The binding has no variables, observed fields or included layouts, so its rebind
 * cycle only sets and clears a dirty flag, and the inflate and bind factories check the root's tag
 * before construction.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevio.lancher.R;

/**
 * Binds activity_delete_account: the four steps of deleting the account, each a view stub (paid user notice, confirm, verification code, done).
 */
public class ActivityDeleteAccountBinding extends ViewDataBinding {
    /**
     * No includes, so the four stubs are all located by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 follow the order of the steps; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paid_user_stub, 1);
        sViewsWithIds.put(R.id.confirm_delete_stub, 2);
        sViewsWithIds.put(R.id.verify_code_stub, 3);
        sViewsWithIds.put(R.id.delete_success_stub, 4);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.databinding.ViewStubProxy paidUserStub;
    @NonNull
    public final android.databinding.ViewStubProxy confirmDeleteStub;
    @NonNull
    public final android.databinding.ViewStubProxy verifyCodeStub;
    @NonNull
    public final android.databinding.ViewStubProxy deleteSuccessStub;
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeleteAccountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four stubs.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that bind checked, so calling bind again on this root would throw.
        rootLayout.setTag(null);
        // A ViewStub leaves the tree once inflated, so the proxy is the handle callers keep using
        // afterwards.
        paidUserStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[1]);
        // Gives the proxy its parent binding, so a view inflated from the stub is bound with this
        // binding's component.
        paidUserStub.setContainingBinding(this);
        confirmDeleteStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        confirmDeleteStub.setContainingBinding(this);
        verifyCodeStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]);
        verifyCodeStub.setContainingBinding(this);
        deleteSuccessStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[4]);
        deleteSuccessStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the dirty flag is set, since there is no child binding to invalidate.
            mDirtyFlags = 1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view here is bound from data, so a pass only marks the binding clean. Stub contents
        // are not touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDeleteAccountBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_delete_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_delete_account, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here, with its actual tag in the message.
        if (!"layout/activity_delete_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeleteAccountBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: any id and value is reported as accepted.
        return true;
    }
}
