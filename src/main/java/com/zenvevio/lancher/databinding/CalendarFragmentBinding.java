/*
 * Binds the calendar fragment layout by mapping its views into an eight-slot array and handing
 * seven of them to the CalendarRootBinding superclass, keeping only the LinearLayout root itself.
 * It has no variables or observed fields, so a rebind just clears dirtyFlags.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.calenderview.CalendarLayout;
import com.zenvevio.lancher.widgets.calenderview.CalendarView;

public class CalendarFragmentBinding extends CalendarRootBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.calendarLayout, 1);
        viewsWithIds.put(R.id.calendarView, 2);
        viewsWithIds.put(R.id.scrollView, 3);
        viewsWithIds.put(R.id.rl, 4);
        viewsWithIds.put(R.id.remind_recycler_view, 5);
        viewsWithIds.put(R.id.lessonsRecyclerview, 6);
        viewsWithIds.put(R.id.tv_tip, 7);
    }

    /**
     * Starts with all bits set, so the binding is pending until executeBindings first clears it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public CalendarFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument because Java allows no statements before
        // a constructor call, and the superclass needs the typed views.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private CalendarFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: slot 6 goes before
        // slot 5, and slot 3, the ScrollView, comes after slot 4.
        super(bindingComponent, root, 0
                , (CalendarLayout) bindings[1]
                , (CalendarView) bindings[2]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (ScrollView) bindings[3]
                , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag this layout has.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset share one lock, so no later invalidation is lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
