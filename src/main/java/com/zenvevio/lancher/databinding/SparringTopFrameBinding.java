/*
 * Binds the sparring_detail_top_frame layout, whose root includes the title_bar layout, and keeps
 * that inner TitleBarBinding as a child of this one. The constructor fills fields for two
 * ImageViews, two TextViews and the child binding, and adds alias fields that point at the same
 * objects. The child is registered as an observed field (local id 0). Invalidation, pending
 * checks, lifecycle owner and rebinding are all forwarded to it, so the parent and child rebind
 * together. Two dirty bits are used: 0x1 for a change reported by the title bar and 0x2 for a full
 * invalidation.
 */
package com.zenvevio.lancher.databinding;

import android.view.View;

public class SparringTopFrameBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included layout table also has six slots. setIncludes on slot 0 says the root holds
        // one include, named title_bar, that goes to slot 1 and is bound with R.layout.title_bar.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"}
            ,new int[] {1}
            ,new int[] {com.zenvevio.lancher.R.layout.title_bar});
        // The four views with IDs take slots 2 to 5, after the included title bar in slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvevio.lancher.R.id.student_avatar, 2);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.sparring_name, 3);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.student_avatar_after, 4);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.sparring_name_after, 5);
    }
    // views
    @android.support.annotation.Nullable
    public final com.zenvevio.lancher.databinding.TitleBarBinding includedTitleBar;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView sparringName;
    @android.support.annotation.NonNull
    public final android.widget.TextView sparringNameAfter;
    @android.support.annotation.NonNull
    public final android.widget.ImageView studentAvatar;
    @android.support.annotation.NonNull
    public final android.widget.ImageView studentAvatarAfter;
    // The same views under the names SparringDetailActivity uses.
    public final android.widget.ImageView avatarImage, avatarGrayImage;
    public final android.widget.TextView nameText, nameGrayText;
    /**
     * The same TitleBarBinding instance as includedTitleBar.
     */
    public final com.zenvevio.lancher.databinding.TitleBarBinding titleBar;
    // runtime
    private long mDirtyFlags = -1L;

    public SparringTopFrameBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observed local field. onFieldChange receives it as localFieldId 0 for
        // the title bar.
        super(bindingComponent, root, 1);
        // For slot 1, mapBindings builds a TitleBarBinding from the include instead of storing a
        // plain view, which makes the cast below valid.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sparringName = (android.widget.TextView) bindings[3];
        this.sparringNameAfter = (android.widget.TextView) bindings[5];
        this.studentAvatar = (android.widget.ImageView) bindings[2];
        this.studentAvatarAfter = (android.widget.ImageView) bindings[4];
        this.includedTitleBar = (com.zenvevio.lancher.databinding.TitleBarBinding) bindings[1];
        this.avatarImage = studentAvatar;
        this.avatarGrayImage = studentAvatarAfter;
        this.nameText = sparringName;
        this.nameGrayText = sparringNameAfter;
        this.titleBar = includedTitleBar;
        // Makes this binding the container of the title bar so the two rebind as one unit. It runs
        // before invalidateAll, which calls into the child.
        setContainedBinding(this.includedTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidation bit. Assigning it drops the initial -1L and
                // any title-bar bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so neither binding keeps stale state after a full
        // invalidation.
        this.includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first, then falls through to the child. Either one being
            // dirty counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title bar follows the same lifecycle as this
        // binding.
        includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Reports success for any id and stores nothing; no variable field exists here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the title bar, is observed. Any other id returns false and is not
        // treated as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.zenvevio.lancher.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.zenvevio.lancher.databinding.TitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 means the whole child changed. It sets bit 0x1 and returns true; for example,
        // flags 0x2 become 0x3. Other field ids return false and leave the flags unchanged.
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
        // Takes the flags and zeroes them in one locked step, so a change flagged afterward is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included title bar within this pass. Without this call
        // the child would rebind on its own schedule.
        executeBindingsOn(includedTitleBar);
    }

    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.SparringTopFrameBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.SparringTopFrameBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the top-frame layout, include included, under root and casts the returned
        // binding.
        return (com.zenvevio.lancher.databinding.SparringTopFrameBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.sparring_detail_top_frame, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.SparringTopFrameBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
        public static com.zenvevio.lancher.databinding.SparringTopFrameBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then binds after the tag check.
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.sparring_detail_top_frame, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.SparringTopFrameBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.SparringTopFrameBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted; anything else, including a root whose
        // tag the constructor already cleared, throws.
        if (!"layout/sparring_detail_top_frame_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zenvevio.lancher.databinding.SparringTopFrameBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includedTitleBar
        flag 1 (0x2L): null
        flag mapping end*/
}
