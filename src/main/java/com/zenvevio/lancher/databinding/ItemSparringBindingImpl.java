/*
 * Supplies the concrete item_sparring binding behind the abstract ItemSparringBinding. The public
 * constructor maps the view tree into a 10-slot array before the superclass is built, and the
 * private constructor hands each slot to the superclass as a typed view. Slot 0 is the root, and
 * slots 1 to 9 come from the ID table. With no includes or observed fields, the single flag bit
 * only marks a pending pass, which clears it.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ItemSparringBindingImpl extends ItemSparringBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray      sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The slot numbers decide which superclass parameter each view fills. For example,
        // R.id.btn_sparring_report maps to slot 9, which is passed first as btnSparringReport.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.icon_teacher, 2);
        sViewsWithIds.put(R.id.name_teacher, 3);
        sViewsWithIds.put(R.id.course_name, 4);
        sViewsWithIds.put(R.id.course_type, 5);
        sViewsWithIds.put(R.id.grade_hint, 6);
        sViewsWithIds.put(R.id.unit, 7);
        sViewsWithIds.put(R.id.tv_grade, 8);
        sViewsWithIds.put(R.id.btn_sparring_report, 9);
    }

    public ItemSparringBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping runs inside the this(...) argument because the superclass constructor needs the
        // views, and Java allows no statement before this(...) or super(...).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemSparringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order rather than slot order: tvTime is
        // slot 1 and unit is slot 7, for example.
        super(bindingComponent, root, 0, (Button)bindings[9], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[6], (ImageView)bindings[2], (TextView)bindings[3], (TextView)bindings[8], (TextView)bindings[1], (TextView)bindings[7]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's marker tag after mapping, so a second bind on this view through the
        // library lookup would not find the marker.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, meaning a pass is pending.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // There is no nested binding, so a zero flag word means nothing is pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every id returns false.
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            // The pass only resets the flag, because no view values are set.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without keeping the value.
        return true;
    }
}
