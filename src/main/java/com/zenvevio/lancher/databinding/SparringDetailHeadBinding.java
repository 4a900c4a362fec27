/*
 * Binds the sparring_detail_head layout with the same twelve views and the same slot numbers as
 * the head2 binding, in a 13-slot array. The constructor then assigns six alias fields to views it
 * has already cast, so each aliased view is reachable under two final names that always hold the
 * same object. Factories and the tag check in bind are specific to this layout. Because no
 * variables or observed fields exist, executeBindings only clears the dirty flags set at creation
 * and by invalidateAll.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.score.ScoreView;

public class SparringDetailHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indices for the casts below; for example, sparring_name at 4 becomes sparringName and,
     * through it, titleText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView bgRed;
    @NonNull
    public final TextView bgSong;
    @NonNull
    public final TextView bgYuan;
    @NonNull
    public final TextView compositeScore;
    @NonNull
    public final TextView lessonType;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ScoreView scoreView;
    @NonNull
    public final TextView sparringName;
    @NonNull
    public final TextView sparringSong;
    @NonNull
    public final TextView sparringTime;
    @NonNull
    public final ImageView studentAvatar;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvGradeUnit;
    // The same views under the names SparringDetailActivity uses.
    public final TextView titleText, dateText, scoreText, lessonTypeView, timeText;
    /**
     * Assigned from studentAvatar, the student_avatar ImageView at slot 3.
     */
    public final ImageView shareBackground;
    /**
     * -1L sets every bit, so hasPendingBindings is true until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public SparringDetailHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots hold root 0 plus IDs 1 to 12.
        Object[] views = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bgRed = (TextView) views[1];
        this.bgSong = (TextView) views[10];
        this.bgYuan = (TextView) views[2];
        this.compositeScore = (TextView) views[9];
        this.lessonType = (TextView) views[12];
        this.rootLayout = (ConstraintLayout) views[0];
        // The layout tag is cleared after mapping has used it to find the root.
        this.rootLayout.setTag(null);
        this.scoreView = (ScoreView) views[6];
        this.sparringName = (TextView) views[4];
        this.sparringSong = (TextView) views[11];
        this.sparringTime = (TextView) views[5];
        this.studentAvatar = (ImageView) views[3];
        this.tvGrade = (TextView) views[7];
        this.tvGradeUnit = (TextView) views[8];
        // Aliases read fields assigned above, and Java rejects reading a blank final before
        // assignment, so these lines must stay after the casts. Traced through the map, timeText
        // is the sparring_song view and dateText is the sparring_time view.
        this.titleText = sparringName;
        this.dateText = sparringTime;
        this.scoreText = tvGrade;
        this.lessonTypeView = lessonType;
        this.timeText = sparringSong;
        this.shareBackground = studentAvatar;
        setRootTag(root);
        // Schedules one rebind; executeBindings then just clears the flags.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_red, 1);
        sViewsWithIds.put(R.id.bg_yuan, 2);
        sViewsWithIds.put(R.id.student_avatar, 3);
        sViewsWithIds.put(R.id.sparring_name, 4);
        sViewsWithIds.put(R.id.sparring_time, 5);
        sViewsWithIds.put(R.id.score_view, 6);
        sViewsWithIds.put(R.id.tv_grade, 7);
        sViewsWithIds.put(R.id.tv_grade_unit, 8);
        sViewsWithIds.put(R.id.composite_score, 9);
        sViewsWithIds.put(R.id.bg_song, 10);
        sViewsWithIds.put(R.id.sparring_song, 11);
        sViewsWithIds.put(R.id.lesson_type, 12);
    }

    @Override
    public void invalidateAll() {
        // Written under the lock so a running executeBindings cannot drop this mark.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any ID and ignores the value, since no variable is read.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind; nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the flags atomically with respect to invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SparringDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding registered for
        // sparring_detail_head.
        return (SparringDetailHeadBinding) DataBindingUtil.inflate(inflater, R.layout.sparring_detail_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SparringDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind's tag check.
        return bind(inflater.inflate(R.layout.sparring_detail_head, null, false), bindingComponent);
    }

    @NonNull
    public static SparringDetailHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged layout/sparring_detail_head2_0 or with no tag fails here and throws,
        // showing the tag it found.
        if ("layout/sparring_detail_head_0".equals(view.getTag())) {
            return new SparringDetailHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
