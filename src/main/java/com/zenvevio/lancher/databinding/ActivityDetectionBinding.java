/*
 * Wraps the views of the activity_detection layout as typed fields and nests a title_bar binding
 * inside it. Construction walks the root view once through mapBindings, which fills an array whose
 * slots the static tables fix, and then casts each slot to its field. The flag word is shared by
 * invalidateAll, onChangeIncludedLayout and executeBindings under synchronized(this), and a
 * binding pass only forwards to the included title bar. The static inflate and bind methods are
 * the entry points, and bind rejects any view whose tag does not mark it as this layout's root.
 */
package com.zenvevio.lancher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ActivityDetectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView                      actionHeadphonesChecks;
    @NonNull
    public final ImageView                      actionNetworkDetection;
    @NonNull
    public final ImageView                      actionVideoDetection;
    @NonNull
    public final TextView                       cameraIntroduce;
    @Nullable
    public final TitleBarBinding                includedLayout;
    /**
     * Bit 0 marks a change reported by the title bar and bit 1 marks a full invalidation; zero
     * means nothing is pending.
     */
    private long     dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The root (slot 0) holds one include named title_bar, whose binding goes to slot 1 and is
        // inflated from R.layout.title_bar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_introduce, 2);
        sViewsWithIds.put(R.id.action_headphones_checks, 3);
        sViewsWithIds.put(R.id.action_network_detection, 4);
        sViewsWithIds.put(R.id.action_video_detection, 5);
    }

    public ActivityDetectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, index 0, which onFieldChange treats as the included title bar.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionHeadphonesChecks = (ImageView)bindings[3];
        this.actionNetworkDetection = (ImageView)bindings[4];
        this.actionVideoDetection = (ImageView)bindings[5];
        this.cameraIntroduce = (TextView)bindings[2];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's marker tag after mapping, so a second bind on this same view fails the
        // tag check in bind.
        this.rootLayout.setTag(null);
        this.includedLayout = (TitleBarBinding)bindings[1];
        // Routes the title bar's rebind requests through this binding.
        this.setContainedBinding(this.includedLayout);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with just bit 1; the child is then invalidated as well, so
            // both sides rebind.
            this.dirtyFlags = 2L;
        }

        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags are clear at this point, so pending work can only come from the title bar.
        return this.includedLayout.hasPendingBindings()?true:false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeIncludedLayout((TitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedLayout(TitleBarBinding IncludedLayout, int fieldId) {
        // Only field id 0 of the child counts as a change; any other id returns false and leaves
        // the flags alone.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives afterwards sets
            // fresh bits for the next pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // No view values are set here; the pass only runs the title bar's pending bindings.
        executeBindingsOn(this.includedLayout);
    }

    @NonNull
    public static ActivityDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDetectionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_detection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the new root through bind.
        return bind(inflater.inflate(R.layout.activity_detection, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDetectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails the equals check, so an untagged view throws with the message
        // "view tag isn't correct on view:null".
        if(!"layout/activity_detection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityDetectionBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, ignores the value, and always reports true.
        return true;
    }
}
