/*
 * Binds the fragment_setting layout's rows, labels, icon and button to typed fields, and wraps the
 * included title_bar as a child binding. mapBindings fills an 11-slot array from the static
 * include and id tables, and the constructor casts each slot and then schedules a first rebind.
 * The title bar is the only observed field: its changes set bit 0x1, invalidateAll sets bit 0x2,
 * and executeBindings simply clears the bits and runs the title bar's bindings. Callers obtain
 * instances through inflate or bind, which check the root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentSettingBinding extends ViewDataBinding {
    /**
     * Holds the single include: the root at slot 0 contains title_bar, whose binding is placed at
     * slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 11 slots are laid out as 0 for the root LinearLayout, 1 for the title bar binding,
        // and 2 to 10 for the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"title_bar"},
                new int[] {1}, new int[] {R.layout.title_bar});
        // Views found by id lookup; their slots must stay distinct from slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_pwd, 2);
        sViewsWithIds.put(R.id.suggest, 3);
        sViewsWithIds.put(R.id.clean_cache, 4);
        sViewsWithIds.put(R.id.next_icon, 5);
        sViewsWithIds.put(R.id.cache_size, 6);
        sViewsWithIds.put(R.id.about_us, 7);
        sViewsWithIds.put(R.id.current_version, 8);
        sViewsWithIds.put(R.id.version_name, 9);
        sViewsWithIds.put(R.id.logout, 10);
    }
    // views
    @NonNull
    public final RelativeLayout aboutUs;
    @NonNull
    public final TextView cacheSize;
    @NonNull
    public final RelativeLayout changePwd;
    @NonNull
    public final RelativeLayout cleanCache;
    @NonNull
    public final RelativeLayout currentVersion;
    @NonNull
    public final Button logout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView nextIcon;
    @NonNull
    public final RelativeLayout suggest;
    @NonNull
    public final TextView versionName;

    public FragmentSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 tells the base class that one local field, the title bar at id 0, is
        // observed.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.aboutUs = (RelativeLayout) bindings[7];
        this.cacheSize = (TextView) bindings[6];
        this.changePwd = (RelativeLayout) bindings[2];
        this.cleanCache = (RelativeLayout) bindings[4];
        this.currentVersion = (RelativeLayout) bindings[8];
        this.logout = (Button) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only view whose tag is cleared here;
        // id-only views keep their tags.
        this.rootLayout.setTag(null);
        this.nextIcon = (ImageView) bindings[5];
        this.suggest = (RelativeLayout) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar to this binding, so changes to the title bar reach onFieldChange
        // below.
        setContainedBinding(this.titleBar);
        this.versionName = (TextView) bindings[9];
        setRootTag(root);
        // Swaps the all-ones initial flags for the invalidate bit and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Writes 0x2 over any pending title bar bit, then invalidates the title bar itself
                // so both levels rebind.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag word, or pending work in the title bar, counts as pending.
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the title bar, so LiveData in that include follows the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a single observed field, only id 0 can mark this binding dirty; every other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind is requested; other field ids are
        // ignored.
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
        // Reading and zeroing the flags together under the lock keeps a concurrent change from
        // being lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent, when given, supplies layout params, and attachToRoot controls whether the
        // new view is added to it.
        return (FragmentSettingBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is used, so the root has no layout params from a container until it is added
        // somewhere.
        return bind(inflater.inflate(R.layout.fragment_setting, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, makes bind throw instead of
        // building a binding for the wrong view.
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and discarded, with true returned; nothing here reads a variable.
        boolean variableSet = true;
        return variableSet;
    }
}
