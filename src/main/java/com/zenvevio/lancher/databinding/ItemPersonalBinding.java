/*
 * Maps the personal-list row's views: a left icon and label, a dot view, and a right-hand text and
 * arrow, all in a ConstraintLayout root. The constructor asks mapBindings for six slots, clears
 * the root's marker tag, records the binding on the root and marks it dirty. No variables or
 * includes are declared, so a rebind pass only clears the dirty flag. Callers set the views'
 * contents directly.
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
 * Binds item_personal, the row of PersonalItem: left icon and text, right text and arrow, and a dot.
 */
public class ItemPersonalBinding extends ViewDataBinding {
    /**
     * Null because this layout contains no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 5 in the order the constructor reads them; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.view_dot, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvLeft;
    /**
     * A plain View rather than a widget; this is the dot.
     */
    @NonNull
    public final android.view.View viewDot;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.ImageView ivRight;
    /**
     * Starts with all bits set, so the binding reports pending work before any invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemPersonalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, in line with onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Six slots: the root plus five mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Drops the layout marker tag after mapBindings has found the root by it.
        rootLayout.setTag(null);
        ivIcon = (android.widget.ImageView) bindings[1];
        tvLeft = (android.widget.TextView) bindings[2];
        viewDot = (android.view.View) bindings[3];
        tvRight = (android.widget.TextView) bindings[4];
        ivRight = (android.widget.ImageView) bindings[5];
        // Attaches this binding to the root so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Triggers a rebind pass whose executeBindings resets the flag set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for the initial -1 or the bit from invalidateAll, until a pass clears it.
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
        // The whole pass is resetting the flag, under the same lock invalidateAll takes.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding class registered for item_personal; the cast relies on
        // it being this class.
        return (ItemPersonalBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_personal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then passes the view through bind for validation.
        return bind(inflater.inflate(R.layout.item_personal, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPersonalBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this marker exactly; otherwise, including when it is null, a
        // RuntimeException reports the tag found.
        if (!"layout/item_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPersonalBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, yet nothing is stored.
        return true;
    }
}
