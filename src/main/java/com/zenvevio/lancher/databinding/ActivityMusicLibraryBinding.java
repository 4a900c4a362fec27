/*
 * Wires the music library screen's views into one object and keeps the included title bar binding
 * in step with it. A static table of include slots and view ids lets mapBindings fill a six-slot
 * array in one walk of the view tree, and the constructor casts each slot into a field. The dirty
 * flags track only a full refresh and changes reported by the title bar. A rebind here therefore
 * just clears those flags and runs the title bar's pending work. The inflate and bind factories
 * create instances, and bind rejects any view whose tag does not name this layout.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvevio.lancher.R;

/**
 * Binding for activity_music_library: title bar, search entry, and the refresh layout holding
 * the used-books list (rvLast) and the book list (recyclerView) of MusicLibraryActivity.
 */
public class ActivityMusicLibraryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the title bar include, and 2 to 5 the views listed below by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 0 and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"title_bar"},
                new int[] {1},
                new int[] {R.layout.title_bar});
        // Maps each view id to the slot where mapBindings stores the view it finds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.smart_refresh_layout, 3);
        sViewsWithIds.put(R.id.rv_last, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView search;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final RecyclerView rvLast;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityMusicLibraryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the title bar is local field 0, which
        // onFieldChange checks.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, since it has served its purpose.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child of this binding, so rebinds it requests run through this
        // one.
        setContainedBinding(this.titleBar);
        this.search = (TextView) bindings[2];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[3];
        this.rvLast = (RecyclerView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Runs last, after every field is set, because it dereferences titleBar and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Flag 1 (0x2) stands for a full refresh; assigning rather than OR-ing drops
                // earlier bits, so a new binding goes from all-ones to 0x2.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing for any id or value and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout observes on the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar and is the only observed field; any other id
                // returns false.
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(TitleBarBinding titleBar, int fieldId) {
        // Only field id 0 sets flag 0 (0x1): flags of 0x2 become 0x3, and the true result asks for
        // a rebind.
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
        // Reads and clears the flags under one lock, so a change flagged after the clear survives
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The screen binds no expressions of its own, so the pass amounts to flushing the title
        // bar.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityMusicLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusicLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when asked, and builds
        // this binding.
        return android.databinding.DataBindingUtil.<ActivityMusicLibraryBinding>inflate(inflater, R.layout.activity_music_library, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMusicLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusicLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_music_library, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMusicLibraryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusicLibraryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_music_library_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMusicLibraryBinding(bindingComponent, view);
    }
}
