/*
 * Binds the fragment_search_tracks layout, under a LinearLayout root, to typed fields for a count
 * panel, error text, refresh container, list, loading indicator and upload button. A static
 * inflate or bind call checks the root tag. The constructor then fills an eight-slot array using
 * the id table, casts each slot to its field and schedules one rebind. The single dirty bit, 1,
 * marks a pending full rebind. executeBindings only clears it, because no fields are observed and
 * no values are bound.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.zenvevio.lancher.R;

public class FragmentSearchTracksBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SmartRefreshLayout contentLayout;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final AVLoadingIndicatorView loadingView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView uploadButton;
    @NonNull
    public final ConstraintLayout countLayout;
    @NonNull
    public final TextView countText;
    /**
     * Guarded by this object's lock after construction; 1 means a full rebind is pending and 0
     * means clean.
     */
    private long mDirtyFlags;

    static {
        // Slot order comes from this table: R.id.track_cl_count to 1 (countLayout), track_tv_count
        // to 2 (countText), errorView to 3 (errorText), contentView to 4 (contentLayout), and
        // search_btn_upload to 7 (uploadButton).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.track_cl_count, 1);
        sViewsWithIds.put(R.id.track_tv_count, 2);
        sViewsWithIds.put(R.id.errorView, 3);
        sViewsWithIds.put(R.id.contentView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.loadingView, 6);
        sViewsWithIds.put(R.id.search_btn_upload, 7);
    }

    public FragmentSearchTracksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eight slots: the root at 0 plus seven ids. A view whose type does not match its cast
        // below throws ClassCastException during construction.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentLayout = (SmartRefreshLayout)bindings[4];
        this.errorText = (TextView)bindings[3];
        this.loadingView = (AVLoadingIndicatorView)bindings[6];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the layout marker tag once mapping has used it; setRootTag then ties this binding
        // to the root view.
        this.rootLayout.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[5];
        this.uploadButton = (TextView)bindings[7];
        this.countLayout = (ConstraintLayout)bindings[1];
        this.countText = (TextView)bindings[2];
        this.setRootTag(root);
        // Replaces the initial -1 with the single flag and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only flag bit is set outright; nothing else needs keeping.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings sets the flags back to 0.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole rebind; no view is written.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentSearchTracksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchTracksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_search_tracks and returns its binding; root and
        // attachToRoot act as they do in LayoutInflater.
        return (FragmentSearchTracksBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_search_tracks, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSearchTracksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchTracksBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout parameters are not applied; bind still checks the
        // tag.
        return bind(inflater.inflate(R.layout.fragment_search_tracks, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSearchTracksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchTracksBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, throws a RuntimeException that
        // names the tag it found.
        if (!"layout/fragment_search_tracks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentSearchTracksBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports any variable id as handled.
        return true;
    }
}
