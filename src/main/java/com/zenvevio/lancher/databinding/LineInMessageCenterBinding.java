/*
 * Maps the root LinearLayout and five children of line_in_message_center to public fields in one
 * tree walk. The two parentless inflate overloads inflate detached and go through bind, which
 * checks the root tag. The other inflate overloads delegate to DataBindingUtil.inflate.
 * Construction marks one dirty bit, which executeBindings later clears without touching any view.
 */
package com.zenvevio.lancher.databinding;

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

/**
 * Binding for line_in_message_center: one message-type row (the root itemLayout is the click
 * target) used three times by activity_message_center.
 */
public class LineInMessageCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // icon_image sits at 1 and unread_dot at 5. Slot 0 is the root, which is why the array
        // below has 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.time_text, 3);
        sViewsWithIds.put(R.id.message_text, 4);
        sViewsWithIds.put(R.id.unread_dot, 5);
    }

    // views
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View unreadDot;

    public LineInMessageCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the root plus five ids. An id absent from the layout leaves its slot null, since
        // Java arrays start out null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on itemLayout after mapping; setRootTag next records this binding
        // on the same view.
        this.itemLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.messageText = (TextView) bindings[4];
        // Cast to plain View, so any widget class the layout uses for the dot passes the cast.
        this.unreadDot = (View) bindings[5];
        setRootTag(root);
        // Sets the one dirty bit and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has reset the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id; no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never mark the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flag in one locked step, paired with the locked write in
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static LineInMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With a null root and attachToRoot false, the row is returned
        // detached.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LineInMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LineInMessageCenterBinding>inflate(inflater, R.layout.line_in_message_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LineInMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LineInMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.line_in_message_center, null, false), bindingComponent);
    }

    @NonNull
    public static LineInMessageCenterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LineInMessageCenterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not "layout/line_in_message_center_0", including an untagged one,
        // makes bind throw instead of mapping views.
        if (!"layout/line_in_message_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineInMessageCenterBinding(bindingComponent, view);
    }
}
