/*
 * Holds typed references to the views of the message_to_teacher layout: a title, a message
 * EditText, a word-number text and a color_hold text under a ConstraintLayout root. The static
 * factories either inflate the layout or take an already inflated view. In both cases bind checks
 * the layout tag before the constructor looks up each view once through mapBindings. The class
 * keeps no variables and observes no fields, so a rebind only clears the dirty flags.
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
import android.widget.EditText;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class MessageToTeacherBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so these
    // ids take slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.color_hold, 1);
    sViewsWithIds.put(R.id.message_to_teacher_title, 2);
    sViewsWithIds.put(R.id.message_to_teacher_message, 3);
    sViewsWithIds.put(R.id.message_to_teacher_word_number, 4);
  }
  // views
  @NonNull
  public final TextView colorHold;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final EditText messageToTeacherMessage;
  @NonNull
  public final TextView messageToTeacherTitle;
  @NonNull
  public final TextView messageToTeacherWordNumber;

  public MessageToTeacherBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Fills a 5-slot array by walking the view tree. Slot 0 is the root, and the view with id
    // message_to_teacher_word_number, for example, lands in slot 4. If a view's type does not
    // match its slot, the casts below throw ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.colorHold = (TextView) bindings[1];
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag once mapping is done, so passing the same view to bind again
    // fails the tag check.
    this.rootLayout.setTag(null);
    this.messageToTeacherMessage = (EditText) bindings[3];
    this.messageToTeacherTitle = (TextView) bindings[2];
    this.messageToTeacherWordNumber = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Starts at -1L, and the constructor's invalidateAll then sets it to 1L. Any non-zero value
   * means a rebind is pending.
   */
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
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Reads and clears the flags under the same lock that invalidateAll takes. As a result,
      // hasPendingBindings reports false after this pass until the next invalidation.
      this.dirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Stores nothing and reports true for any id and value, null included.
      return variableSet;
  }
        
  @NonNull
  public static MessageToTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MessageToTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (MessageToTeacherBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.message_to_teacher, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static MessageToTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MessageToTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.message_to_teacher, null, false), bindingComponent);
  }
  @NonNull
  public static MessageToTeacherBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MessageToTeacherBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view with no tag is also rejected, and the exception message then shows null.
    if (!"layout/message_to_teacher_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MessageToTeacherBinding(bindingComponent, view);
  }
  

   
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	   return false;
   }	
}
