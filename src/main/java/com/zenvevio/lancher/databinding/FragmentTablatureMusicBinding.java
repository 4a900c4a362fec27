/*
 * Binds the fragment_tablature_music layout: two upload buttons, a list, a remark editor with a
 * numbers text and a submit button, an included title bar, and a ViewStub. The constructor maps 12
 * slots, wraps the stub in a ViewStubProxy tied to this binding and registers the title bar as a
 * contained binding. invalidateAll(), hasPendingBindings() and setLifecycleOwner() forward to the
 * title bar. Each pass runs the title bar's bindings and, once the stub has been inflated with a
 * binding, that binding as well. Bit 0x1 of dirtyFlags tracks title bar changes and 0x2 a full
 * invalidation.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentTablatureMusicBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnLastUpload;
    @NonNull
    public final Button btnUpload;
    /**
     * Unlike the roots in the other files, this field is public; it is slot 0, the very view the
     * binding was built from.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView numbers;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText remark;
    @NonNull
    public final LinearLayout remarkRoot;
    @NonNull
    public final Button submit;
    @NonNull
    public final RelativeLayout tablatureFrame;
    /**
     * Slot 1 holds the binding of the included title_bar layout rather than a view.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final LinearLayout uploadFrame;
    /**
     * Wraps the ViewStub from slot 11; the stub's content, and any binding for it, exist only
     * after the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy viewStubIntro;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 12 matches the bindings array; the include lies under the view in slot 0, and its
        // binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablature_frame, 2);
        sViewsWithIds.put(R.id.upload_frame, 3);
        sViewsWithIds.put(R.id.btn_last_upload, 4);
        sViewsWithIds.put(R.id.btn_upload, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.remark_root, 7);
        sViewsWithIds.put(R.id.remark, 8);
        sViewsWithIds.put(R.id.numbers, 9);
        sViewsWithIds.put(R.id.submit, 10);
        sViewsWithIds.put(R.id.view_stub_intro, 11);
    }

    private long dirtyFlags = -1L;

    public FragmentTablatureMusicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observed local field, the title bar at index 0.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.btnLastUpload = (Button) bindings[4];
        this.btnUpload = (Button) bindings[5];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.numbers = (TextView) bindings[9];
        this.recyclerView = (RecyclerView) bindings[6];
        this.remark = (EditText) bindings[8];
        this.remarkRoot = (LinearLayout) bindings[7];
        this.submit = (Button) bindings[10];
        this.tablatureFrame = (RelativeLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.uploadFrame = (LinearLayout) bindings[3];
        // Ties the proxy to this binding as its container; the stub itself is not inflated here.
        this.viewStubIntro = new ViewStubProxy((ViewStub) bindings[11]);
        this.viewStubIntro.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x2 marks a full refresh and leaves 0x1 for title bar changes; the title
                    // bar is invalidated first, so the coming pass covers both.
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
        // The title bar alone can keep this binding pending after its own flags have been cleared.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar observes the same lifecycle as this
        // binding.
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
     * Only field id 0, the catch-all id, sets bit 0x1 and returns true; any more specific field id
     * sets nothing and returns false.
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
        // The title bar runs on every pass, and the intro binding only when getBinding() is
        // non-null, which means once the stub has inflated into a bound layout.
        executeBindingsOn(titleBar);
        if (this.viewStubIntro.getBinding() != null) {
            executeBindingsOn(viewStubIntro.getBinding());
        }
    }

    @NonNull
    public static FragmentTablatureMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTablatureMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation through DataBindingUtil honours attachToRoot, and the result is cast to this
        // class.
        return (FragmentTablatureMusicBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tablature_music, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTablatureMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTablatureMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and binds the root through bind().
        return bind(inflater.inflate(R.layout.fragment_tablature_music, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTablatureMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTablatureMusicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag layout/fragment_tablature_music_0 throws before any view is
        // mapped.
        if (!"layout/fragment_tablature_music_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTablatureMusicBinding(bindingComponent, view);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled; the call returns true whatever it is given.
        switch(variableId) {
        }
        return true;
    }
    
}
