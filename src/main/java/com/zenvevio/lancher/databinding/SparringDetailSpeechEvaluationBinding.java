/*
 * Binds the sparring_detail_speech_evaluation layout: a ConstraintLayout root holding an image, a
 * title and a ZmAudioView. The constructor maps three IDs into a 4-slot array, casts them into
 * fields, and sets two more fields that refer to the same root and audio view objects. Unlike the
 * other bindings here, the root ConstraintLayout is a public field, reachable as rootLayout, as
 * container and through getRoot. Inflation, tag checking and the dirty-flag cycle work as in the
 * other bindings: nothing is bound from data, so executeBindings only clears the flags.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.audio.ZmAudioView;

public class SparringDetailSpeechEvaluationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the three IDs at slots 1 to 3; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView speechEvaluationImgLeft;
    @NonNull
    public final ZmAudioView speechEvaluationMusic;
    /**
     * Public here and the same object as container; its layout tag is cleared in the constructor
     * after mapping.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView speechEvaluationTitle;
    // The same views under the names SparringDetailActivity uses.
    public final ConstraintLayout container;
    /**
     * Same ZmAudioView object as speechEvaluationMusic, the speech_evaluation_music view at slot
     * 3.
     */
    public final ZmAudioView waveView;
    /**
     * -1L sets every bit, so a rebind is pending from creation.
     */
    private long dirtyFlags = -1L;

    public SparringDetailSpeechEvaluationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots hold the root at 0 and the three IDs at 1 to 3.
        Object[] views = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.speechEvaluationImgLeft = (ImageView) views[1];
        this.speechEvaluationMusic = (ZmAudioView) views[3];
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.speechEvaluationTitle = (TextView) views[2];
        // Aliases must come after the casts they copy. Container is the root ConstraintLayout
        // found at slot 0, not a child view.
        this.container = rootLayout;
        this.waveView = speechEvaluationMusic;
        setRootTag(root);
        // Schedules one rebind, which only clears the flags.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speech_evaluation_img_left, 1);
        sViewsWithIds.put(R.id.speech_evaluation_title, 2);
        sViewsWithIds.put(R.id.speech_evaluation_music, 3);
    }

    @Override
    public void invalidateAll() {
        // Locked so the mark cannot be lost between executeBindings' read and its clear.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any ID and keeps nothing; no variable is read.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset happen together under the lock; no view is touched.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SparringDetailSpeechEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailSpeechEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding registered for this layout.
        return (SparringDetailSpeechEvaluationBinding) DataBindingUtil.inflate(inflater, R.layout.sparring_detail_speech_evaluation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SparringDetailSpeechEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailSpeechEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates through bind's tag check.
        return bind(inflater.inflate(R.layout.sparring_detail_speech_evaluation, null, false), bindingComponent);
    }

    @NonNull
    public static SparringDetailSpeechEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailSpeechEvaluationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/sparring_detail_speech_evaluation_0 passes. Any other tag,
        // including null, throws with that tag in the message.
        if ("layout/sparring_detail_speech_evaluation_0".equals(view.getTag())) {
            return new SparringDetailSpeechEvaluationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
