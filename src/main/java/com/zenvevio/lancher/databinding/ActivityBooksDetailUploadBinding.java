/*
 * Binds the activity_books_detail_upload layout to typed view fields and to two included child
 * bindings, title_bar and layout_common_list. Static tables give each view a slot in the array
 * that mapBindings fills from the inflated tree. The constructor casts each slot into a field,
 * attaches the children with setContainedBinding and schedules a first rebind. Bits in mDirtyFlags
 * record which child changed, and executeBindings clears them and then runs both children, since
 * this layout sets no values of its own. Instances come from the static inflate and bind methods,
 * which require the root view to carry this layout's tag.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ActivityBooksDetailUploadBinding extends ViewDataBinding {
    /**
     * Records which tagged parent view holds each include tag and which array slot receives the
     * child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 10 must equal the slot count passed to mapBindings: slot 0 is the root, 1 the
        // inner LinearLayout, 2 and 3 the included bindings, and 4 to 9 the id-only views. In this
        // table, root slot 0 holds title_bar, which lands in slot 2, and slot 1 holds
        // layout_common_list, which lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"title_bar"},
                new int[] {2}, new int[] {R.layout.title_bar});
        sIncludes.setIncludes(1, new String[] {"layout_common_list"},
                new int[] {3}, new int[] {R.layout.layout_common_list});
        // Views that have an id but no binding tag are found by id lookup and placed in the slot
        // stored here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_cl_container, 4);
        sViewsWithIds.put(R.id.ll_img_container, 5);
        sViewsWithIds.put(R.id.book_iv_image, 6);
        sViewsWithIds.put(R.id.book_tv_name, 7);
        sViewsWithIds.put(R.id.book_tv_editor_name, 8);
        sViewsWithIds.put(R.id.detail_btn_upload, 9);
    }
    // views
    @NonNull
    public final ImageView bookIvImage;
    @NonNull
    public final TextView bookTvEditorName;
    @NonNull
    public final TextView bookTvName;
    @NonNull
    public final TextView detailBtnUpload;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final ConstraintLayout imgClContainer;
    @Nullable
    public final LayoutCommonListBinding layoutCommonList;
    @NonNull
    public final LinearLayout llImgContainer;
    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final LinearLayout linearLayout;

    /**
     * The 2 passed to super is the number of observed local fields, the two included bindings that
     * onFieldChange knows as ids 0 and 1. Each cast below relies on the slot numbers in the static
     * tables, so a layout change that moves views needs matching indexes here.
     */
    public ActivityBooksDetailUploadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bookIvImage = (ImageView) bindings[6];
        this.bookTvEditorName = (TextView) bindings[8];
        this.bookTvName = (TextView) bindings[7];
        this.detailBtnUpload = (TextView) bindings[9];
        this.titleBar = (TitleBarBinding) bindings[2];
        // Makes this binding the container of the title bar binding, so the child's changes come
        // back through onFieldChange.
        setContainedBinding(this.titleBar);
        this.imgClContainer = (ConstraintLayout) bindings[4];
        this.layoutCommonList = (LayoutCommonListBinding) bindings[3];
        setContainedBinding(this.layoutCommonList);
        this.llImgContainer = (LinearLayout) bindings[5];
        this.relativeLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, which leaves the view's
        // tag free for other use.
        this.relativeLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 is the invalidate-all bit, which the flag map below does not list. The
        // assignment overwrites the flags rather than ORing into them, so any pending child bits
        // are dropped here. The children are then invalidated too.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        layoutCommonList.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either child still has work. Only this binding's own flags
     * are read under the lock; the children are asked outside it.
     */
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
        if (layoutCommonList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to both children, so the included layouts follow the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        layoutCommonList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The library calls this when an observed local field changes, and a true result makes it
     * request a rebind. Here id 0 is layoutCommonList and id 1 is titleBar; any other id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutCommonListChanged((LayoutCommonListBinding) object, fieldId);
            case 1 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true. Any other id leaves the flags unchanged and
     * returns false, so no rebind follows.
     */
    private boolean onLayoutCommonListChanged(LayoutCommonListBinding layoutCommonList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same rule applies to the title bar, but it sets bit 0x2.
     */
    private boolean onTitleBarChanged(TitleBarBinding titleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives while the children
     * run sets fresh bits for the next pass. The title bar is then executed before the common
     * list.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(layoutCommonList);
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCommonList
        flag 1 (0x2L): titleBar
    flag mapping end*/
    @NonNull
    public static ActivityBooksDetailUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the component registered through DataBindingUtil.setDefaultComponent,
        // which is null when none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBooksDetailUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets a non-null parent supply layout params while the
        // library finds this binding class from the layout id.
        return (ActivityBooksDetailUploadBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_books_detail_upload, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBooksDetailUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBooksDetailUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so the root gets no parent layout params; it
        // then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_books_detail_upload, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBooksDetailUploadBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBooksDetailUploadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is placed on the layout root when the layout is inflated, so it identifies which
        // layout the view came from. A view from another layout, or one with no tag, fails here
        // with a RuntimeException rather than a cast error later.
        if (!"layout/activity_books_detail_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBooksDetailUploadBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored: any id and value are ignored and the method reports true.
        boolean variableSet = true;
        return variableSet;
    }
}
