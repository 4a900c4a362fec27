/*
 * Holds direct references to the root LinearLayout, sample image and button of item_sample, found
 * in one tree walk in the constructor. Both static paths, inflate and bind, end in the
 * constructor. The constructor maps the views, tags the root and marks the single dirty flag; a
 * rebind only clears that flag, because nothing is bound.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvevio.lancher.R;

/**
 * Binds item_sample: a sample picture and the button under it, with no variables of its own.
 */
public class ItemSampleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 belongs to the
        // root, so iv_sample lands at 1 and btn_sample at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_sample, 1);
        sViewsWithIds.put(R.id.btn_sample, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivSample;
    @NonNull
    public final Button btnSample;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 1. A fresh
     * binding therefore reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ItemSampleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is the root plus the two ids above, matching the indices read below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done; setRootTag then records this
        // binding on the view.
        rootLayout.setTag(null);
        ivSample = (ImageView) bindings[1];
        btnSample = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so invalidateAll,
        // hasPendingBindings and executeBindings see one value.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole rebind: hasPendingBindings returns false until
            // invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class from the layout id, so the cast holds for
        // item_sample.
        return (ItemSampleBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_sample, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSampleBinding bind(@NonNull View view) {
        // String.equals with a null tag is false, so an untagged view also throws, e.g. "view tag
        // isn't correct on view:null".
        if (!"layout/item_sample_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSampleBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; the adapter's variables are ignored.
        return true;
    }
}
