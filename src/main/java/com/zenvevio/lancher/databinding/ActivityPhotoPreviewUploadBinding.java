/*
 * Holds typed references to the preview screen's pager, index text, select box and bottom bar,
 * along with the included title bar binding. The six-slot table puts the root and the id-less
 * bottom bar ahead of the title bar include, so the slot numbers differ from the sibling screens.
 * Dirty flags use a two-bit scheme: 0x2 for a full refresh and 0x1 when the title bar reports a
 * change. Two factories exist here, and both use the default binding component.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

/**
 * Binding for activity_photo_preview_upload: the title bar, the picture pager and the bar below
 * it with the page index and the select box.
 */
public class ActivityPhotoPreviewUploadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 0 the root, 1 the bottom bar, 2 the title bar, 3 to 5 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The title bar include lives in the root (slot 0), and its binding takes slot 2, not 1.
        sIncludes.setIncludes(0, new String[] {"title_bar"},
                new int[] {2}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_view_pager, 3);
        sViewsWithIds.put(R.id.preview_tv_index, 4);
        sViewsWithIds.put(R.id.preview_cb_select, 5);
    }
    // views
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView indexText;
    @NonNull
    public final CheckBox selectBox;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout bottomBar;

    public ActivityPhotoPreviewUploadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slots are read by index, so the order of these assignments does not matter.
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.viewPager = (ViewPager) bindings[3];
        this.indexText = (TextView) bindings[4];
        this.selectBox = (CheckBox) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The bottom bar has no id, so mapBindings found it by its tag; the root's and the bottom
        // bar's tags are both cleared once mapped.
        this.rootLayout.setTag(null);
        this.bottomBar = (LinearLayout) bindings[1];
        this.bottomBar.setTag(null);
        setRootTag(root);
        // Comes last because it dereferences titleBar and queues the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full refresh and replaces whatever bits were set.
                mDirtyFlags = 0x2L;
        }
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
        // Returns the include's state when this binding has no flags of its own.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the included title bar.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both checks in one test: local field 0 is the title bar, and field id 0 sets flag 0x1,
        // turning 0x2 into 0x3. Anything else returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags without keeping a copy, as nothing in this pass reads them.
            mDirtyFlags = 0;
        }
        // The whole pass consists of running the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityPhotoPreviewUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always uses the default component; no overload here accepts another.
        return (ActivityPhotoPreviewUploadBinding) android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_photo_preview_upload, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoPreviewUploadBinding bind(@NonNull View view) {
        // Rejects views from any other layout with a RuntimeException showing the tag found.
        if (!"layout/activity_photo_preview_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoPreviewUploadBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and nothing is stored.
        return true;
    }
}
