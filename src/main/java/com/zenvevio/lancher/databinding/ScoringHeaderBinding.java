/*
 * Binds the scoring_header layout: an avatar ImageView plus teacher name, lesson type and lesson
 * time TextViews under a ConstraintLayout root. A caller either inflates the layout or passes an
 * inflated view to bind. bind verifies the layout tag, and the constructor then casts each
 * looked-up view into its field. The binding holds no variables and watches nothing, so its dirty
 * flags only track whether the initial rebind has run.
 */
package com.zenvevio.lancher.databinding;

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

public class ScoringHeaderBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These slot numbers must agree with the indices the constructor reads: avatar 1, teacher name
    // 2, lesson type 3, lesson time 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scoring_header_lesson_avatar, 1);
    sViewsWithIds.put(R.id.scoring_header_teacher_name, 2);
    sViewsWithIds.put(R.id.scoring_header_lesson_type, 3);
    sViewsWithIds.put(R.id.scoring_header_lesson_time, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout constraintLayout;
  @NonNull
  public final ImageView lessonAvatar;
  @NonNull
  public final TextView lessonTime;
  @NonNull
  public final TextView lessonType;
  @NonNull
  public final TextView teacherName;

  public ScoringHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Requests 5 slots: one for the root plus four for the id views. A view whose type does not
    // match its cast makes construction throw ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    // Removes the root's layout tag after mapping, so a later bind on this same view fails.
    this.constraintLayout.setTag(null);
    this.lessonAvatar = (ImageView) bindings[1];
    this.lessonTime = (TextView) bindings[4];
    this.lessonType = (TextView) bindings[3];
    this.teacherName = (TextView) bindings[2];
    setRootTag(root);
    // Sets the dirty flag and asks for a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Sets the flags to 0 under the lock, which ends the pending state that hasPendingBindings
    // reports.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }
        
  @NonNull
  public static ScoringHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ScoringHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Goes through DataBindingUtil with the scoring_header layout id and casts the result to this
    // type.
    return (ScoringHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.scoring_header, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ScoringHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ScoringHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the root's layout params are not resolved against any
    // parent.
    return bind(inflater.inflate(R.layout.scoring_header, null, false), bindingComponent);
  }
  @NonNull
  public static ScoringHeaderBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ScoringHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/scoring_header_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScoringHeaderBinding(bindingComponent, view);
  }
  

   
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	   return false;
   }	
}
