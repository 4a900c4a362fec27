/*
 * Binds the fragment_register layout to typed view fields and keeps one included title bar binding
 * in step with it. A static inflate or bind call checks the root tag. The constructor then walks
 * the view tree once with mapBindings, using the two static tables to place each view at a fixed
 * array slot. mDirtyFlags holds two bits under this object's lock: 2 asks for a full rebind and 1
 * records a title bar change. Invalidation, pending checks, the lifecycle owner and each rebind
 * pass are handed on to titleBar, so the included layout is refreshed together with this one.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentRegisterBinding extends ViewDataBinding {
    /**
     * Sized 7 to match the bindings array that mapBindings fills in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView errorMsg;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final TextView registerText;
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * Bit 2 requests a full rebind and bit 1 marks a title bar change; after construction it is
     * only read or written under this object's lock.
     */
    private long mDirtyFlags;

    static {
        // The include tagged title_bar inside the root view (slot 0) is bound with
        // R.layout.title_bar and stored in slot 1, which the constructor casts to TitleBarBinding.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Maps a view id to its array slot; for example R.id.btn_login goes to slot 6, which
        // becomes loginButton. Slots 0 and 1 come from the root tag and sIncludes instead. Field
        // names differ from ids: R.id.content fills contentText and R.id.register fills
        // registerText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.register, 3);
        sViewsWithIds.put(R.id.phoneNumber, 4);
        sViewsWithIds.put(R.id.error_msg, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
    }

    public FragmentRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the title bar is the only one, as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // Every bit is set only briefly; invalidateAll at the end replaces this value with 2.
        this.mDirtyFlags = -1L;
        // One pass over the tree fills 7 slots. A view whose id is in sViewsWithIds must match the
        // cast used below, or construction fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.loginButton = (Button)bindings[6];
        this.contentText = (TextView)bindings[2];
        this.errorMsg = (TextView)bindings[5];
        this.rootLayout = (FrameLayout)bindings[0];
        // Clears the layout marker tag once mapping has used it; setRootTag then ties this binding
        // to the view.
        this.rootLayout.setTag((Object)null);
        this.phoneNumber = (EditText)bindings[4];
        this.registerText = (TextView)bindings[3];
        this.titleBar = (TitleBarBinding)bindings[1];
        // Registers titleBar as a child binding so that its rebinds are driven through this one.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        // Schedules the first rebind so that the title bar is bound once before any change
        // arrives.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs, so a pending title bar bit 1 is dropped. The next
            // pass rebinds the title bar anyway.
            this.mDirtyFlags = 2L;
        }

        // Marks the included binding dirty as well, so the next pass also rebinds the title bar's
        // own views.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the check of this object's own flags holds the lock; titleBar is asked after the
        // lock is released.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Returns true when the included layout still has work, even if this binding's own flags
        // are clear.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner so that observers in the included title bar follow the same
        // lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observed field, the titleBar; any other id reports no change.
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returns true and sets bit 1 only for fieldId 0; every other field id is ignored.
     */
    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so changes that arrive during the pass
        // set fresh bits for the next one.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs the included title bar's pending bindings as part of this pass; no views of this
        // layout itself are set here.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_register and returns its binding; root and
        // attachToRoot act as they do in LayoutInflater.
        return (FragmentRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout parameters are not applied. It
        // then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_register, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails, since equals(null) is false; a view with no tag gives "view tag
        // isn't correct on view:null".
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentRegisterBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports any variable id as handled.
        return true;
    }
}
