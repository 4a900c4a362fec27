/*
 * Binds the activity_sparring_detail layout, a CoordinatorLayout root with 44 views found by id,
 * to public typed fields. The static id table gives each id a slot from 1 to 44, and mapBindings
 * fills a 45-slot array with the root at slot 0. The constructor then casts each slot to its
 * widget type. There are no includes, observed fields or expressions, so the binding's state is
 * one dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.progress.DoughnutView;
import com.zenvevio.lancher.widgets.progress.LinePercentView;

public class ActivitySparringDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to one slot, and the constructor must read the same index with a matching
        // type; the count passed to mapBindings is one above the highest index, 44 + 1 = 45.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        // Several field names differ from their ids: share_screen becomes shareLayout, imageView
        // coverImage, relativeLayout headerLayout, imageView2 avatarImage and progressBar the
        // DoughnutView progressView.
        sViewsWithIds.put(R.id.share_screen, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.icon_teacher, 6);
        sViewsWithIds.put(R.id.name_student, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        // tv_grade in slot 11 becomes gradeText.
        sViewsWithIds.put(R.id.tv_grade, 11);
        // Slots 12 to 17 become toolbar, backButton, shareIcon, titleIcon, titleText and
        // shareImage.
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.back_btn, 13);
        sViewsWithIds.put(R.id.icon_share, 14);
        sViewsWithIds.put(R.id.icon_title, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.share_img, 17);
        // layout1 in slot 18 becomes intonationLayout, a LinearLayout, and layout2 in slot 19
        // becomes rhythmLayout, a RelativeLayout.
        sViewsWithIds.put(R.id.layout1, 18);
        sViewsWithIds.put(R.id.layout2, 19);
        // Slots 20 to 27 alternate a TextView field and a LinePercentView field for each category:
        // intonation 20/21, rhythm 22/23, proficiency 24/25, performance 26/27.
        sViewsWithIds.put(R.id.tv_intonation, 20);
        sViewsWithIds.put(R.id.grade_intonation, 21);
        sViewsWithIds.put(R.id.tv_rhythm, 22);
        sViewsWithIds.put(R.id.grade_rhythm, 23);
        sViewsWithIds.put(R.id.tv_proficiency, 24);
        sViewsWithIds.put(R.id.grade_proficiency, 25);
        sViewsWithIds.put(R.id.tv_performance, 26);
        sViewsWithIds.put(R.id.grade_performance, 27);
        // layout3 and layout4 become proficiencyLayout and performanceLayout.
        sViewsWithIds.put(R.id.layout3, 28);
        sViewsWithIds.put(R.id.layout4, 29);
        sViewsWithIds.put(R.id.teacher_comment, 30);
        // layout5 in slot 31 becomes commentLayout, song_comment_recyclerView in 32 commentList,
        // layout6 keeps its name, and layout7 in 34 becomes progressLayout.
        sViewsWithIds.put(R.id.layout5, 31);
        sViewsWithIds.put(R.id.song_comment_recyclerView, 32);
        sViewsWithIds.put(R.id.layout6, 33);
        sViewsWithIds.put(R.id.layout7, 34);
        sViewsWithIds.put(R.id.seekBar, 35);
        // tv_start and tv_end become startTimeText and endTimeText.
        sViewsWithIds.put(R.id.tv_start, 36);
        sViewsWithIds.put(R.id.tv_end, 37);
        // layout8 in slot 38 becomes controlLayout; slots 39 to 43 become playBackButton,
        // playBackLabel, playStatusButton, playNextLabel and playNextButton.
        sViewsWithIds.put(R.id.layout8, 38);
        sViewsWithIds.put(R.id.play_back, 39);
        sViewsWithIds.put(R.id.textView, 40);
        sViewsWithIds.put(R.id.play_status, 41);
        sViewsWithIds.put(R.id.textView2, 42);
        sViewsWithIds.put(R.id.play_next, 43);
        // This is the highest index, 44; a new id would take 45 and raise the mapBindings count to
        // 46.
        sViewsWithIds.put(R.id.btn_scoring_teacher, 44);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final Button scoringTeacherButton;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Read from slot 21 (grade_intonation); the other three grade fields read slots 27, 25 and 23.
     */
    @NonNull
    public final LinePercentView intonationGrade;
    @NonNull
    public final LinePercentView performanceGrade;
    @NonNull
    public final LinePercentView proficiencyGrade;
    @NonNull
    public final LinePercentView rhythmGrade;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView teacherIcon;
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout intonationLayout;
    /**
     * Unlike the LinearLayout fields beside it, this one is a RelativeLayout, and its cast must
     * match the view type in the layout or the constructor throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout rhythmLayout;
    @NonNull
    public final LinearLayout proficiencyLayout;
    @NonNull
    public final LinearLayout performanceLayout;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final LinearLayout layout6;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final RelativeLayout controlLayout;
    /**
     * The root in slot 0 is private here and reached through getRoot on ViewDataBinding.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView studentName;
    @NonNull
    public final ImageView playBackButton;
    @NonNull
    public final ImageView playNextButton;
    @NonNull
    public final ImageView playStatusButton;
    /**
     * Read from slot 10, the progressBar id.
     */
    @NonNull
    public final DoughnutView progressView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final RelativeLayout shareLayout;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final TextView teacherComment;
    @NonNull
    public final TextView playBackLabel;
    @NonNull
    public final TextView playNextLabel;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView gradeText;
    @NonNull
    public final TextView intonationText;
    @NonNull
    public final TextView performanceText;
    @NonNull
    public final TextView proficiencyText;
    @NonNull
    public final TextView rhythmText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView titleText;
    /**
     * Only bit 0x1 is used; the initial -1 keeps every bit dirty until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySparringDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 45 slots: the root plus the 44 ids in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
        appBar = (AppBarLayout) bindings[1];
        backButton = (ImageView) bindings[13];
        scoringTeacherButton = (Button) bindings[44];
        collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        intonationGrade = (LinePercentView) bindings[21];
        performanceGrade = (LinePercentView) bindings[27];
        proficiencyGrade = (LinePercentView) bindings[25];
        rhythmGrade = (LinePercentView) bindings[23];
        shareIcon = (ImageView) bindings[14];
        teacherIcon = (ImageView) bindings[6];
        titleIcon = (ImageView) bindings[15];
        coverImage = (ImageView) bindings[4];
        avatarImage = (ImageView) bindings[9];
        intonationLayout = (LinearLayout) bindings[18];
        rhythmLayout = (RelativeLayout) bindings[19];
        proficiencyLayout = (LinearLayout) bindings[28];
        performanceLayout = (LinearLayout) bindings[29];
        commentLayout = (LinearLayout) bindings[31];
        layout6 = (LinearLayout) bindings[33];
        progressLayout = (RelativeLayout) bindings[34];
        controlLayout = (RelativeLayout) bindings[38];
        rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the marker tag from the root, so a second bind on the same view throws with a
        // null tag.
        rootLayout.setTag(null);
        studentName = (TextView) bindings[7];
        playBackButton = (ImageView) bindings[39];
        playNextButton = (ImageView) bindings[43];
        playStatusButton = (ImageView) bindings[41];
        progressView = (DoughnutView) bindings[10];
        headerLayout = (RelativeLayout) bindings[5];
        seekBar = (SeekBar) bindings[35];
        shareImage = (ImageView) bindings[17];
        shareLayout = (RelativeLayout) bindings[3];
        commentList = (RecyclerView) bindings[32];
        teacherComment = (TextView) bindings[30];
        playBackLabel = (TextView) bindings[40];
        playNextLabel = (TextView) bindings[42];
        timeText = (TextView) bindings[8];
        toolbar = (Toolbar) bindings[12];
        endTimeText = (TextView) bindings[37];
        gradeText = (TextView) bindings[11];
        intonationText = (TextView) bindings[20];
        performanceText = (TextView) bindings[26];
        proficiencyText = (TextView) bindings[24];
        rhythmText = (TextView) bindings[22];
        startTimeText = (TextView) bindings[36];
        titleText = (TextView) bindings[16];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single full-rebind bit and then schedules a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids exist, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flag under the lock; no views are bound to expressions, so
            // nothing else happens.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySparringDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySparringDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching to root only when attachToRoot is true.
        return (ActivitySparringDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_sparring_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySparringDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySparringDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_sparring_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySparringDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySparringDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged "layout/activity_sparring_detail_0", including one with a null tag,
        // throws a RuntimeException naming the tag found.
        if (!"layout/activity_sparring_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySparringDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
