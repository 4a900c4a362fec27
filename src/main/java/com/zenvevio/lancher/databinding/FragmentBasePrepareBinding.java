/*
 * Holds references to the 23 id'd views under a NestedScrollView root: linear layouts, text views,
 * a plain View, a TagFlowLayout, two RecyclerViews and three buttons. The constructor asks
 * mapBindings for 24 slots (the root plus each id in sViewsWithIds) and casts each slot to the
 * field with the same number. There is no include, variable or observable field, so
 * executeBindings binds nothing and the dirty flag only records a pending rebind.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zenvevio.lancher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for fragment_base_prepare: the lesson, its tags, songs and pictures, and the buttons of BasePrepareFragment.
 */
public class FragmentBasePrepareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings finds only plain views.
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 23. The constructor's casts depend on these numbers,
        // so adding or moving an id means changing this table, the matching cast and the array
        // size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.lesson_layout, 3);
        sViewsWithIds.put(R.id.tv_subject, 4);
        sViewsWithIds.put(R.id.tv_lesson_type, 5);
        sViewsWithIds.put(R.id.tv_teacher_name, 6);
        sViewsWithIds.put(R.id.tv_course_time, 7);
        sViewsWithIds.put(R.id.edit_time_button, 8);
        sViewsWithIds.put(R.id.lesson_info_entry, 9);
        sViewsWithIds.put(R.id.lesson_line, 10);
        sViewsWithIds.put(R.id.tag_flow_layout, 11);
        sViewsWithIds.put(R.id.edit_entry, 12);
        sViewsWithIds.put(R.id.song_list_layout, 13);
        sViewsWithIds.put(R.id.rv_songs, 14);
        sViewsWithIds.put(R.id.placeholder, 15);
        sViewsWithIds.put(R.id.pic_layout, 16);
        sViewsWithIds.put(R.id.rv_pics, 17);
        sViewsWithIds.put(R.id.extra_layout, 18);
        sViewsWithIds.put(R.id.bottom_layout, 19);
        sViewsWithIds.put(R.id.bottom_bar, 20);
        sViewsWithIds.put(R.id.use_last_button, 21);
        sViewsWithIds.put(R.id.prepare_button, 22);
        sViewsWithIds.put(R.id.book_button, 23);
    }

    // views
    @NonNull
    private final NestedScrollView rootLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final LinearLayout lessonLayout;
    @NonNull
    public final TextView tvSubject;
    @NonNull
    public final TextView tvLessonType;
    @NonNull
    public final TextView tvTeacherName;
    @NonNull
    public final TextView tvCourseTime;
    /**
     * Typed as TextView; the constructor's cast throws ClassCastException if the view in slot 8 is
     * not one.
     */
    @NonNull
    public final TextView editTimeButton;
    @NonNull
    public final TextView lessonInfoEntry;
    /**
     * Typed as a plain View, so any view class at this id passes the cast.
     */
    @NonNull
    public final View lessonLine;
    /**
     * A TagFlowLayout from the flowlayout library, taken from slot 11.
     */
    @NonNull
    public final TagFlowLayout tagFlowLayout;
    @NonNull
    public final TextView editEntry;
    @NonNull
    public final LinearLayout songListLayout;
    @NonNull
    public final RecyclerView rvSongs;
    @NonNull
    public final TextView placeholder;
    @NonNull
    public final LinearLayout picLayout;
    @NonNull
    public final RecyclerView rvPics;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final Button useLastButton;
    @NonNull
    public final Button prepareButton;
    @NonNull
    public final Button bookButton;

    public FragmentBasePrepareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields, so onFieldChange has nothing to flag.
        super(bindingComponent, root, 0);
        // The array must reach the highest slot, 23, so its length is 24, with slot 0 for the
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.rootLayout = (NestedScrollView) bindings[0];
        // Clears the layout marker after mapping; setRootTag below then attaches this binding to
        // root.
        this.rootLayout.setTag(null);
        this.topLayout = (LinearLayout) bindings[1];
        this.tvSubtitle = (TextView) bindings[2];
        this.lessonLayout = (LinearLayout) bindings[3];
        this.tvSubject = (TextView) bindings[4];
        this.tvLessonType = (TextView) bindings[5];
        this.tvTeacherName = (TextView) bindings[6];
        this.tvCourseTime = (TextView) bindings[7];
        this.editTimeButton = (TextView) bindings[8];
        this.lessonInfoEntry = (TextView) bindings[9];
        this.lessonLine = (View) bindings[10];
        this.tagFlowLayout = (TagFlowLayout) bindings[11];
        this.editEntry = (TextView) bindings[12];
        this.songListLayout = (LinearLayout) bindings[13];
        this.rvSongs = (RecyclerView) bindings[14];
        this.placeholder = (TextView) bindings[15];
        this.picLayout = (LinearLayout) bindings[16];
        this.rvPics = (RecyclerView) bindings[17];
        this.extraLayout = (LinearLayout) bindings[18];
        this.bottomLayout = (LinearLayout) bindings[19];
        this.bottomBar = (LinearLayout) bindings[20];
        this.useLastButton = (Button) bindings[21];
        this.prepareButton = (Button) bindings[22];
        this.bookButton = (Button) bindings[23];
        setRootTag(root);
        // Sets flag 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag bit here; hasPendingBindings treats any non-zero value as
                // pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // For example, after construction the flags are 0x1; this pass copies 0x1, writes 0
            // and binds nothing, so hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/


    @NonNull
    public static FragmentBasePrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBasePrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The type argument gives the return type without a cast, and DataBindingUtil builds the
        // binding from the inflated tree.
        return android.databinding.DataBindingUtil.<FragmentBasePrepareBinding>inflate(inflater, R.layout.fragment_base_prepare, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBasePrepareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBasePrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // runs.
        return bind(inflater.inflate(R.layout.fragment_base_prepare, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBasePrepareBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBasePrepareBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws here before the constructor's
        // casts run.
        if (!"layout/fragment_base_prepare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBasePrepareBinding(bindingComponent, view);
    }
}
