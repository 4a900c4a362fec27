/*
 * Holds typed references to the verification layout's views: phone number and password inputs, the
 * get-verify-code and register texts, the error text, the login button and the included title bar.
 * The static factories confirm the root's layout tag before the constructor maps the tree once
 * into an 8-slot array. A lock-guarded dirty-flag word is set by invalidateAll or by a
 * whole-object change in the title bar, and cleared by executeBindings. executeBindings then runs
 * the title bar's bindings, which is the only binding work this layout has.
 */
package com.zenvevio.lancher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentVerificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView errorMsg;
    @NonNull
    public final TextView getVerifyCode;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final TextView register;
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * All bits are set until the constructor's invalidateAll, which sets the value 2. A title bar
     * change ORs in 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eight slots: 0 is the root frame, 1 is the included title bar and 2 to 7 are the six
        // id'd views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register, 2);
        sViewsWithIds.put(R.id.phoneNumber, 3);
        sViewsWithIds.put(R.id.password, 4);
        sViewsWithIds.put(R.id.get_verify_code, 5);
        sViewsWithIds.put(R.id.error_msg, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
    }

    public FragmentVerificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observed local field, id 0, the title bar binding.
        super(bindingComponent, view, 1);
        Object[] views = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) views[7];
        this.errorMsg = (TextView) views[6];
        this.getVerifyCode = (TextView) views[5];
        this.rootLayout = (FrameLayout) views[0];
        // Removes the layout marker tag from the root once mapping has used it.
        this.rootLayout.setTag(null);
        this.password = (EditText) views[4];
        this.phoneNumber = (EditText) views[3];
        this.register = (TextView) views[2];
        this.titleBar = (TitleBarBinding) views[1];
        setContainedBinding(this.titleBar);
        setRootTag(view);
        // Schedules the first bind, so the views are treated as pending until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The title bar keeps its own flags, so it is invalidated as well.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while either this binding or the title bar still has work queued.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title bar so that the included layout follows the same
        // lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (field id 0) counts. For example, flags of 0 become 1, and
        // hasPendingBindings then reports true.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and reset in one locked step, so a concurrent change is never
        // cleared without being seen.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the single-argument inflate, this path passes the parent to DataBindingUtil, so
        // the root can take the parent's layout params and is attached when attachToRoot is true.
        return (FragmentVerificationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_verification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_verification, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout, or with no tag, throws instead of being cast.
        if ("layout/fragment_verification_0".equals(view.getTag())) {
            return new FragmentVerificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }
}
