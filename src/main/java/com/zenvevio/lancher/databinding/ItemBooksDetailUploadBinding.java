/*
 * Wraps one list-item layout, giving typed access to a checkbox and three texts (index, track name
 * and detailTvChpoCount) under a constraint root. The static inflate or bind methods confirm the
 * layout tag, then the constructor maps the tree into a 5-slot array once and queues a first bind.
 * With no includes and no observed fields, the lock-guarded dirty flag is set only by
 * invalidateAll and cleared by executeBindings.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ItemBooksDetailUploadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CheckBox detailCbTrack;
    @NonNull
    public final TextView detailTvChpoCount;
    @NonNull
    public final TextView detailTvIndex;
    @NonNull
    public final TextView detailTvTrackName;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root. Slots 1 to 4 are these views in listed order, so the array has 5
        // entries.
        sViewsWithIds.put(R.id.detail_tv_index, 1);
        sViewsWithIds.put(R.id.detail_tv_track_name, 2);
        sViewsWithIds.put(R.id.detail_tv_chpo_count, 3);
        sViewsWithIds.put(R.id.detail_cb_track, 4);
    }

    public ItemBooksDetailUploadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // There are no observed local fields, so onFieldChange never has a field to handle.
        super(bindingComponent, view, 0);
        Object[] views = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        // Slot 4 must be a CheckBox at that id, or the cast fails during construction.
        this.detailCbTrack = (CheckBox) views[4];
        this.detailTvChpoCount = (TextView) views[3];
        this.detailTvIndex = (TextView) views[1];
        this.detailTvTrackName = (TextView) views[2];
        this.rootLayout = (ConstraintLayout) views[0];
        // The layout marker tag is removed from the root once mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Queues the first bind, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks a full rebind; requestRebind then schedules the pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed together under the lock. No views are updated, because the
        // layout binds no expressions.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemBooksDetailUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBooksDetailUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This path passes the parent through, so the item's root can take the parent's layout
        // params. It attaches only when attachToRoot is true.
        return (ItemBooksDetailUploadBinding) DataBindingUtil.inflate(inflater, R.layout.item_books_detail_upload, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBooksDetailUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBooksDetailUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach gives the root no container layout params
        // before the tag check.
        return bind(inflater.inflate(R.layout.item_books_detail_upload, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBooksDetailUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBooksDetailUploadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is guarded by the tag. A view inflated from another layout makes bind throw.
        if ("layout/item_books_detail_upload_0".equals(view.getTag())) {
            return new ItemBooksDetailUploadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; nothing is stored.
        return true;
    }
}
