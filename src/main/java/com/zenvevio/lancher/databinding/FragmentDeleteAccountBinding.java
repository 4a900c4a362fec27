/*
 * Gives typed access to the delete-account screen's views and drives the included title bar's
 * binding along with its own. inflate and bind both lead to the constructor. There mapBindings
 * fills seven slots: root, title bar binding, number text, password field, eye icon, clear icon
 * and submit button. The layout has no variables, so a rebind only resets the dirty flag and
 * passes work on to the title bar. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * touch this binding first and the title bar second.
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
 * Binds fragment_delete_account: an included title bar, the number, the password with its eye and clear buttons, and submit.
 */
public class FragmentDeleteAccountBinding extends ViewDataBinding {
    /**
     * One entry per binding slot, seven in all, with the title bar include occupying slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title_bar include lives under the root in slot 0, and its binding is stored in slot
        // 1. The plain views therefore take slots 2 to 6.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which bindings[] index each view is read from in the
        // constructor.
        sViewsWithIds.put(R.id.mobile_text, 2);
        sViewsWithIds.put(R.id.password_input, 3);
        sViewsWithIds.put(R.id.password_eye, 4);
        sViewsWithIds.put(R.id.clear_password_button, 5);
        sViewsWithIds.put(R.id.submit_button, 6);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Every forwarding method below calls into this without a null check, so the title_bar include
     * must be present in the layout.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView mobileText;
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.ImageView passwordEye;
    @NonNull
    public final android.widget.ImageView clearPasswordButton;
    @NonNull
    public final android.widget.Button submitButton;
    /**
     * All bits are set at start, so hasPendingBindings is true before anything runs. invalidateAll
     * later sets only bit 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentDeleteAccountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count passed here sizes the base class's array of observed local fields.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root once mapBindings has consumed it.
        rootLayout.setTag(null);
        titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the title bar's container, so the child's rebind requests are handled
        // by this binding.
        setContainedBinding(titleBar);
        mobileText = (android.widget.TextView) bindings[2];
        passwordInput = (android.widget.EditText) bindings[3];
        passwordEye = (android.widget.ImageView) bindings[4];
        clearPasswordButton = (android.widget.ImageView) bindings[5];
        submitButton = (android.widget.Button) bindings[6];
        // Stores this binding on the root so DataBindingUtil can map the view back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The child is marked dirty too, so the one rebind scheduled next also refreshes the title
        // bar.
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
        // Reports true while the title bar still has work, since this binding's executeBindings is
        // what runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Sets the owner on this binding first, then on the title bar, so both observe the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Carries out the title bar's pending work inside this pass, once this binding's flag has
        // been reset.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for the layout. If attachToRoot is
        // true and root is given, the inflated view is added to root.
        return (FragmentDeleteAccountBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then runs the tag check in bind before building the
        // binding.
        return bind(inflater.inflate(R.layout.fragment_delete_account, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDeleteAccountBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeleteAccountBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact marker is accepted. A null tag or another layout's
        // marker throws, with the tag it found in the message.
        if (!"layout/fragment_delete_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDeleteAccountBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, even though no value is kept.
        return true;
    }
}
