/*
 * Gives typed access to the views of the fragment_personal_info layout: eleven views found by id
 * plus the root, spread over twelve slots. The constructor casts each slot to the type that the
 * layout places there and stores it, then marks the binding dirty. The layout has no variables, so
 * the flag cycle in invalidateAll and executeBindings changes nothing on screen. Obtain an
 * instance through the inflate helpers or bind; bind rejects a view without this layout's tag.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentPersonalInfoBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Each id maps to one slot from 1 to 11; slot 0 is kept for the root. The field for each id is
     * the one that reads the matching slot in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.class_hostory, 1);
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.imageView4, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.personal_info, 5);
        sViewsWithIds.put(R.id.device_detection, 6);
        sViewsWithIds.put(R.id.next_icon, 7);
        sViewsWithIds.put(R.id.sexy_tv, 8);
        sViewsWithIds.put(R.id.setting, 9);
        sViewsWithIds.put(R.id.imageView3_1, 10);
        sViewsWithIds.put(R.id.imageView4_1, 11);
    }

    public final RelativeLayout classHostory;
    public final RelativeLayout deviceDetection;
    public final ImageView imageView3;
    public final ImageView imageView31;
    public final ImageView imageView4;
    /**
     * Slot 11 (imageView4_1) is a TextView in this layout, so the field has that type despite its
     * name.
     */
    public final TextView imageView41;
    private final LinearLayout rootLayout;
    public final ImageView nextIcon;
    public final RelativeLayout personalInfo;
    public final RelativeLayout setting;
    public final TextView sexyTv;
    /**
     * Read from slot 4, which the table gives to the id view.
     */
    public final View viewDivider;

    /**
     * All bits are set at first; the constructor's invalidateAll then leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentPersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus eleven ids. The constructor reads each index from 1 to 11
        // once.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.classHostory = (RelativeLayout) bindings[1];
        this.deviceDetection = (RelativeLayout) bindings[6];
        this.imageView3 = (ImageView) bindings[2];
        this.imageView31 = (ImageView) bindings[10];
        this.imageView4 = (ImageView) bindings[3];
        // The cast must match the widget type in the layout, or construction fails with
        // ClassCastException.
        this.imageView41 = (TextView) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Once stored, the root no longer needs its mapping tag.
        this.rootLayout.setTag(null);
        this.nextIcon = (ImageView) bindings[7];
        this.personalInfo = (RelativeLayout) bindings[5];
        this.setting = (RelativeLayout) bindings[9];
        this.sexyTv = (TextView) bindings[8];
        this.viewDivider = (View) bindings[4];
        // Stores the binding on the root view for later retrieval from that view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the lone full-rebind flag and schedules a pass. Since no expression exists, the
        // pass only clears the flag.
        synchronized (this) {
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
    protected void executeBindings() {
        // Takes and clears the flags atomically with respect to invalidateAll and
        // hasPendingBindings; there is nothing further to bind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
    }
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with this layout's id, so the cast to this class holds.
        return (FragmentPersonalInfoBinding)DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.fragment_personal_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root's tag through bind.
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.fragment_personal_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not name this layout raises a RuntimeException showing the tag it
        // found.
        if (!"layout/fragment_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalInfoBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false and never starts a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
