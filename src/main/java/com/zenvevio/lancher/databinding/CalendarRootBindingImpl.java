/*
 * Builds the default calendar_root binding. mapBindings fills eight slots (the LinearLayout root
 * and the seven ids), and the private constructor hands them to CalendarRootBinding in that
 * class's parameter order. No variables or observables are bound, so the dirty flag only tracks
 * whether a rebind was requested since the last executeBindings.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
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

/**
 * Binds the default calendar_root (tag layout/calendar_root_0), included by fragment_first_pager.
 * Same ids and slots as its sw600dp twin CalendarFragmentBinding.
 */
public class CalendarRootBindingImpl extends CalendarRootBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // These slot numbers, not the field names, decide which array element each view lands in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarLayout, 1);
        sViewsWithIds.put(R.id.calendarView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.rl, 4);
        sViewsWithIds.put(R.id.remind_recycler_view, 5);
        sViewsWithIds.put(R.id.lessonsRecyclerview, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
    }

    public CalendarRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before super runs, and Java allows no statement ahead of super.
        // So the array is built in this argument and passed on through a second constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CalendarRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parameters. For example, lessonsRecyclerview takes
        // slot 6 and remindRecyclerView slot 5; swapping these two would still compile and cast,
        // since both are RecyclerViews, but each field would then get the other list.
        super(bindingComponent, root, 0, (CalendarLayout)bindings[1], (CalendarView)bindings[2], (RecyclerView)bindings[6], (RecyclerView)bindings[5], (RelativeLayout)bindings[4], (ScrollView)bindings[3], (TextView)bindings[7]);
        // Set after super returns, then lowered to 1 by invalidateAll below.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is read and cleared under the lock; nothing here depends on its value.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
