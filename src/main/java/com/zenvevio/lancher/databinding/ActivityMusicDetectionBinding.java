/*
 * Exposes the views of activity_music_detection as typed fields, plus the included title_bar
 * binding in toolbar. mapBindings fills nine slots from the static tables, the constructor casts
 * them into fields, and toolbar is registered as a contained binding. In dirtyFlags, bit 2L
 * requests a full rebind and bit 1L records a change reported by toolbar. Every pass clears both
 * bits and runs toolbar's bindings.
 */
package com.zenvevio.lancher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenvevio.lancher.R;

public class ActivityMusicDetectionBinding extends ViewDataBinding {
    /**
     * sIncludes is built in its own initializer. That initializer runs before the static block
     * below because of textual order, so setIncludes there has an object to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout cameraContainer;
    @NonNull
    public final FrameLayout cameraLayout;
    @NonNull
    public final LinearLayout guideLayout;
    @NonNull
    public final TextView hintButton;
    @NonNull
    public final SubsamplingScaleImageView previewImage;
    @NonNull
    public final TextView startButton;
    @NonNull
    public final RecyclerView stepList;
    @Nullable
    public final TitleBarBinding toolbar;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The title_bar include sits in the root and lands in slot 1. Slots 2 to 8 hold the views
        // mapped by id.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_layout, 2);
        sViewsWithIds.put(R.id.step_list, 3);
        sViewsWithIds.put(R.id.preview_image, 4);
        sViewsWithIds.put(R.id.start_button, 5);
        sViewsWithIds.put(R.id.camera_layout, 6);
        sViewsWithIds.put(R.id.camera_container, 7);
        sViewsWithIds.put(R.id.hint_button, 8);
    }

    public ActivityMusicDetectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed field: local field 0, the toolbar binding, which onFieldChange checks.
        super(bindingComponent, root, 1);
        // Set to all ones before mapBindings. The invalidateAll call at the end narrows it to 2L.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.guideLayout = (LinearLayout) bindings[2];
        this.stepList = (RecyclerView) bindings[3];
        this.previewImage = (SubsamplingScaleImageView) bindings[4];
        this.startButton = (TextView) bindings[5];
        this.cameraLayout = (FrameLayout) bindings[6];
        this.cameraContainer = (FrameLayout) bindings[7];
        this.hintButton = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (TitleBarBinding) bindings[1];
        // Registers toolbar as a child, so its rebind requests go through this binding.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2L is the full-rebind bit; 1L belongs to toolbar changes.
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        // With clean own flags, the answer is whatever toolbar reports.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 (a whole-object change) from local field 0 counts. It ORs in 1L, turning
        // 2L into 3L.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view expression reads the flags, so they are simply cleared before the child
            // runs.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityMusicDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the other bindings, this class has only one inflate variant, and it always uses
        // the default component.
        return (ActivityMusicDetectionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_music_detection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusicDetectionBinding bind(@NonNull View view) {
        if(!"layout/activity_music_detection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        // Like inflate, bind uses the default component. A root without the
        // activity_music_detection marker tag has already thrown above.
        return new ActivityMusicDetectionBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and its value dropped.
        return true;
    }
}
