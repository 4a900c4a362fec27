/*
 * Binds the views of the fragment_inputcode layout to typed fields: a PayPsdInputView code field,
 * phone and resend texts, and a wrong-code text. It also runs the included title_bar binding with
 * this one. The static tables give the root slot 0, the title bar binding slot 1, and the four
 * views slots 2 to 5, which the constructor casts into fields. Invalidation, pending checks, the
 * lifecycle owner and execution act on this binding's dirty flags and are then passed on to the
 * title bar. Every static inflate and bind path ends in the constructor, once the root's tag has
 * been checked.
 */
package com.zenvevio.lancher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.inputview.PayPsdInputView;

public class InputCodeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The PayPsdInputView with id code, at slot 3.
     */
    @NonNull
    public final PayPsdInputView code;
    @NonNull
    public final TextView phoneNumber;
    @NonNull
    public final TextView resend;
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * The TextView with id wrong_code, at slot 5.
     */
    @NonNull
    public final TextView wrongCode;
    /**
     * Bit value 1 marks a title bar change, and value 2 a full rebind from invalidateAll.
     */
    private long dirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        // Six slots: the root, the title bar binding and four views. This count must equal the 6
        // passed to mapBindings.
        sIncludes = new IncludedLayouts(6);
        // The title_bar include sits inside the root at slot 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Ids map to slots. For example, R.id.wrong_code goes to slot 5, which becomes wrongCode.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneNumber, 2);
        sViewsWithIds.put(R.id.code, 3);
        sViewsWithIds.put(R.id.resend, 4);
        sViewsWithIds.put(R.id.wrong_code, 5);
    }

    public InputCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the title bar.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.code = (PayPsdInputView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag on the root that bind checked, once mapping is done.
        this.rootLayout.setTag(null);
        this.phoneNumber = (TextView) bindings[2];
        this.resend = (TextView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar binding to this one as its container.
        setContainedBinding(this.titleBar);
        this.wrongCode = (TextView) bindings[5];
        setRootTag(root);
        // Narrows the flags to 2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // the highest flag bit requests a full rebind
            this.dirtyFlags = 2;
        }
        // The title bar is also invalidated, so the pass has work to run in it.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit here means pending. Otherwise the title bar's answer is returned.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar observes with the same owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        // Only field id 0 sets bit 1. For example, flags of 0 become 1, and any other id returns
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed under the lock, so changes made during the pass mark
            // the next one.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The pass consists only of running the title bar's bindings.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static InputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for R.layout.fragment_inputcode. With attachToRoot
        // false, a parent only supplies layout params.
        return (InputCodeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_inputcode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InputCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so bind's tag check applies on this path too.
        return bind(inflater.inflate(R.layout.fragment_inputcode, null, false), bindingComponent);
    }

    @NonNull
    public static InputCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not tagged layout/fragment_inputcode_0 throws, and the message includes the tag
        // found. For example, a fragment_forgetpwd view fails here.
        if ("layout/fragment_inputcode_0".equals(view.getTag())) {
            return new InputCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled and nothing is stored.
        return true;
    }
}
