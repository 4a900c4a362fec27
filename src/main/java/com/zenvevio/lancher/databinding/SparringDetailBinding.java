/*
 * Ties the inflated activity_sparring_detail_v2 view tree to typed fields and keeps seven nested
 * section bindings in step with it. The static block describes the layout. Slot 0 includes the top
 * frame at index 2, slot 1 includes six sections at indices 3 to 8, and two id-only views sit at 9
 * and 10, so mapBindings fills an 11-entry array that the constructor unpacks. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to the same
 * seven nested bindings. mDirtyFlags holds one bit per nested binding plus bit 7 for a full
 * rebind. Instances are created through inflate or bind, and bind rejects a root whose tag does
 * not name this layout.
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
import com.zenvevio.lancher.widgets.score.ZmScrollView;

/**
 * Binding for activity_sparring_detail_v2: the top frame above the scroll view, the six report
 * sections inside it (slot 1 is their LinearLayout) and the rate-the-teacher button of
 * SparringDetailActivity.
 */
public class SparringDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Capacity 11 matches the array length given to mapBindings; every index used below (0 to
        // 10) must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The entry keyed by slot 0, the root, places the sparring_detail_top_frame include at
        // bindings index 2 as its own binding object rather than a plain view.
        sIncludes.setIncludes(0, new String[] {"sparring_detail_top_frame"},
                new int[] {2},
                new int[] {R.layout.sparring_detail_top_frame});
        // The six includes inside slot 1 map in order to indices 3 to 8. The three arrays are read
        // position by position, so names, indices and layout ids must stay aligned: for example,
        // the third name goes to index 5 together with the teacher evaluation layout.
        sIncludes.setIncludes(1, new String[] {"sparring_detail_head",
                        "sparring_detail_comprehensive_performance",
                        "sparring_detail_teacher_evaluation",
                        "sparring_detail_speech_evaluation",
                        "sparring_detal_detailed_evaluation",
                        "sparring_detail_training_results"},
                new int[] {3, 4, 5, 6, 7, 8},
                new int[] {R.layout.sparring_detail_head,
                        R.layout.sparring_detail_comprehensive_performance,
                        R.layout.sparring_detail_teacher_evaluation,
                        R.layout.sparring_detail_speech_evaluation,
                        R.layout.sparring_detal_detailed_evaluation,
                        R.layout.sparring_detail_training_results});
        // Views that have an android:id but no binding expression are found through this table,
        // which maps a view id to a bindings index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zm_scroll_view, 9);
        sViewsWithIds.put(R.id.btn_scoring_teacher, 10);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 1 in the layout; it is only kept so that its marker tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Nested section bindings are filled from indices 2 to 8. The methods below call them without
     * null checks, so every include must be present in the layout.
     */
    @Nullable
    public final SparringTopFrameBinding topFrame;
    @Nullable
    public final SparringDetailHeadBinding sparringDetailHead;
    @Nullable
    public final SparringDetailComprehensivePerformanceBinding comprehensivePerformance;
    @Nullable
    public final TeacherEvaluationBinding teacherEvaluation;
    @Nullable
    public final SparringDetailSpeechEvaluationBinding speechEvaluation;
    @Nullable
    public final DetailedEvaluationBinding detailedEvaluation;
    @Nullable
    public final TrainingResultsBinding trainingResults;
    /**
     * Filled from the id table: zm_scroll_view at index 9 and btn_scoring_teacher at index 10.
     */
    @NonNull
    public final ZmScrollView zmScrollView;
    @NonNull
    public final Button btnScoringTeacher;

    public SparringDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 passed to the superclass is the number of local observable fields, one per nested
        // binding. It matches the localFieldId cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        // mapBindings walks the tree under root once, guided by sIncludes and sViewsWithIds. It
        // returns views at 0, 1, 9 and 10 and nested binding objects at 2 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding marker tag the layout put on this view, so a later bind call on the
        // same root no longer matches.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.topFrame = (SparringTopFrameBinding) bindings[2];
        // Links the nested binding to this one, so its rebinds are driven from this binding's
        // executeBindings instead of being scheduled on their own.
        setContainedBinding(this.topFrame);
        this.sparringDetailHead = (SparringDetailHeadBinding) bindings[3];
        setContainedBinding(this.sparringDetailHead);
        this.comprehensivePerformance = (SparringDetailComprehensivePerformanceBinding) bindings[4];
        setContainedBinding(this.comprehensivePerformance);
        this.teacherEvaluation = (TeacherEvaluationBinding) bindings[5];
        setContainedBinding(this.teacherEvaluation);
        this.speechEvaluation = (SparringDetailSpeechEvaluationBinding) bindings[6];
        setContainedBinding(this.speechEvaluation);
        this.detailedEvaluation = (DetailedEvaluationBinding) bindings[7];
        setContainedBinding(this.detailedEvaluation);
        this.trainingResults = (TrainingResultsBinding) bindings[8];
        setContainedBinding(this.trainingResults);
        this.zmScrollView = (ZmScrollView) bindings[9];
        this.btnScoringTeacher = (Button) bindings[10];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Starts with a full rebind request so the first frame reflects bound state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any per-section bits with bit 7 (0x80) alone, the full-rebind bit.
        synchronized (this) {
                mDirtyFlags = 0x80L;
        }
        // Each nested binding is invalidated too, so all seven rebind; requestRebind then
        // schedules a single pass.
        topFrame.invalidateAll();
        sparringDetailHead.invalidateAll();
        comprehensivePerformance.invalidateAll();
        teacherEvaluation.invalidateAll();
        speechEvaluation.invalidateAll();
        detailedEvaluation.invalidateAll();
        trainingResults.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of mDirtyFlags. The nested checks that follow stop at the
        // first one that reports pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topFrame.hasPendingBindings()) {
            return true;
        }
        if (sparringDetailHead.hasPendingBindings()) {
            return true;
        }
        if (comprehensivePerformance.hasPendingBindings()) {
            return true;
        }
        if (teacherEvaluation.hasPendingBindings()) {
            return true;
        }
        if (speechEvaluation.hasPendingBindings()) {
            return true;
        }
        if (detailedEvaluation.hasPendingBindings()) {
            return true;
        }
        if (trainingResults.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables: any id is accepted, nothing is stored, and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topFrame.setLifecycleOwner(lifecycleOwner);
        sparringDetailHead.setLifecycleOwner(lifecycleOwner);
        comprehensivePerformance.setLifecycleOwner(lifecycleOwner);
        teacherEvaluation.setLifecycleOwner(lifecycleOwner);
        speechEvaluation.setLifecycleOwner(lifecycleOwner);
        detailedEvaluation.setLifecycleOwner(lifecycleOwner);
        trainingResults.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the nested binding in field order (0 to 6), and each handler marks
        // that binding's bit. For example, id 3 with fieldId 0 sets 0x8 for teacherEvaluation. Any
        // other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onTopFrameChanged((SparringTopFrameBinding) object, fieldId);
            case 1 :
                return onSparringDetailHeadChanged((SparringDetailHeadBinding) object, fieldId);
            case 2 :
                return onComprehensivePerformanceChanged((SparringDetailComprehensivePerformanceBinding) object, fieldId);
            case 3 :
                return onTeacherEvaluationChanged((TeacherEvaluationBinding) object, fieldId);
            case 4 :
                return onSpeechEvaluationChanged((SparringDetailSpeechEvaluationBinding) object, fieldId);
            case 5 :
                return onDetailedEvaluationChanged((DetailedEvaluationBinding) object, fieldId);
            case 6 :
                return onTrainingResultsChanged((TrainingResultsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, sets bit 0 (0x1) and returns true; any other field
     * id returns false.
     */
    private boolean onTopFrameChanged(SparringTopFrameBinding topFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for the head section, using bit 1 (0x2).
     */
    private boolean onSparringDetailHeadChanged(SparringDetailHeadBinding sparringDetailHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onComprehensivePerformanceChanged(SparringDetailComprehensivePerformanceBinding comprehensivePerformance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTeacherEvaluationChanged(TeacherEvaluationBinding teacherEvaluation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpeechEvaluationChanged(SparringDetailSpeechEvaluationBinding speechEvaluation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailedEvaluationChanged(DetailedEvaluationBinding detailedEvaluation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) is the highest per-section bit, just below the 0x80 full-rebind bit.
     */
    private boolean onTrainingResultsChanged(TrainingResultsBinding trainingResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock means a change flagged during this pass
        // survives for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass runs each nested binding's
        // pending work in section order.
        executeBindingsOn(topFrame);
        executeBindingsOn(sparringDetailHead);
        executeBindingsOn(comprehensivePerformance);
        executeBindingsOn(teacherEvaluation);
        executeBindingsOn(speechEvaluation);
        executeBindingsOn(detailedEvaluation);
        executeBindingsOn(trainingResults);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topFrame
        flag 1 (0x2L): sparringDetailHead
        flag 2 (0x4L): comprehensivePerformance
        flag 3 (0x8L): teacherEvaluation
        flag 4 (0x10L): speechEvaluation
        flag 5 (0x20L): detailedEvaluation
        flag 6 (0x40L): trainingResults
        flag 7 (0x80L): null
    flag mapping end*/

    @NonNull
    public static SparringDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding
        // built for its root.
        return android.databinding.DataBindingUtil.<SparringDetailBinding>inflate(inflater, R.layout.activity_sparring_detail_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SparringDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so no parent layout params are applied;
        // bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_sparring_detail_v2, null, false), bindingComponent);
    }

    @NonNull
    public static SparringDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_sparring_detail_v2_0. A view from another
        // layout, or this root after an earlier bind cleared its tag, fails with a
        // RuntimeException.
        if (!"layout/activity_sparring_detail_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SparringDetailBinding(bindingComponent, view);
    }
}
