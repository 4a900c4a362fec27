/*
 * Binds the zm_audio_view layout and exposes its four views as fields: a ColumnarView, a duration
 * TextView, an ImageView named play and a TextView named playBtn. The static inflate and bind
 * paths end in the constructor only after the root tag check passes. The constructor then takes
 * the views out of a five-slot array from mapBindings. There are no variables or observed fields;
 * the one dirty bit only records whether a scheduled rebind is still outstanding.
 */
package com.zenvevio.lancher.databinding;

import android.view.View;

public class ZmAudioViewBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // play_btn takes slot 1 and play slot 2; the constructor casts slot 1 to TextView and slot
        // 2 to ImageView, so swapping them breaks both casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvevio.lancher.R.id.play_btn, 1);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.play, 2);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.columnar_view, 3);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.duration, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final com.zenvevio.lancher.widgets.audio.ColumnarView columnarView;
    @android.support.annotation.NonNull
    public final android.widget.TextView duration;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView play;
    /**
     * Typed as TextView, not a Button or ImageView, so only TextView methods are available without
     * a cast.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView playBtn;
    // runtime
    private long mDirtyFlags = -1L;

    public ZmAudioViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four mapped views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // ColumnarView is the app's own widget class; a view of another type with this ID would
        // throw ClassCastException here.
        this.columnarView = (com.zenvevio.lancher.widgets.audio.ColumnarView) bindings[3];
        this.duration = (android.widget.TextView) bindings[4];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping, so bind rejects this root later. setRootTag
        // keeps the binding attached to the view.
        this.rootLayout.setTag(null);
        this.play = (android.widget.ImageView) bindings[2];
        this.playBtn = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets the single flag 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules the rebind; the flag stays set until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Non-zero flags mean an executeBindings pass is still due.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to super, no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed atomically. No view is updated afterward, so the pass ends
        // with nothing pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ZmAudioViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ZmAudioViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates zm_audio_view under root, attaching it only if attachToRoot is
        // true, and returns the binding cast to this type.
        return (com.zenvevio.lancher.databinding.ZmAudioViewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.zm_audio_view, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ZmAudioViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
        public static com.zenvevio.lancher.databinding.ZmAudioViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind.
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.zm_audio_view, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ZmAudioViewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.ZmAudioViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact tag, including one already bound here, throws instead of
        // producing a binding.
        if (!"layout/zm_audio_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zenvevio.lancher.databinding.ZmAudioViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
