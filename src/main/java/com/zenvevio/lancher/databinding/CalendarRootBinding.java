/*
 * Exposes the calendar views that calendar_root holds, whichever variant of that layout was
 * inflated. Subclasses map the view tree and hand each view to the protected constructor, which
 * only stores them. None of the static inflate or bind methods constructs a subclass itself: each
 * goes through DataBindingUtil or ViewDataBinding.bind, which picks the subclass matching the
 * inflated layout, and casts the result to this type.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.calenderview.CalendarLayout;
import com.zenvevio.lancher.widgets.calenderview.CalendarView;

/**
 * Common parent of the two calendar_root bindings: CalendarRootBindingImpl (layout/) and
 * CalendarFragmentBinding (layout-sw600dp/). It holds the views both variants share; the
 * constructor takes them in field-name order.
 */
public abstract class CalendarRootBinding extends ViewDataBinding {
    @NonNull
    public final CalendarLayout calendarLayout;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final RecyclerView lessonsRecyclerview;
    @NonNull
    public final RecyclerView remindRecyclerView;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvTip;

    protected CalendarRootBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, CalendarLayout calendarLayout, CalendarView calendarView, RecyclerView lessonsRecyclerview, RecyclerView remindRecyclerView, RelativeLayout rl, ScrollView scrollView, TextView tvTip) {
        // localFieldCount comes from the subclass; CalendarRootBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.lessonsRecyclerview = lessonsRecyclerview;
        this.remindRecyclerView = remindRecyclerView;
        this.rl = rl;
        this.scrollView = scrollView;
        this.tvTip = tvTip;
    }

    @NonNull
    public static CalendarRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarRootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The class is abstract, so the library picks the implementation from the layout file the
        // resource system chose for the current configuration, for example the sw600dp file on a
        // wide screen.
        return (CalendarRootBinding)DataBindingUtil.inflate(inflater, R.layout.calendar_root, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CalendarRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. It goes through DataBindingUtil rather
        // than bind, because which subclass to build depends on the tag of the tree that was
        // inflated.
        return (CalendarRootBinding)DataBindingUtil.inflate(inflater, R.layout.calendar_root, null, false, bindingComponent);
    }

    @NonNull
    public static CalendarRootBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a calendar_root layout. Its tag tells the library which
        // variant to build, and a tag matching neither variant makes the call throw.
        return (CalendarRootBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.calendar_root);
    }
}
