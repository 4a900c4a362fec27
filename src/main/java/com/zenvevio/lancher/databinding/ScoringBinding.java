/*
 * Binds the scoring screen, a LinearLayout root holding five included sub-layouts and a submit
 * button. The constructor maps a 7-slot array, registers each include as a child binding, and
 * invalidates all of them. This binding has no expressions of its own. Each child's change
 * callback only sets one dirty bit, and executeBindings clears the bits and then runs the five
 * children's bindings in a fixed order. invalidateAll, hasPendingBindings and setLifecycleOwner
 * likewise fan out to all five children.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenvevio.lancher.R;

public class ScoringBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button submitButton;
    @Nullable
    public final CourseSituationBinding courseSituation;
    @Nullable
    public final GradeInClassBinding gradeInClass;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final MessageToTeacherBinding messageToTeacher;
    @Nullable
    public final ScoringHeaderBinding scoringHeader;
    @Nullable
    public final TitleBarBinding titleBar;

    /**
     * Starts at -1, so every bit is set before the first invalidateAll. The owner of each bit is
     * listed in the mapping at the end of the class.
     */
    private long dirtyFlags = -1L;
    static {
        // 7 slots: the root, the five includes and the button.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"title_bar", "scoring_header", "grade_in_class", "course_situation", "message_to_teacher"},
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.title_bar, R.layout.scoring_header,
                        R.layout.grade_in_class, R.layout.course_situation, R.layout.message_to_teacher});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_submit, 6);
    }

    public ScoringBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed local fields, one per included binding. Their ids 0 to 4 follow the
        // onFieldChange switch, not the array slots.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[6];
        this.courseSituation = (CourseSituationBinding) bindings[4];
        // Each child is registered right after it is read from the array, so it routes its rebind
        // requests through this binding.
        setContainedBinding(this.courseSituation);
        this.gradeInClass = (GradeInClassBinding) bindings[3];
        setContainedBinding(this.gradeInClass);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root was found by its binding tag, which is cleared once the root is captured.
        this.rootLayout.setTag(null);
        this.messageToTeacher = (MessageToTeacherBinding) bindings[5];
        setContainedBinding(this.messageToTeacher);
        this.scoringHeader = (ScoringHeaderBinding) bindings[2];
        setContainedBinding(this.scoringHeader);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit. Assigning it drops any pending child bits.
            dirtyFlags = 0x20L;
        }
        // Each child has its own flags, so each one is invalidated in turn before a single rebind
        // is requested here.
        titleBar.invalidateAll();
        scoringHeader.invalidateAll();
        gradeInClass.invalidateAll();
        courseSituation.invalidateAll();
        messageToTeacher.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first binding with work pending. This binding is checked first, then
        // the children in the same order executeBindings uses.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (scoringHeader.hasPendingBindings()) {
            return true;
        }
        if (gradeInClass.hasPendingBindings()) {
            return true;
        }
        if (courseSituation.hasPendingBindings()) {
            return true;
        }
        if (messageToTeacher.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared for this layout, so neither argument is read.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to every child so all their observers share one owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        scoringHeader.setLifecycleOwner(lifecycleOwner);
        gradeInClass.setLifecycleOwner(lifecycleOwner);
        courseSituation.setLifecycleOwner(lifecycleOwner);
        messageToTeacher.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to children as follows: courseSituation 0, scoringHeader 1, titleBar
        // 2, messageToTeacher 3, gradeInClass 4. Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeCourseSituation((CourseSituationBinding) object, fieldId);
            case 1:
                return onChangeScoringHeader((ScoringHeaderBinding) object, fieldId);
            case 2:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 3:
                return onChangeMessageToTeacher((MessageToTeacherBinding) object, fieldId);
            case 4:
                return onChangeGradeInClass((GradeInClassBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseSituation(CourseSituationBinding CourseSituation, int fieldId) {
        // Each child handler reacts only to field id 0, the child's any-change signal. It sets
        // that child's bit and returns true so that a rebind follows. Other field ids return
        // false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeScoringHeader(ScoringHeaderBinding ScoringHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeMessageToTeacher(MessageToTeacherBinding MessageToTeacher, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeGradeInClass(GradeInClassBinding GradeInClass, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change made during binding lands in
        // a fresh pass. The copy is not used afterwards, since this layout has no expressions of
        // its own.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Children run top to bottom in layout order, whichever bit was set.
        executeBindingsOn(titleBar);
        executeBindingsOn(scoringHeader);
        executeBindingsOn(gradeInClass);
        executeBindingsOn(courseSituation);
        executeBindingsOn(messageToTeacher);
    }

    @NonNull
    public static ScoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_scoring into the given parent and builds the binding.
        return (ScoringBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_scoring, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ScoringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates and binds.
        return bind(inflater.inflate(R.layout.activity_scoring, null, false), bindingComponent);
    }
    @NonNull
    public static ScoringBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScoringBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_scoring carries this tag. Any other view throws, and the
        // message shows the tag it actually has.
        if (!"layout/activity_scoring_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScoringBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): courseSituation
        flag 1 (0x2L): scoringHeader
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): messageToTeacher
        flag 4 (0x10L): gradeInClass
        flag 5 (0x20L): null
    flag mapping end*/
}
