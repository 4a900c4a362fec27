/*
 * Turns the old-user screen's view tree into typed fields and keeps the included title bar binding
 * up to date with this one. The static include and id tables let mapBindings fill six slots in one
 * walk of the tree. The constructor casts those slots and then forces a first rebind. Dirty flags
 * here record only a full refresh and title bar changes. executeBindings just clears them and runs
 * the title bar's pending work. The factories either inflate the layout or check the root's layout
 * tag before building a binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

/**
 * Binding for activity_olduser: title bar, avatar, first name, the allowed-to-login notice and
 * the continue button of OldUserActivity.
 */
public class ActivityOlduserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout, slot 1 the title bar include, and slots 2 to 5 the
        // image, name, notice and button.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"title_bar"},
                new int[] {1},
                new int[] {R.layout.title_bar});
        // Id-to-slot table read by mapBindings; a new id view in the layout needs an entry here
        // and a larger slot count above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.allowed_to_login, 4);
        sViewsWithIds.put(R.id.btn_complete, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView allowedToLogin;
    @NonNull
    public final Button btnComplete;

    public ActivityOlduserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 reserves one observed local field, used by the title bar as field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag now that it has served its check in bind.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the included binding to this one so rebinds requested by the title bar run here.
        setContainedBinding(this.titleBar);
        this.img = (ImageView) bindings[2];
        this.name = (TextView) bindings[3];
        this.allowedToLogin = (TextView) bindings[4];
        this.btnComplete = (Button) bindings[5];
        setRootTag(root);
        // Placed after every assignment, since invalidateAll touches titleBar and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x2, the full-refresh flag, replaces the initial all-ones value and
                // any stale bits.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full refresh reaches the title bar too.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same owner as this binding.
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
        // Field id 0 ORs in 0x1, so flags of 0x2 after invalidateAll become 0x3. Any other field
        // id returns false and asks for no rebind.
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
        // Copy and clear happen together under the lock, so a flag set by another thread after
        // this point stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing on this screen is bound to an expression, so only the title bar's pending
        // bindings are executed.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityOlduserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOlduserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_olduser and returns the binding, attaching to root
        // only when asked.
        return android.databinding.DataBindingUtil.<ActivityOlduserBinding>inflate(inflater, R.layout.activity_olduser, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOlduserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOlduserBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent gives a detached root, which bind then checks by tag.
        return bind(inflater.inflate(R.layout.activity_olduser, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOlduserBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOlduserBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_olduser, or one with no tag, ends in a
        // RuntimeException naming that tag.
        if (!"layout/activity_olduser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOlduserBinding(bindingComponent, view);
    }
}
