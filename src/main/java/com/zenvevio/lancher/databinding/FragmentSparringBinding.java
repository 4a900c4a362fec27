/*
 * Holds typed references to the views of the fragment_sparring layout, so callers can reach them
 * without looking up ids. A static factory either inflates the layout or checks the tag on a root
 * view it is given. The constructor then walks that view tree once with mapBindings, filling a
 * 17-slot array whose slot numbers come from sViewsWithIds, and casts each slot into a field.
 * Dirty state is a single long guarded by the instance lock: invalidateAll() marks it and asks for
 * a rebind, and executeBindings() takes it and clears it. No variables or observed fields are
 * handled, so a binding pass changes no view.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvevio.lancher.R;

public class FragmentSparringBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout scrollDragging;
    /**
     * Filled from slot 1, the view with id bg_scroll_idle; scrollDragging just above comes from
     * bg_scroll_dragging in slot 2, and both field names drop the bg_ prefix.
     */
    @NonNull
    public final LinearLayout scrollIdle;
    @NonNull
    public final Button contact;
    @NonNull
    public final View dialogCover;
    @NonNull
    public final Button freeLean;
    @NonNull
    public final ImageView imgLesson;
    @NonNull
    public final ImageView imgNone;
    @NonNull
    public final ImageView imgReady;
    /**
     * Slot 0 is the layout's root view; the field is private, so callers reach the root through
     * getRoot() instead.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final ConstraintLayout stepContact;
    @NonNull
    public final ConstraintLayout stepFree;
    @NonNull
    public final ConstraintLayout stepSuccess;
    @NonNull
    public final TextView txtLesson;
    @NonNull
    public final TextView txtNone;
    @NonNull
    public final TextView txtReady;

    /**
     * Null, so mapBindings creates no nested binding for this layout and every slot holds a plain
     * view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, leaving slot 0 for the root; the 17
     * passed to mapBindings is one more than the highest slot, 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_scroll_idle, 1);
        sViewsWithIds.put(R.id.bg_scroll_dragging, 2);
        sViewsWithIds.put(R.id.step_free, 3);
        sViewsWithIds.put(R.id.img_lesson, 4);
        sViewsWithIds.put(R.id.txt_lesson, 5);
        sViewsWithIds.put(R.id.free_lean, 6);
        sViewsWithIds.put(R.id.step_contact, 7);
        sViewsWithIds.put(R.id.img_ready, 8);
        sViewsWithIds.put(R.id.txt_ready, 9);
        sViewsWithIds.put(R.id.contact, 10);
        sViewsWithIds.put(R.id.step_success, 11);
        sViewsWithIds.put(R.id.img_none, 12);
        sViewsWithIds.put(R.id.txt_none, 13);
        sViewsWithIds.put(R.id.smartRefreshLayout, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.dialog_cover, 16);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty until invalidateAll() resets the flags.
     */
    private long dirtyFlags = -1L;

    /**
     * The trailing 0 passed to super is the number of observed local fields; each cast below must
     * match the view type found in that slot, or construction throws ClassCastException.
     */
    public FragmentSparringBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds);
        this.scrollDragging = (LinearLayout) bindings[2];
        this.scrollIdle = (LinearLayout) bindings[1];
        this.contact = (Button) bindings[10];
        this.dialogCover = (View) bindings[16];
        this.freeLean = (Button) bindings[6];
        this.imgLesson = (ImageView) bindings[4];
        this.imgNone = (ImageView) bindings[12];
        this.imgReady = (ImageView) bindings[8];
        this.root = (RelativeLayout) bindings[0];
        // Clearing the plain tag removes the layout marker, so a later direct bind() on this same
        // view fails its tag check.
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[15];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[14];
        this.stepContact = (ConstraintLayout) bindings[7];
        this.stepFree = (ConstraintLayout) bindings[3];
        this.stepSuccess = (ConstraintLayout) bindings[11];
        this.txtLesson = (TextView) bindings[5];
        this.txtNone = (TextView) bindings[13];
        this.txtReady = (TextView) bindings[9];
        // The view must be registered before invalidateAll() requests the first pass.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1, the one bit this class uses, then requestRebind() schedules a
     * pass that ends in executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that invalidateAll() and executeBindings() write them with.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The empty switch registers no observed field, so every change notice returns false and marks
     * nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a bit set after this point waits for
        // the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentSparringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflate and bind overloads that take no component pass DataBindingUtil.getDefaultComponent() instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil.inflate, which adds the view to root only when attachToRoot is
     * true; the cast assumes the layout resolves to this binding class.
     */
    @NonNull
    public static FragmentSparringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSparringBinding)DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.fragment_sparring, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSparringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then hands the view to bind(), which performs the
     * tag check and builds the binding.
     */
    @NonNull
    public static FragmentSparringBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.fragment_sparring, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSparringBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSparringBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly layout/fragment_sparring_0 passes; a null or different
        // tag throws RuntimeException with that tag in the message, for example "view:null".
        if (!"layout/fragment_sparring_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSparringBinding(bindingComponent, view);
    }
    
    /**
     * Handles no variable id and stores nothing, yet the empty switch lets every call return true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
        }
        return true;
    }
    
}
