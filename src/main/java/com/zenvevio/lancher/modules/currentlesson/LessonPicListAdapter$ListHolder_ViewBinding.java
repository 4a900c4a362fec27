/*
 * Binds the single image view of a LessonPicListAdapter.ListHolder row by id, and nulls that field
 * again in unbind(), which may run only once.
 */
package com.zenvevio.lancher.modules.currentlesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevio.lancher.R;

public class LessonPicListAdapter$ListHolder_ViewBinding<T extends LessonPicListAdapter.ListHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LessonPicListAdapter$ListHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivList = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'ivList'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivList = null;

        this.target = null;
    }
}
