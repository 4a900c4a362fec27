/*
 * Connects LessonTopFragment's two TextViews and its two click handlers to the inflated view, and
 * undoes all of it in unbind. Both buttons route to the single onClick method, which switches on
 * the view id, and DebouncingOnClickListener drops rapid repeat clicks. The clickable views are
 * kept in fields so unbind can remove their listeners. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.zenvevio.lancher.modules.currentlesson.onewithone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvevio.lancher.R;

public class LessonTopFragment_ViewBinding<T extends LessonTopFragment> implements Unbinder {
  protected T target;

  private View view2131296648;

  private View view2131296696;

  @UiThread
  public LessonTopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field if the id is missing or the view has a
    // different type.
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_quit, "method 'onClick'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_music_ppt, "method 'onClick'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLesson = null;
    target.tvTime = null;

    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;

    this.target = null;
  }
}
