/*
 * Gives typed access to the title_bar layout, included as a child binding in slot 1, and six
 * PersonalItem rows in slots 2 to 7. The static bind or inflate methods check the root's tag and
 * call the constructor, which maps the tree once and then flags a full rebind. The page binds no
 * variables of its own, so its dirty flag only marks a requested rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the title bar
 * binding, keeping the two in step.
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
 * Binds fragment_account_security: an included title bar and the rows of the page (password, log upload, agreements, logout, deleting the account).
 */
public class FragmentAccountSecurityBinding extends ViewDataBinding {
    /**
     * Eight entries, to match the bindings array: the root, the title bar and six rows.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // On the root (slot 0), one include tagged "title_bar" goes to slot 1 and is bound as
        // R.layout.title_bar, so slot 1 holds a TitleBarBinding instead of a View.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // The row ids take slots 2 to 7, and each field in the constructor reads the matching
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_change_password, 2);
        sViewsWithIds.put(R.id.item_upload_log, 3);
        sViewsWithIds.put(R.id.item_service_agreement, 4);
        sViewsWithIds.put(R.id.item_privacy, 5);
        sViewsWithIds.put(R.id.item_logout, 6);
        sViewsWithIds.put(R.id.item_delete_account, 7);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final com.zenvevio.lancher.modules.personal.view.PersonalItem itemChangePassword;
    @NonNull
    public final com.zenvevio.lancher.modules.personal.view.PersonalItem itemUploadLog;
    @NonNull
    public final com.zenvevio.lancher.modules.personal.view.PersonalItem itemServiceAgreement;
    @NonNull
    public final com.zenvevio.lancher.modules.personal.view.PersonalItem itemPrivacy;
    @NonNull
    public final com.zenvevio.lancher.modules.personal.view.PersonalItem itemLogout;
    @NonNull
    public final com.zenvevio.lancher.modules.personal.view.PersonalItem itemDeleteAccount;
    /**
     * All bits are set until the constructor's invalidateAll; any non-zero value means a rebind is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountSecurityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable field slots the base class keeps for this binding.
        super(bindingComponent, root, 1);
        // Eight slots cover the root, the included title bar and the six rows.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleBar = (TitleBarBinding) bindings[1];
        // Parents the title bar's binding to this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(titleBar);
        itemChangePassword = (com.zenvevio.lancher.modules.personal.view.PersonalItem) bindings[2];
        itemUploadLog = (com.zenvevio.lancher.modules.personal.view.PersonalItem) bindings[3];
        itemServiceAgreement = (com.zenvevio.lancher.modules.personal.view.PersonalItem) bindings[4];
        itemPrivacy = (com.zenvevio.lancher.modules.personal.view.PersonalItem) bindings[5];
        itemLogout = (com.zenvevio.lancher.modules.personal.view.PersonalItem) bindings[6];
        itemDeleteAccount = (com.zenvevio.lancher.modules.personal.view.PersonalItem) bindings[7];
        setRootTag(root);
        // Flags everything, including the title bar through invalidateAll, before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Without this the title bar would not refresh when the page is invalidated.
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
        // For example, after executeBindings has cleared this binding's flag, a pending change in
        // the title bar still makes this return true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both observe for the same
        // lifespan.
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
        // This binding's flag is cleared first; then the title bar runs its own pending bindings
        // within this pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentAccountSecurityBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_account_security, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; bind then checks the tag before
        // constructing.
        return bind(inflater.inflate(R.layout.fragment_account_security, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAccountSecurityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountSecurityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from fragment_account_security, including an untagged view, throws
        // here rather than failing later in a cast.
        if (!"layout/fragment_account_security_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountSecurityBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
