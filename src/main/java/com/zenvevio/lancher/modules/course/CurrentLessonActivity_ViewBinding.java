/*
 * Wires the current-lesson screen's views into a CurrentLessonActivity and later releases them.
 * The constructor looks up each required view in the source hierarchy by id, casts it and assigns
 * it to the activity's field. Four of those views get click listeners that forward to the
 * activity's single onClick. unbind() must be called at most once, after construction; it clears
 * the fields, detaches the listeners and drops the activity reference.
 */
package com.zenvevio.lancher.modules.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvevio.lancher.R;

/**
 * T is the activity whose package-visible view fields this binding fills; the type parameter also
 * lets a subclass of the activity reuse the binding.
 */
public class CurrentLessonActivity_ViewBinding<T extends CurrentLessonActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind() can remove the click listeners that the constructor attached to
     * these four views.
     */
    private View leaveView;
    private View lastUploadView;
    private View scoringTeacherView;
    private View leaveClassroomView;

    /**
     * A view that is missing or of the wrong type makes the ButterKnife Utils lookup throw, and
     * its message includes the quoted description, so every view listed here must exist in the
     * layout passed as source.
     */
    @UiThread
    public CurrentLessonActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.currentTopFrame = Utils.findRequiredViewAsType(source, R.id.current_top_frame, "field 'currentTopFrame'", FrameLayout.class);
        target.whiteboardFrame = Utils.findRequiredViewAsType(source, R.id.whiteboard_frame, "field 'whiteboardFrame'", FrameLayout.class);
        target.spaceWhiteboard = Utils.findRequiredViewAsType(source, R.id.space_whiteboard, "field 'spaceWhiteboard'", Space.class);
        target.agoraFrame = Utils.findRequiredViewAsType(source, R.id.agora_frame, "field 'agoraFrame'", FrameLayout.class);
        target.ivWaitStart = Utils.findRequiredViewAsType(source, R.id.iv_wait_start, "field 'ivWaitStart'", ImageView.class);
        target.tvWaitStart = Utils.findRequiredViewAsType(source, R.id.tv_wait_start, "field 'tvWaitStart'", TextView.class);

        // The same lookup result serves twice: it is cast into tvLeave and it receives the click
        // listener, so both bindings always refer to one view instance.
        View view = Utils.findRequiredView(source, R.id.tv_leave, "field 'tvLeave' and method 'onClick'");
        target.tvLeave = Utils.castView(view, R.id.tv_leave, "field 'tvLeave'", TextView.class);
        leaveView = view;
        // Debouncing listeners suppress a second click that arrives before the first has been
        // handled; each of the four clickable views routes to the same target.onClick, which must
        // tell them apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.llUpdatePpt = Utils.findRequiredViewAsType(source, R.id.ll_update_ppt, "field 'llUpdatePpt'", LinearLayout.class);
        target.viewStubIntro = Utils.findRequiredViewAsType(source, R.id.view_stub_intro, "field 'viewStubIntro'", ViewStub.class);
        target.tvScoring = Utils.findRequiredViewAsType(source, R.id.tv_scoring, "field 'tvScoring'", TextView.class);
        target.leaveAndScoring = Utils.findRequiredViewAsType(source, R.id.leave_and_scoring, "field 'leaveAndScoring'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_last_upload, "field 'lastUpload' and method 'onClick'");
        target.lastUpload = Utils.castView(view, R.id.btn_last_upload, "field 'lastUpload'", TextView.class);
        lastUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.scoring_teacher, "field 'scroingTeacher' and method 'onClick'");
        target.scroingTeacher = Utils.castView(view, R.id.scoring_teacher, "field 'scroingTeacher'", TextView.class);
        scoringTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // leave_classroom is bound only for clicks and has no field on the activity, so unbind()
        // clears its listener but has no field to null.
        view = Utils.findRequiredView(source, R.id.leave_classroom, "method 'onClick'");
        leaveClassroomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The reference is nulled at the end of unbind(), so a second call fails here instead of
        // touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.currentTopFrame = null;
        target.whiteboardFrame = null;
        target.spaceWhiteboard = null;
        target.agoraFrame = null;
        target.ivWaitStart = null;
        target.tvWaitStart = null;
        target.tvLeave = null;
        target.llUpdatePpt = null;
        target.viewStubIntro = null;
        target.tvScoring = null;
        target.leaveAndScoring = null;
        target.lastUpload = null;
        target.scroingTeacher = null;

        // The listeners are removed before the view references are dropped, because each
        // listener's anonymous class captures the target activity, and leaving it on the view
        // would keep the activity reachable from the view.
        leaveView.setOnClickListener(null);
        leaveView = null;
        lastUploadView.setOnClickListener(null);
        lastUploadView = null;
        scoringTeacherView.setOnClickListener(null);
        scoringTeacherView = null;
        leaveClassroomView.setOnClickListener(null);
        leaveClassroomView = null;

        this.target = null;
    }
}
