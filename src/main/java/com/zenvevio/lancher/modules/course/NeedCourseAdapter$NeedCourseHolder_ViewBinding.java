/*
 * Fills and clears the four view fields of one NeedCourseAdapter.NeedCourseHolder row: course
 * name, time range, countdown and enter button. The constructor finds each view by id in the row's
 * view and casts it. unbind() nulls the fields and may run only once.
 */
package com.zenvevio.lancher.modules.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevio.lancher.R;

public class NeedCourseAdapter$NeedCourseHolder_ViewBinding<T extends NeedCourseAdapter.NeedCourseHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NeedCourseAdapter$NeedCourseHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind() has already run, so a repeated call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCourse = null;
        target.tvTime = null;
        target.tvCountdown = null;
        target.btnEnter = null;

        this.target = null;
    }
}
