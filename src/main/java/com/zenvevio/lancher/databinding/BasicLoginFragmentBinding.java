/*
 * Binds the fragment_basiclogin layout: a FrameLayout root, an included title_bar binding, phone
 * and password fields, a login button and several tappable text and image views, each taken by
 * index from an eleven-slot array filled by mapBindings. dirtyFlags uses bit 0x1 for a change
 * reported by the title bar and 0x2 for a full invalidation, read and cleared under the instance
 * lock. Invalidation, pending checks, the lifecycle owner and rebinds each also reach the nested
 * title bar binding, so both stay in step. The static factories check the root tag before
 * constructing.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class BasicLoginFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Eleven slots: 0 is the root, 1 the title_bar include found inside the root, and 2 to 10
        // the id-mapped views below.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.allowed_to_login, 2);
        viewsWithIds.put(R.id.phoneNumber, 3);
        viewsWithIds.put(R.id.password, 4);
        viewsWithIds.put(R.id.look_pwd, 5);
        viewsWithIds.put(R.id.reset, 6);
        viewsWithIds.put(R.id.btn_login, 7);
        viewsWithIds.put(R.id.error_and_retry, 8);
        viewsWithIds.put(R.id.forget_pwd, 9);
        viewsWithIds.put(R.id.code_login, 10);
    }

    /**
     * Starts as all ones, so the new binding is pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView allowedToLogin;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView codeLogin;
    @NonNull
    public final TextView errorAndRetry;
    @NonNull
    public final TextView forgetPwd;
    @NonNull
    public final ImageView lookPwd;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final ImageView reset;
    @Nullable
    public final TitleBarBinding titleBar;

    public BasicLoginFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the title bar binding registered below.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.allowedToLogin = (TextView) bindings[2];
        this.btnLogin = (Button) bindings[7];
        this.codeLogin = (TextView) bindings[10];
        this.errorAndRetry = (TextView) bindings[8];
        this.forgetPwd = (TextView) bindings[9];
        this.lookPwd = (ImageView) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.password = (EditText) bindings[4];
        this.phoneNumber = (EditText) bindings[3];
        this.reset = (ImageView) bindings[6];
        // The include occupies slot 1; setContainedBinding hooks it up so its events arrive as
        // local field 0.
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags with 0x2, dropping any 0x1 bit, since a full rebind covers
                // it.
                dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts even when this binding's own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Worked case: the title bar reports fieldId 0, flags go from 0x0 to 0x1 and true is returned;
     * other fieldIds leave the flags untouched and return false.
     */
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing happen in one locked block, so no flag set meanwhile is lost;
            // such flags wait for the next pass.
            this.dirtyFlags = 0;
        }
        // Makes the included title bar run its pending bindings as part of this pass.
        executeBindingsOn(titleBar);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static BasicLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasicLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BasicLoginFragmentBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_basiclogin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BasicLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasicLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_basiclogin, null, false), bindingComponent);
    }
    @NonNull
    public static BasicLoginFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BasicLoginFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag means the view did not come from fragment_basiclogin, and
        // construction is refused with a RuntimeException.
        if (!"layout/fragment_basiclogin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BasicLoginFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
