/*
 * Connects the activity_zmwebview view tree to typed fields for the title bar, progress bar, web
 * view, network-state panel and reload button, with a LinearLayout root. The five views are found
 * through the id table and unpacked from a six-entry array in the constructor. No variables or
 * observed fields exist, so rebinding amounts to clearing bit 0, which invalidateAll sets.
 * Instances come from the inflate overloads or from bind, which checks that the root carries this
 * layout's tag.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.TitleBarView;

/**
 * Binding for activity_zmwebview: the TitleBarView, load progress, the web view and the
 * network-error panel with its reload button of ZmWebViewActivity.
 */
public class ZmWebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ids to slots 1 to 5: title_bar, progress_bar, web_view, rl_net_state and
        // btn_load_again, in that order. The constructor reads the same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.rl_net_state, 4);
        sViewsWithIds.put(R.id.btn_load_again, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final RelativeLayout rlNetState;
    @NonNull
    public final Button btnLoadAgain;

    public ZmWebViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five id-table views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The cast must match the view class declared in the layout for each slot, for example
        // TitleBarView at 1 and WebView at 3.
        this.titleBar = (TitleBarView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.webView = (WebView) bindings[3];
        this.rlNetState = (RelativeLayout) bindings[4];
        this.btnLoadAgain = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0 is the only dirty flag. Setting it keeps hasPendingBindings true until the
                // next pass runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables; every id yields true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions in this layout, the pass only snapshots and zeroes the flags under
        // the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ZmWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZmWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ZmWebViewBinding>inflate(inflater, R.layout.activity_zmwebview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ZmWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZmWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent and no attachment; bind then validates the root tag.
        return bind(inflater.inflate(R.layout.activity_zmwebview, null, false), bindingComponent);
    }

    @NonNull
    public static ZmWebViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZmWebViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_zmwebview_0 is accepted. A second bind on the same
        // root fails because its tag was cleared.
        if (!"layout/activity_zmwebview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZmWebViewBinding(bindingComponent, view);
    }
}
