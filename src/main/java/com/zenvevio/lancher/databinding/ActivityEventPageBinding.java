/*
 * Wraps an inflated activity_event_page tree, exposing the image and the skip text view found by
 * id. mapBindings places them in slots 1 and 2 under the root FrameLayout. The binding has no
 * variables, observed fields or includes. Its rebind cycle only sets and clears a dirty flag, and
 * the factories reject a root whose tag does not name this layout.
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
 * Binds activity_event_page: the event image and the skip button with its count-down.
 */
public class ActivityEventPageBinding extends ViewDataBinding {
    /**
     * No includes, so both views are located by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The image goes to slot 1 and the skip view to slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.skip, 2);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView skip;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityEventPageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots, so onFieldChange is never fed a real field.
        super(bindingComponent, root, 0);
        // The count 3 covers the root plus the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that bind checked, so calling bind a second time on this root
        // would throw.
        rootLayout.setTag(null);
        image = (android.widget.ImageView) bindings[1];
        skip = (android.widget.TextView) bindings[2];
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Nothing is bound from data, so a pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityEventPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEventPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityEventPageBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_event_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEventPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEventPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_event_page, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEventPageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEventPageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here, with its actual tag in the message.
        if (!"layout/activity_event_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventPageBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: any id and value is reported as accepted.
        return true;
    }
}
