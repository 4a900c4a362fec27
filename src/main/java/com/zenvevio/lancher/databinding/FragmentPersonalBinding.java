/*
 * Binds the fragment_personal layout, which includes an about_lesson_time sub-layout, and shows
 * the first name from a StuInfo in tvFirstName. setStuInfo stores the value, marks flag 0x2 and
 * requests a rebind. executeBindings then takes the flags, sets the text when the stuInfo or
 * full-rebind bit is present, and finally runs the included binding. The flags in mDirtyFlags are
 * guarded by the object's lock: 0x1 means the included binding reported a change, 0x2 means
 * stuInfo changed and 0x4 means full rebind. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the included binding.
 */
package com.zenvevio.lancher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.net.bean.StuInfo;

public class FragmentPersonalBinding extends android.databinding.ViewDataBinding {

    /**
     * There are thirteen slots in all. The include entry says the view at slot 0, the root,
     * contains about_lesson_time, whose binding fills slot 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"about_lesson_time"}, new int[]{2}, new int[]{R.layout.about_lesson_time});
        // The ids below take slots 3 to 12. Slot 1, tvFirstName, has no entry here; it is found
        // during mapping and its tag is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_update_password, 3);
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.name_layout, 5);
        sViewsWithIds.put(R.id.sexy, 6);
        sViewsWithIds.put(R.id.tv_countdown, 7);
        sViewsWithIds.put(R.id.class_hostory, 8);
        sViewsWithIds.put(R.id.personal_info, 9);
        sViewsWithIds.put(R.id.call_teacher, 10);
        sViewsWithIds.put(R.id.device_detection, 11);
        sViewsWithIds.put(R.id.setting, 12);
    }

    public final AboutLessonTimeBinding aboutLessonTime;
    public final RelativeLayout actionUpdatePassword;
    public final RelativeLayout callTeacher;
    public final RelativeLayout classHostory;
    public final RelativeLayout deviceDetection;
    public final ImageView img;
    private final LinearLayout rootLayout;
    public final TextView tvFirstName;
    public final RelativeLayout nameLayout;
    public final RelativeLayout personalInfo;
    public final RelativeLayout setting;
    public final ImageView sexy;
    public final TextView tvCountdown;

    /**
     * Starts with all bits set, so the binding counts as pending until invalidateAll replaces the
     * flags with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private StuInfo stuInfo;

    public FragmentPersonalBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, which onFieldChange handles as local field 0,
        // the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.aboutLessonTime = (AboutLessonTimeBinding) bindings[2];
        // Registers the included binding as contained in this one; executeBindings later runs it
        // through executeBindingsOn.
        setContainedBinding(this.aboutLessonTime);
        this.actionUpdatePassword = (RelativeLayout) bindings[3];
        this.callTeacher = (RelativeLayout) bindings[10];
        this.classHostory = (RelativeLayout) bindings[8];
        this.deviceDetection = (RelativeLayout) bindings[11];
        this.img = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFirstName = (TextView) bindings[1];
        // The tag on the name text was only used to find it during mapping, so it is cleared here.
        this.tvFirstName.setTag(null);
        this.nameLayout = (RelativeLayout) bindings[5];
        this.personalInfo = (RelativeLayout) bindings[9];
        this.setting = (RelativeLayout) bindings[12];
        this.sexy = (ImageView) bindings[6];
        this.tvCountdown = (TextView) bindings[7];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone marks a full rebind. Because 0x4 & 0x6 is nonzero, the next pass sets the
            // name text even if setStuInfo was never called, in which case it writes null.
            mDirtyFlags = 0x4L;
        }
        // Also marks the included binding fully dirty, so its own views are refreshed in the same
        // pass.
        this.aboutLessonTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the included binding counts as pending for this binding as well.
        if (aboutLessonTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id of stuInfo
        if (3 == variableId) {
            setStuInfo((StuInfo) variable);
        }
        else {
            // Any id other than 3 returns false, so a caller can tell the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then skips getFirstName and passes null as the text.
     */
    public void setStuInfo(@Nullable StuInfo stuInfo) {
        this.stuInfo = stuInfo;
        synchronized (this) {
            // OR keeps bits that are already pending; for example, 0x1 followed by this gives 0x3,
            // and both the text and the included binding are refreshed.
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers that id 3 changed before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public StuInfo getStuInfo() {
        return this.stuInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both bindings follow one lifecycle.
        aboutLessonTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id is declined.
                return onChangeAboutLessonTime((AboutLessonTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutLessonTime(AboutLessonTimeBinding AboutLessonTime, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets 0x1 and returns true, which makes the base class request a
            // rebind. Any other field id is ignored.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String stuInfoFirstName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
        // The field is read once into a local, so one pass uses a single StuInfo even if
        // setStuInfo runs meanwhile.
        StuInfo stuInfo = this.stuInfo;

        // The mask 0x6 selects the stuInfo (0x2) and full (0x4) bits. For example, flags of 0x1
        // alone give 0x1 & 0x6 = 0, so the text is left as it is and only the included binding
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {
                if (stuInfo != null) {
                    // read stuInfo.firstName
                    stuInfoFirstName = stuInfo.getFirstName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvFirstName, stuInfoFirstName);
        }
        // Runs whatever the included binding has pending, whatever the flags were; this is how a
        // change marked 0x1 reaches its views.
        executeBindingsOn(aboutLessonTime);
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPersonalBinding)DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.fragment_personal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.fragment_personal, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from another layout, or one already bound and retagged, is rejected with
        // a RuntimeException.
        if (!"layout/fragment_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): aboutLessonTime
        flag 1 (0x2L): stuInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
