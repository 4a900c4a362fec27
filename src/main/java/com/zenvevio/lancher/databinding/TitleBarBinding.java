/*
 * Binds the title_bar layout: a RelativeLayout root holding a ConstraintLayout, two ImageViews and
 * two TextViews, all exposed as fields. The constructor maps five IDs into a six-slot array and
 * then assigns several alias fields to each view, so screens can use their own names for the same
 * objects. Factory methods check the root tag before construction. The layout binds no data; its
 * dirty flag only shows whether a scheduled rebind is pending. SparringTopFrameBinding uses it as
 * an included child.
 */
package com.zenvevio.lancher.databinding;

import android.view.View;

public class TitleBarBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IDs take slots 1 to 5 in declaration order; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvevio.lancher.R.id.bg, 1);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.imgLeft, 2);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.title, 3);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.imgRight, 4);
        sViewsWithIds.put(com.zenvevio.lancher.R.id.titleRight, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout bg;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imgLeft;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imgRight;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleRight;
    // The same views under the names the screens use.
    public final android.support.constraint.ConstraintLayout titleBarLayout, titleLayout;
    /**
     * The first four names all refer to imgLeft and the last two to imgRight. Six fields here
     * point at only two ImageView objects.
     */
    public final android.widget.ImageView backButton, ivBack, back, backView, ivShare, rightButton;
    /**
     * titleText and tvTitle refer to title, and rightText and tvRight refer to titleRight.
     */
    public final android.widget.TextView titleText, tvTitle, rightText, tvRight;
    // runtime
    private long mDirtyFlags = -1L;

    public TitleBarBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills six slots: the root at 0 and bg, imgLeft, title, imgRight and titleRight at 1 to 5
        // as mapped in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bg = (android.support.constraint.ConstraintLayout) bindings[1];
        this.imgLeft = (android.widget.ImageView) bindings[2];
        this.imgRight = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it. The binding is then reached
        // through setRootTag instead of through bind.
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.titleRight = (android.widget.TextView) bindings[5];
        // Chained assignment stores bg in titleLayout first, then the same reference in
        // titleBarLayout.
        this.titleBarLayout = this.titleLayout = bg;
        // After this line a click listener set on back, ivBack, backView or backButton is set on
        // imgLeft.
        this.backButton = this.ivBack = this.back = this.backView = imgLeft;
        this.ivShare = this.rightButton = imgRight;
        this.titleText = this.tvTitle = title;
        this.rightText = this.tvRight = titleRight;
        setRootTag(root);
        // Leaves the flag at 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag, 0x1, so invalidation assigns it rather than OR-ing it in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Every variableId is reported as set; the value is dropped because there are no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so this always returns false. When
        // SparringTopFrameBinding contains this binding, it is the parent that observes the child,
        // not the other way round.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock makes hasPendingBindings return false after this pass, including
        // when the containing binding runs it through executeBindingsOn.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.TitleBarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.TitleBarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates title_bar into root, optionally attaching it, and returns the
        // binding cast to this type.
        return (com.zenvevio.lancher.databinding.TitleBarBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.title_bar, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.TitleBarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        @android.support.annotation.NonNull
        public static com.zenvevio.lancher.databinding.TitleBarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means no layout parameters from a parent; the result still goes through
        // bind for the tag check.
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.title_bar, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.TitleBarBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.zenvevio.lancher.databinding.TitleBarBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Anything else, including an already
        // bound root whose tag is now null, throws.
        if (!"layout/title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zenvevio.lancher.databinding.TitleBarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
