/*
 * Binds the views of the fragment_first_pager layout to typed fields and drives two included
 * bindings, calendar_root and message_center. The static tables tell mapBindings where each of the
 * 26 slots comes from, and the constructor casts those slots into fields. The invalidation,
 * pending-check, lifecycle-owner and execution methods act on this binding's dirty flags and then
 * pass the call to both included bindings, message center first. Every static inflate and bind
 * path ends in the constructor, and only after the root's layout tag has been checked. No variable
 * is stored, so a binding pass only runs the two included bindings.
 */
package com.zenvevio.lancher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvevio.lancher.R;

public class FirstPagerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the TextView with id bg_refresh, which the constructor reads from slot 5.
     */
    @NonNull
    public final TextView title;
    /**
     * Slot 2 is a view with no entry in the id table, and it contains the message_center include.
     * The view with id empty_frame is emptyPanel, at slot 6.
     */
    @NonNull
    public final RelativeLayout emptyFrame;
    @NonNull
    public final Button contactTeacher;
    @NonNull
    public final LinearLayout courseLayout;
    /**
     * The view with id custom_service, at slot 11.
     */
    @NonNull
    public final ConstraintLayout customService;
    @NonNull
    public final TextView dayNum;
    @NonNull
    public final ConstraintLayout emptyPanel;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final Guideline guideLine2;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final ImageView imgCalendar;
    @NonNull
    public final Button introduce;
    @NonNull
    public final Button introduce2;
    @NonNull
    public final Button listen;
    @NonNull
    public final Button listen2;
    @NonNull
    public final ImageView nextMonth;

    @NonNull
    public final ImageView preMonth;
    /**
     * The view with id refreshLayout, at slot 20.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ImageView robotService;
    /**
     * The view with id teacher, at slot 15.
     */
    @NonNull
    public final ConstraintLayout teacherLayout;
    @NonNull
    public final TextView today;
    @NonNull
    public final TextView yearMonth;
    /**
     * Filled from slot 4. It is passed to setContainedBinding and is called in every fan-out
     * method, so each of those methods needs it to be present.
     */
    @Nullable
    public final CalendarRootBinding calendarRoot;
    @Nullable
    public final MessageCenterBinding messageCenter;
    /**
     * Bit value 1 marks a change from calendarRoot, value 2 a change from messageCenter, and value
     * 4 a full rebind set by invalidateAll. Zero means nothing is pending.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout calendarLayout;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        // Slot 0 is the root, slots 1 and 2 hold the include containers, slots 3 and 4 the
        // included bindings, and slots 5 to 25 the views listed by id. The count must equal the 26
        // passed to mapBindings.
        sIncludes = new IncludedLayouts(26);
        // The message_center include sits inside slot 2, and its binding goes to slot 3.
        sIncludes.setIncludes(2, new String[]{"message_center"}, new int[]{3}, new int[]{R.layout.message_center});
        // The calendar_root include sits inside slot 1, and its binding goes to slot 4.
        sIncludes.setIncludes(1, new String[]{"calendar_root"}, new int[]{4}, new int[]{R.layout.calendar_root});
        // Each id maps to the slot the constructor reads. For example, R.id.today goes to slot 25
        // and ends up in the today field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_refresh, 5);
        sViewsWithIds.put(R.id.empty_frame, 6);
        sViewsWithIds.put(R.id.guide_line, 7);
        sViewsWithIds.put(R.id.home_icon, 8);
        sViewsWithIds.put(R.id.listen, 9);
        sViewsWithIds.put(R.id.introduce, 10);
        sViewsWithIds.put(R.id.custom_service, 11);
        sViewsWithIds.put(R.id.guide_line2, 12);
        sViewsWithIds.put(R.id.listen2, 13);
        sViewsWithIds.put(R.id.introduce2, 14);
        sViewsWithIds.put(R.id.teacher, 15);
        sViewsWithIds.put(R.id.img_calendar, 16);
        sViewsWithIds.put(R.id.day_num, 17);
        sViewsWithIds.put(R.id.contact_teacher, 18);
        sViewsWithIds.put(R.id.course_layout, 19);
        sViewsWithIds.put(R.id.refreshLayout, 20);
        sViewsWithIds.put(R.id.year_month, 21);
        sViewsWithIds.put(R.id.pre_month, 22);
        sViewsWithIds.put(R.id.next_month, 23);
        sViewsWithIds.put(R.id.robot_service, 24);
        sViewsWithIds.put(R.id.today, 25);
    }

    public FirstPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 is calendarRoot and id 1 is messageCenter, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        // All bits stay set while mapping, and invalidateAll at the end narrows them to 4.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.title = (TextView) bindings[5];
        this.calendarRoot = (CalendarRootBinding) bindings[4];
        // Links the calendar binding to this one as its container. messageCenter is linked the
        // same way below.
        setContainedBinding(this.calendarRoot);
        this.emptyFrame = (RelativeLayout) bindings[2];
        // The include container at slot 2 has its tag reset once mapping is done. The same happens
        // to slot 1 and to the root.
        this.emptyFrame.setTag(null);
        this.contactTeacher = (Button) bindings[18];
        this.courseLayout = (LinearLayout) bindings[19];
        this.customService = (ConstraintLayout) bindings[11];
        this.dayNum = (TextView) bindings[17];
        this.emptyPanel = (ConstraintLayout) bindings[6];
        this.guideLine = (Guideline) bindings[7];
        this.guideLine2 = (Guideline) bindings[12];
        this.homeIcon = (ImageView) bindings[8];
        this.imgCalendar = (ImageView) bindings[16];
        this.introduce = (Button) bindings[10];
        this.introduce2 = (Button) bindings[14];
        this.listen = (Button) bindings[9];
        this.listen2 = (Button) bindings[13];
        this.calendarLayout = (LinearLayout) bindings[1];
        this.calendarLayout.setTag(null);

        this.messageCenter = (MessageCenterBinding) bindings[3];
        setContainedBinding(this.messageCenter);

        this.nextMonth = (ImageView) bindings[23];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root is the view bind checked, so its layout tag is cleared here before setRootTag
        // records this binding on it.
        this.rootLayout.setTag(null);
        this.preMonth = (ImageView) bindings[22];
        this.refreshLayout = (SmartRefreshLayout) bindings[20];
        this.robotService = (ImageView) bindings[24];
        this.teacherLayout = (ConstraintLayout) bindings[15];
        this.today = (TextView) bindings[25];
        this.yearMonth = (TextView) bindings[21];
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // the highest flag bit requests a full rebind
            this.dirtyFlags = 4;
        }
        // Both included bindings are invalidated too, because executeBindings only runs their
        // pending bindings.
        this.messageCenter.invalidateAll();
        this.calendarRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks run in order: this binding's own flags, then the message center, then the
        // calendar root. The first pending one ends the search.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.messageCenter.hasPendingBindings()) {
            return true;
        }
        return this.calendarRoot.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the same owner as this one.
        this.messageCenter.setLifecycleOwner(lifecycleOwner);
        this.calendarRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 routes to the calendar root and local field 1 to the message center. Any
        // other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeCalendarRoot((CalendarRootBinding) object, fieldId);
            case 1:
                return onChangeMessageCenter((MessageCenterBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMessageCenter(MessageCenterBinding MessageCenterBinding, int fieldId) {
        // Only field id 0 counts. It sets bit 2, so flags of 0 become 2 and flags of 1 become 3.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeCalendarRoot(CalendarRootBinding CalendarRootBinding, int fieldId) {
        // Only field id 0 counts. It sets bit 1, so flags of 4 become 5.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes that arrive while the
            // included bindings run mark the next pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The message center runs before the calendar root, in the same order used by
        // invalidateAll and setLifecycleOwner.
        executeBindingsOn(this.messageCenter);
        executeBindingsOn(this.calendarRoot);
    }

    @NonNull
    public static FirstPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FirstPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for R.layout.fragment_first_pager. With attachToRoot
        // false, a non-null parent only supplies layout params.
        return (FirstPagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_first_pager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FirstPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FirstPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view through bind, so the tag check applies on
        // this path too.
        return bind(inflater.inflate(R.layout.fragment_first_pager, null, false), bindingComponent);
    }

    @NonNull
    public static FirstPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FirstPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, and any other tag throws with that tag in the
        // message. For example, a view from fragment_forget fails here.
        if ("layout/fragment_first_pager_0".equals(view.getTag())) {
            return new FirstPagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled and nothing is stored.
        return true;
    }
}
