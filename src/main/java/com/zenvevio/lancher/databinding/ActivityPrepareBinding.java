/*
 * Connects the preparation layout's view tree to fields and exposes the included title bar under
 * two field names. mapBindings fills four slots from the include and id tables. The constructor
 * then casts them, records itself on the root and requests a first rebind. The title bar is the
 * one observed field: its changes set bit 0x1, a full refresh sets bit 0x2, and executeBindings
 * clears both before running the include's pending work. bind refuses a root whose tag does not
 * name activity_prepare.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.zenvevio.lancher.R;

/**
 * Binding for activity_prepare: title bar (also named includeTitle), the fragment's container and the sparring report button of PrepareActivity and LessonDetailsActivity.
 */
public class ActivityPrepareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root, title bar include, bottom layout and sparring button.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in the root (slot 0), and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"title_bar"},
                new int[] {1},
                new int[] {R.layout.title_bar});
        // Tells mapBindings which slot each id view goes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom, 2);
        sViewsWithIds.put(R.id.btn_sparring, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    // The same title bar under the name LessonDetailsActivity uses.
    @Nullable
    public final TitleBarBinding includeTitle;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final Button btnSparring;

    public ActivityPrepareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar at id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag once mapping is done.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.titleBar);
        // Both names now refer to one binding object, so any call through titleBar also affects
        // includeTitle; no second include is created.
        this.includeTitle = this.titleBar;
        this.layoutBottom = (LinearLayout) bindings[2];
        this.btnSparring = (Button) bindings[3];
        setRootTag(root);
        // Last step, because it uses titleBar and queues the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the all-ones starting value with the full-refresh bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // A full refresh here also invalidates the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work also counts as pending for this screen.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id, and the result is true regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(TitleBarBinding titleBar, int fieldId) {
        // Only field id 0 matters: flags go from 0 to 0x1, or from 0x2 to 0x3, and true requests a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share one lock, so a bit set while the pass runs waits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no expressions, so the pass only runs the title bar's bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/


    @NonNull
    public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_prepare and creates the binding, attaching to root
        // only when asked.
        return android.databinding.DataBindingUtil.<ActivityPrepareBinding>inflate(inflater, R.layout.activity_prepare, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attach; the detached root is then validated in bind.
        return bind(inflater.inflate(R.layout.activity_prepare, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPrepareBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrepareBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views not inflated from activity_prepare throw a RuntimeException carrying their tag.
        if (!"layout/activity_prepare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrepareBinding(bindingComponent, view);
    }
}
