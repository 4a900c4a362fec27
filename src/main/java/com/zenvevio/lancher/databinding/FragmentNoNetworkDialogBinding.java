/*
 * Gives typed access to the fragment_no_network_dialog layout, exposing an icon and a help text
 * found by id. Construction maps the tree into three slots, stores the two views, clears the
 * root's marker tag and then marks the binding dirty. The single flag only records that a rebind
 * was requested, because the layout has no expressions to apply. Use the inflate helpers for a
 * fresh view, or bind for an existing root, whose tag is checked against this layout.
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
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentNoNetworkDialogBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives slot 1 to iv_icon and slot 2 to tv_help; slot 0 stays for the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_help, 2);
    }

    public final ImageView ivIcon;
    private final LinearLayout rootLayout;
    public final TextView tvHelp;

    /**
     * Every bit is set initially; the constructor's invalidateAll then reduces it to the one
     * full-rebind flag, 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentNoNetworkDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root and the two mapped ids. A view missing from the layout leaves
        // its slot null, and the cast then stores null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's mapping tag is no longer needed after it has been found and cast.
        this.rootLayout.setTag(null);
        this.tvHelp = (TextView) bindings[2];
        // Records this binding on the root view, so the view can lead back to its binding.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single flag and asks the base class to schedule a rebind. There is nothing
            // to apply, so the rebind only clears the flag.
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
        // Swaps the flags to 0 under the same lock that hasPendingBindings uses, so a caller sees
        // a consistent answer.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
    }
    @NonNull
    public static FragmentNoNetworkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNoNetworkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil with the parent and attach choice; the cast is valid because the
        // layout id belongs to this binding class.
        return (FragmentNoNetworkDialogBinding)DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.fragment_no_network_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNoNetworkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNoNetworkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout detached from any parent and hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.fragment_no_network_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNoNetworkDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNoNetworkDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A RuntimeException is thrown when the tag is not this layout's, for example when the
        // view came from a different layout.
        if (!"layout/fragment_no_network_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNoNetworkDialogBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores none; the layout defines no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always declines and never triggers a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
