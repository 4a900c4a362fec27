/*
 * Butter Knife view binding for InCallActivity. The constructor fills the activity's two view
 * fields and attaches debounced click listeners to both buttons, each routing to the same onClick.
 * unbind reverses all of this exactly once.
 */
package com.zenvevio.lancher.modules.currentlesson.incall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.zenvevio.lancher.R;

public class InCallActivity_ViewBinding implements Unbinder {
  private InCallActivity target;

  private View tvGoToClassView;
  private View laterToSayView;

  @UiThread
  public InCallActivity_ViewBinding(InCallActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InCallActivity_ViewBinding(final InCallActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing or has the wrong type; the message names the field.
    target.ivSvg = Utils.findRequiredViewAsType(source, R.id.svga, "field 'ivSvg'", SVGAImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_class, "method 'onClick'");
    tvGoToClassView = view;
    // Suppresses repeated clicks in quick succession before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.later_to_say, "method 'onClick'");
    laterToSayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InCallActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields make the SVGA completion callback skip drawing after unbind.
    target.ivSvg = null;
    target.tvName = null;

    // Clearing the listeners drops the views' references to the activity through the click
    // callbacks.
    tvGoToClassView.setOnClickListener(null);
    tvGoToClassView = null;
    laterToSayView.setOnClickListener(null);
    laterToSayView = null;
  }
}
