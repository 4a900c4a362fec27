/*
 * Binds the fragment_suggest layout: an edit field, a submit button and a title bar that is
 * included as its own nested binding. The constructor maps 4 slots, puts the include's binding in
 * slot 1 and registers it as a contained binding, with the title bar as observed local field 0.
 * Bit 0x1 of dirtyFlags records a title bar change and bit 0x2 a full invalidation. Invalidation,
 * the pending check, the lifecycle owner and each binding pass are all forwarded to the nested
 * title bar.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenvevio.lancher.R;

public class FragmentSuggestBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button submit;
    @NonNull
    public final EditText suggestEdit;
    /**
     * Slot 1 holds the binding that mapBindings built for the included title_bar layout, not a
     * plain view.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout root;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 4 matches the bindings array; setIncludes(0, ...) places the include named
        // title_bar under the view in slot 0, with its binding landing in slot 1 and inflated from
        // R.layout.title_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {com.zenvevio.lancher.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggest_edit, 2);
        sViewsWithIds.put(R.id.submit, 3);
    }

    private long dirtyFlags = -1L;

    public FragmentSuggestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 passed to super is the count of observed local fields, the title bar being field
        // 0.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.submit = (Button) bindings[3];
        this.suggestEdit = (EditText) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar to this binding as its container, so rebind requests from the title
        // bar are routed through this one.
        setContainedBinding(this.titleBar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x2 leaves bit 0x1 free for title bar changes; the nested binding is also
                    // invalidated before the rebind request, so both are refreshed in the coming
                    // pass.
                    this.dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding still counts as pending when only the title bar has work left, even with
        // its own flags at zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the catch-all id for a change to the whole title bar; it sets bit 0x1 and
     * returns true, while any other field id is ignored and returns false.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1;
                }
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
            this.dirtyFlags = 0;
        }
        // Runs the title bar's own pending bindings inside this pass; the local copy of the flags
        // plays no part in deciding whether that happens.
        executeBindingsOn(titleBar);
        // batch finished
    }

    @NonNull
    public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSuggestBinding)DataBindingUtil.inflate(inflater, com.zenvevio.lancher.R.layout.fragment_suggest, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zenvevio.lancher.R.layout.fragment_suggest, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSuggestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSuggestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be layout/fragment_suggest_0, or the call throws before any mapping is
        // done.
        if (!"layout/fragment_suggest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSuggestBinding(bindingComponent, view);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled; every call returns true and changes nothing.
        switch(variableId) {
        }
        return true;
    }
    
}
