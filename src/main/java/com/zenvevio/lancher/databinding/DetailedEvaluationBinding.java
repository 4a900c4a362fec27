/*
 * Gives direct fields for the views of the sparring_detal_detailed_evaluation layout, so callers
 * reach them without findViewById. The static inflate and bind methods either inflate that layout
 * or take an already inflated root, check its layout tag, and hand it to the constructor. The
 * constructor lets mapBindings gather the root and four views with IDs into a five-slot array and
 * copies them into fields. No variables or observables are bound, so the dirty flag only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package com.zenvevio.lancher.databinding;

import android.view.View;

public class DetailedEvaluationBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the array mapBindings fills. Slot 0 is the root, so the
        // four IDs take slots 1 to 4, and the size 5 passed in the constructor must cover them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvevio.lancher.R.id.detailed_evaluation_img_left, 1);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.detailed_evaluation_title, 2);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.song_comment_recyclerView, 3);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.detailed_evaluation_line, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView detailedEvaluationImgLeft;
    @android.support.annotation.NonNull
    public final android.view.View detailedEvaluationLine;
    @android.support.annotation.NonNull
    public final android.widget.TextView detailedEvaluationTitle;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView songCommentRecyclerView;
    // The same views under the names SparringDetailActivity uses.
    public final android.support.v7.widget.RecyclerView trackRecycler;
    // runtime
    private long mDirtyFlags = -1L;

    public DetailedEvaluationBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once. The root goes to slot 0 and each view whose ID is in
        // sViewsWithIds goes to its mapped slot; a slot whose view is absent stays null, and the
        // casts below keep that null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.detailedEvaluationImgLeft = (android.widget.ImageView) bindings[1];
        this.detailedEvaluationLine = (android.view.View) bindings[4];
        this.detailedEvaluationTitle = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout tag that bind checked, so calling bind again on this root throws.
        // setRootTag then stores this binding on the root so DataBindingUtil can find it.
        this.rootLayout.setTag(null);
        this.songCommentRecyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.trackRecycler = songCommentRecyclerView;
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including the initial -1L, means executeBindings has not run since
            // the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Reports every variableId as set and stores nothing, because no field here holds a
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 local fields to super, so nothing is observed and no change can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the same lock invalidateAll uses. An invalidation that arrives
        // after the reset sets the flag again, so it is not lost; once reset, hasPendingBindings
        // returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.DetailedEvaluationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.DetailedEvaluationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns its binding cast to this type.
        return (com.zenvevio.lancher.databinding.DetailedEvaluationBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.sparring_detal_detailed_evaluation, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.DetailedEvaluationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
        public static com.zenvevio.lancher.databinding.DetailedEvaluationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied against a
        // parent. The view then goes through bind for the tag check.
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.sparring_detal_detailed_evaluation, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.DetailedEvaluationBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.DetailedEvaluationBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this exact tag. A view from another layout, or a root
        // already bound here (its tag now null), throws with the tag in the message.
        if (!"layout/sparring_detal_detailed_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zenvevio.lancher.databinding.DetailedEvaluationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
