/*
 * Gives typed access to the views of the fragment_need_detection layout: the constructor walks the
 * inflated tree once, fills five slots using the id table, and stores four views for the caller to
 * wire up. The layout declares no variables or expressions, so the dirty-flag cycle changes no
 * view. In that cycle, invalidateAll sets a flag and requests a rebind, and executeBindings takes
 * the flag and clears it. Instances come from the static inflate and bind helpers or the public
 * constructor, and bind first checks the root's layout tag.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentNeedDetectionBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these four ids fill slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_introduce, 1);
        sViewsWithIds.put(R.id.ll_network_detection_layout, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.ensure, 4);
    }

    public final TextView cameraIntroduce;
    public final TextView cancel;
    public final TextView ensure;
    public final LinearLayout llNetworkDetectionLayout;
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to the single full-rebind flag 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentNeedDetectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 is the root plus the four ids in sViewsWithIds; the highest index used, 4,
        // needs at least five slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cameraIntroduce = (TextView) bindings[1];
        this.cancel = (TextView) bindings[3];
        this.ensure = (TextView) bindings[4];
        this.llNetworkDetectionLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's marker tag has served its purpose once mapBindings has located it, so it is
        // cleared here.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, so a flag set here is either taken by
        // the pass in progress or left for the next one.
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
        // Takes the flags and clears them under the lock. The layout has no expressions, so
        // nothing else is applied, and afterwards hasPendingBindings reports false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
    }
    @NonNull
    public static FragmentNeedDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNeedDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding from the layout id. The cast holds because that id is
        // this class's own layout.
        return (FragmentNeedDetectionBinding)DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.fragment_need_detection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNeedDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNeedDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the returned root is unattached
        // and gets no layout params from a container.
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.fragment_need_detection, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNeedDetectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNeedDetectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was already replaced, fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/fragment_need_detection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNeedDetectionBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (its count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
