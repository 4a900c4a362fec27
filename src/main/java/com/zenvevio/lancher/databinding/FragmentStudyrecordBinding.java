/*
 * Maps the study-record screen's views, a RecyclerView and a progress panel inside a FrameLayout
 * root, into typed fields. There is no include and no variable. Construction maps three slots and
 * marks the binding dirty, and each rebind pass only clears that mark. All of the list's content
 * is supplied by callers through recyclerView.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevio.lancher.R;

/**
 * Binds fragment_studyrecord: the list of lessons taken and its progress panel.
 */
public class FragmentStudyrecordBinding extends ViewDataBinding {
    /**
     * Stays null because nothing is included in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two ids take slots 1 and 2; the tagged root fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.progress_layout, 2);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.FrameLayout progressLayout;
    /**
     * All bits start set, so pending work is reported before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentStudyrecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields are tracked, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Three slots: root, recycler view and progress layout.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout marker once mapBindings has read it.
        rootLayout.setTag(null);
        recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        progressLayout = (android.widget.FrameLayout) bindings[2];
        // Records this binding on the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks for a rebind pass, which reaches executeBindings and resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for the initial -1 and for the bit set by invalidateAll, until a pass clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only effect of a pass is resetting the flag, under the lock shared with
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentStudyrecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudyrecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding class registered for this layout; the cast assumes
        // it is this one.
        return (FragmentStudyrecordBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_studyrecord, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStudyrecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudyrecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent so nothing is attached, then validates in bind.
        return bind(inflater.inflate(R.layout.fragment_studyrecord, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentStudyrecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStudyrecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Anything but this exact marker, null included, throws with the tag that was found.
        if (!"layout/fragment_studyrecord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStudyrecordBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for every id, although no value is kept.
        return true;
    }
}
