/*
 * Binds the personal-info layout's views into typed fields and keeps the birthday and gender texts
 * in step with a StuInfo object. The constructor maps the inflated tree into an 18-slot array,
 * registers the included title bar as a child binding, and marks everything dirty. setStuInfo and
 * the title bar's change callback set bits in dirtyFlags. executeBindings copies and clears those
 * bits, writes the two texts only when the StuInfo or full-refresh bit is set, then runs the title
 * bar's own bindings. Instances come from inflate or bind, which insist on the layout's root tag.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.net.bean.StuInfo;

public class PersonalInfoBinding extends ViewDataBinding {
    /**
     * Describes the one include: the title_bar layout nested under array slot 1 and stored at slot
     * 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to array slots for the views that mapBindings finds by id rather than by
     * binding tag, which are slots 5 to 17.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView changeIcon;
    public final RelativeLayout classHistory;
    public final EditText editName;
    public final RelativeLayout gradingTest;
    public final TextView gradingTestLevel;
    public final ImageView iconImg;
    public final ImageView imageView31;
    public final TextView birthday;
    public final ImageView imgGradingTest;
    public final TextView instrument;
    private final LinearLayout headerLayout;
    public final RelativeLayout musicalInstrument;
    public final ImageView nextIcon;
    public final LinearLayout bodyLayout;
    public final RelativeLayout sexyLayout;
    public final TextView gender;
    @Nullable
    public final TitleBarBinding titleBar;
    public final View divider;

    /**
     * Bit set of pending work: 0x1 means the title bar changed, 0x2 means StuInfo was replaced,
     * and 0x4 means a full refresh. It starts at -1, so every bit is set until the constructor's
     * invalidateAll narrows it. Every read and write goes through synchronized(this).
     */
    private long dirtyFlags = -1L;

    @Nullable
    private StuInfo stuInfo;

    static {
        // 18 slots: the root, three tagged views, the include at 4, and 13 views mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"title_bar"},
                new int[]{4},
                new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_img, 5);
        sViewsWithIds.put(R.id.chage_icon, 6);
        sViewsWithIds.put(R.id.class_hostory, 7);
        sViewsWithIds.put(R.id.edit_name, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.sexy_layout, 10);
        sViewsWithIds.put(R.id.next_icon, 11);
        sViewsWithIds.put(R.id.imageView3_1, 12);
        sViewsWithIds.put(R.id.musical_instrument, 13);
        sViewsWithIds.put(R.id.instrument, 14);
        sViewsWithIds.put(R.id.grading_test, 15);
        sViewsWithIds.put(R.id.img_grading_test, 16);
        sViewsWithIds.put(R.id.grading_test_level, 17);
    }

    public PersonalInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, is the number of observed local fields. That single field, id 0,
        // is the title bar, which onFieldChange matches.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and fills the array by slot: tagged views at 0 to 3,
        // id-mapped views from sViewsWithIds, and the include at slot 4 as its own binding object.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.changeIcon = (TextView) bindings[6];
        this.classHistory = (RelativeLayout) bindings[7];
        this.editName = (EditText) bindings[8];
        this.gradingTest = (RelativeLayout) bindings[15];
        this.gradingTestLevel = (TextView) bindings[17];
        this.iconImg = (ImageView) bindings[5];
        this.imageView31 = (ImageView) bindings[12];
        this.birthday = (TextView) bindings[3];
        // Slots 0 to 3 were found through binding tags, so each such tag is cleared once its view
        // is captured.
        this.birthday.setTag(null);
        this.imgGradingTest = (ImageView) bindings[16];
        this.instrument = (TextView) bindings[14];
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.musicalInstrument = (RelativeLayout) bindings[13];
        this.nextIcon = (ImageView) bindings[11];
        this.bodyLayout = (LinearLayout) bindings[0];
        this.bodyLayout.setTag(null);
        this.sexyLayout = (RelativeLayout) bindings[10];
        this.gender = (TextView) bindings[2];
        this.gender.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[4];
        // Registers the title bar as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.titleBar);
        this.divider = (View) bindings[9];
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings fills the text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops earlier bits. 0x4 falls inside the 0x6 mask, so it
            // still forces the text update.
            dirtyFlags = 0x4L;
        }
        // The title bar keeps its own dirty bits, so it has to be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first. The title bar is asked only when nothing
            // is pending here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled, and it is routed to setStuInfo. Any other id returns
        // false, so the caller can tell the variable was not accepted.
        if (3 == variableId) {
            setStuInfo((StuInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStuInfo(@Nullable StuInfo stuInfo) {
        // Stored before the bit is set, so the rebind that follows reads the new object.
        this.stuInfo = stuInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers that property 3 changed, then schedules a rebind. Setting the same
        // object again still rewrites both texts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public StuInfo getStuInfo() {
        return stuInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the title bar observes under the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed. Every other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals any change in the child. It sets bit 0x1, which lies outside the
            // 0x6 mask in executeBindings, so the text views are left untouched.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while binding
        // runs sets a fresh bit for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stuInfoBirthday = null;
        StuInfo stuInfo = this.stuInfo;
        java.lang.String stuInfoGender = null;

        // 0x6 combines StuInfo replaced (0x2) and full refresh (0x4). For example, right after
        // construction the flags are 0x4, and 0x4 & 0x6 = 4, so both texts are written. If only
        // the title bar changed, 0x1 & 0x6 = 0 and both writes are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null StuInfo leaves both strings null.
            if (stuInfo != null) {
                stuInfoBirthday = stuInfo.getBirthday();
                stuInfoGender = stuInfo.getGender();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthday, stuInfoBirthday);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gender, stuInfoGender);
        }
        // Runs the title bar's pending bindings after this binding's own.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates activity_personal_info into it and builds
        // the binding.
        return (PersonalInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_personal_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the result.
        return bind(inflater.inflate(R.layout.activity_personal_info, null, false), bindingComponent);
    }
    @NonNull
    public static PersonalInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_personal_info carries this tag. Any other view, including one
        // whose tag was cleared, is rejected with the tag it actually has.
        if (!"layout/activity_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalInfoBinding(bindingComponent, view);
    }
}
