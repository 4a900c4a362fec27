/*
 * Connects OnlineHelpActivity's view fields to the views in a layout tree and routes their clicks
 * back to it. The constructor looks up each field's id under the source view, failing if one is
 * absent. For the five clickable views it also installs a debouncing listener that forwards to
 * target.onClick. unbind reverses this by clearing the target reference, nulling every view field
 * and detaching the listeners, and it may run only once per binding.
 */
package com.zenvevio.lancher.modules.currentlesson.onlinehelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvevio.lancher.R;

/**
 * Class reference for butterknife
 */

public class OnlineHelpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A second call to unbind() throws IllegalStateException.
   */
  private OnlineHelpActivity target;

  /**
   * The clickable views are kept here so unbind() can remove their listeners. The target's fields alone
   * are not enough for that, because unbind() nulls them before this point.
   */
  private View viewTvDarkSpace;

  private View viewBtnAddImg;

  private View viewBtnCancel;

  private View viewBtnSubmit;

  private View viewIvBack;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  @UiThread
  public OnlineHelpActivity_ViewBinding(OnlineHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineHelpActivity_ViewBinding(final OnlineHelpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType is used for plain fields. findRequiredView plus castView below are used for views that also get a click
    // listener.
    target.rootOnlineHelp = Utils.findRequiredViewAsType(source, R.id.root_online_help, "field 'rootOnlineHelp'", ConstraintLayout.class);
    // Holds each clickable view from lookup through cast to listener setup, and is reassigned for
    // each one.
    View view;
    // The description names both the field and the click method and goes into the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_dark_space, "field 'tvDarkSpace' and method 'onClick'");
    target.tvDarkSpace = Utils.castView(view, R.id.tv_dark_space, "field 'tvDarkSpace'", TextView.class);
    viewTvDarkSpace = view;
    // Debouncing drops clicks that arrive while an earlier one is still pending, so a burst of
    // taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick switches on the view id, so every listener can call the same method.
        target.onClick(v);
      }
    });
    target.tvOnlineHelp = Utils.findRequiredViewAsType(source, R.id.tv_online_help, "field 'tvOnlineHelp'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvProblems = Utils.findRequiredViewAsType(source, R.id.rv_problems, "field 'rvProblems'", RecyclerView.class);
    target.edDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'edDetail'", EditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_img, "field 'btnAddImg' and method 'onClick'");
    target.btnAddImg = Utils.castView(view, R.id.btn_add_img, "field 'btnAddImg'", Button.class);
    viewBtnAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnlineHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that touches them must not
    // run after unbind.
    target.rootOnlineHelp = null;
    target.tvDarkSpace = null;
    target.tvOnlineHelp = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.rvProblems = null;
    target.edDetail = null;
    target.rvImg = null;
    target.btnAddImg = null;
    target.llBtn = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.loading = null;
    target.ivBack = null;

    // Detaching the listeners releases the anonymous callbacks that capture target, so these views
    // no longer refer to the activity.
    viewTvDarkSpace.setOnClickListener(null);
    viewTvDarkSpace = null;
    viewBtnAddImg.setOnClickListener(null);
    viewBtnAddImg = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
