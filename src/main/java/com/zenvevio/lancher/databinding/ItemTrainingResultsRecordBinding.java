/*
 * Gives typed, final references to nine views of item_training_results_record, so callers reach
 * them as fields. The two parentless inflate overloads inflate directly and pass the view through
 * bind, which checks the root tag before running the constructor. The other two inflate overloads
 * delegate to DataBindingUtil.inflate. The binding keeps one dirty bit: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvevio.lancher.R;

/**
 * Binding for item_training_results_record: one recording row of LessonAudioAdapter (play
 * button, loading spinner, name, time slot, seek bar and times).
 */
public class ItemTrainingResultsRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot table for mapBindings: play_btn goes to index 1 through record_total_time at 9,
        // leaving 0 for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_btn, 1);
        sViewsWithIds.put(R.id.play, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.record_name, 4);
        sViewsWithIds.put(R.id.record_time_slot, 5);
        sViewsWithIds.put(R.id.seek_bar, 6);
        sViewsWithIds.put(R.id.record_current_time, 7);
        sViewsWithIds.put(R.id.record_remaining_time, 8);
        sViewsWithIds.put(R.id.record_total_time, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout playBtn;
    @NonNull
    public final ImageView play;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView recordName;
    @NonNull
    public final TextView recordTimeSlot;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView recordCurrentTime;
    @NonNull
    public final TextView recordRemainingTime;
    @NonNull
    public final TextView recordTotalTime;

    public ItemTrainingResultsRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots cover the root plus the nine ids. Each cast below must match the view class the
        // layout uses at that id, or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping; setRootTag then records this binding
        // on the view passed in.
        this.rootLayout.setTag(null);
        this.playBtn = (FrameLayout) bindings[1];
        this.play = (ImageView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.recordName = (TextView) bindings[4];
        this.recordTimeSlot = (TextView) bindings[5];
        this.seekBar = (SeekBar) bindings[6];
        this.recordCurrentTime = (TextView) bindings[7];
        this.recordRemainingTime = (TextView) bindings[8];
        this.recordTotalTime = (TextView) bindings[9];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so executeBindings runs once for the newly
        // mapped views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0 exists in the flag mapping below, so 0x1 is a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers. It is true from construction until
            // executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is accepted by returning true; no field keeps the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so the switch has no cases and every change
        // notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. An invalidateAll that arrives
            // afterwards keeps its bit and its own rebind request.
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
    public static ItemTrainingResultsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With a null root and attachToRoot false, the view comes back
        // detached for the caller to add.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTrainingResultsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemTrainingResultsRecordBinding>inflate(inflater, R.layout.item_training_results_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTrainingResultsRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTrainingResultsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, so no parent layout params are applied; bind
        // then validates the tag.
        return bind(inflater.inflate(R.layout.item_training_results_record, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTrainingResultsRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTrainingResultsRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout; its root tag reads
        // layout/item_training_results_record_0. A null tag also fails, because equals(null) is
        // false.
        if (!"layout/item_training_results_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTrainingResultsRecordBinding(bindingComponent, view);
    }
}
