/*
 * Binds the fragment_single layout's header, back and register controls, phone number field, error
 * text, login button, policy text and background image to typed fields. There are no includes:
 * each view is found by id into a 9-slot array, with the FrameLayout root kept private at slot 0.
 * No field is observed, so only an invalidate bit is tracked, and executeBindings clears it
 * without setting any view value. inflate and bind build instances once the root's layout tag is
 * confirmed.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentSingleBinding extends ViewDataBinding {
    /**
     * This is null because no include tags appear in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eight views are placed by id into slots 1 to 8; every slot number must be unique and
        // below the count of 9 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.register, 3);
        sViewsWithIds.put(R.id.phoneNumber, 4);
        sViewsWithIds.put(R.id.error_msg, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.privacy_policy, 7);
        sViewsWithIds.put(R.id.iv_bg, 8);
    }
    // views
    @NonNull
    public final ImageView back;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView errorMsg;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final TextView register;
    @NonNull
    public final RelativeLayout title;

    public FragmentSingleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so changes never reach a case in onFieldChange.
        super(bindingComponent, root, 0);
        // The 9 slots are the root plus the eight id-mapped views from the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.btnLogin = (Button) bindings[6];
        this.errorMsg = (TextView) bindings[5];
        this.ivBg = (ImageView) bindings[8];
        this.frameLayout = (FrameLayout) bindings[0];
        // The root's binding tag is cleared after mapping; the id-mapped views were never given
        // one.
        this.frameLayout.setTag(null);
        this.phoneNumber = (EditText) bindings[4];
        this.privacyPolicy = (TextView) bindings[7];
        this.register = (TextView) bindings[3];
        this.title = (RelativeLayout) bindings[1];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Everything is marked stale with the one bit this class defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means only a nonzero flag word, since there are no child bindings to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock; this layout has no bound values to apply
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        no flag mapping
    flag mapping end*/
    @NonNull
    public static FragmentSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the global default component from DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent, if any, lends layout params, and attachToRoot decides whether the view is
        // added to it.
        return (FragmentSingleBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_single, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then checks the result in bind.
        return bind(inflater.inflate(R.layout.fragment_single, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSingleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSingleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root missing this layout's exact tag causes a RuntimeException, so a view from another
        // layout cannot be bound here.
        if (!"layout/fragment_single_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSingleBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id gets true back and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }
}
