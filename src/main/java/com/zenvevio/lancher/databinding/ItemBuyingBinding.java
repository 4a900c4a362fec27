/*
 * Binds the item_buying layout by holding final references to its root LinearLayout and eight
 * child views. The constructor walks the inflated tree once through mapBindings, using the id
 * table from the static block to put each view into a fixed array slot, and then copies every slot
 * into a field. Every static inflate and bind path ends in that constructor. The dirty flags are
 * guarded by the object's lock: invalidateAll sets them and asks for a rebind, and executeBindings
 * only clears them, so views keep whatever state callers give them.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ItemBuyingBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSparringReport;
    @NonNull
    public final TextView courseName;
    @NonNull
    public final TextView courseType;
    @NonNull
    public final ImageView iconTeacher;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nameTeacher;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvTime;
    /**
     * Starts at -1L, with all 64 bits set, so hasPendingBindings is already true before the
     * constructor's invalidateAll narrows the flags to 1L.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.icon_teacher, 2);
        sViewsWithIds.put(R.id.name_teacher, 3);
        sViewsWithIds.put(R.id.course_type, 4);
        sViewsWithIds.put(R.id.course_name, 5);
        sViewsWithIds.put(R.id.textview, 6);
        sViewsWithIds.put(R.id.tv_grade, 7);
        sViewsWithIds.put(R.id.btn_sparring_report, 8);
    }

    public ItemBuyingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 counts the root plus the eight ids in sViewsWithIds; a slot number added to
        // the table must stay below this size or the casts below would miss it.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSparringReport = (Button) bindings[8];
        this.courseName = (TextView) bindings[5];
        this.courseType = (TextView) bindings[4];
        this.iconTeacher = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared only after mapBindings has read it; setRootTag then
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.nameTeacher = (TextView) bindings[3];
        this.textView = (TextView) bindings[6];
        this.tvGrade = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemBuyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBuyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil chooses the binding class from the layout id, and
        // the cast relies on that being this class.
        return (ItemBuyingBinding) DataBindingUtil.inflate(inflater, R.layout.item_buying, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBuyingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBuyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag is
        // checked on this path too.
        return bind(inflater.inflate(R.layout.item_buying, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBuyingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBuyingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly; a null or different tag throws a RuntimeException whose
        // message includes the tag that was found.
        if (!"layout/item_buying_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemBuyingBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
