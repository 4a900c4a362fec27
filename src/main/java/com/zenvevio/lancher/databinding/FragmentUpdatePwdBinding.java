/*
 * Wraps the inflated password-change layout and gives callers direct references to its three
 * password inputs with their clear and show icons, the titles, the error text, the confirm button
 * and the included title bar. A static inflate or bind call checks the root view's layout tag,
 * then the constructor walks the view tree once with mapBindings, filling a 16-slot array from
 * which every field is cast. One dirty-flag word, guarded by the instance lock, records whether a
 * rebind is due. invalidateAll and title bar changes set it, and executeBindings clears it and
 * also runs the title bar's own bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class FragmentUpdatePwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView clearNewPwd;
    @NonNull
    public final ImageView clearNewPwdConfirm;
    @NonNull
    public final ImageView clearPwd;
    @NonNull
    public final TextView errorMsg;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText newPwd;
    @NonNull
    public final EditText newPwdConfirm;
    @NonNull
    public final Button okButton;
    @NonNull
    public final EditText pwd;
    @NonNull
    public final ImageView showNewPwd;
    @NonNull
    public final ImageView showNewPwdConfirm;
    @NonNull
    public final ImageView showPwd;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView titleNewPwd;
    @NonNull
    public final TextView titleNewPwdConfirm;
    @NonNull
    public final TextView titlePwd;
    /**
     * Starts with every bit set, so a rebind is pending from the start; the constructor's
     * invalidateAll then sets it to exactly 2. Bit value 1 marks a title bar change and bit value
     * 2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sixteen slots: 0 is the root, 1 is the included title bar and 2 to 15 are the id'd views
        // put below. The count must match the size passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include tagged "title_bar" sits directly inside slot 0, and its binding is stored in
        // slot 1, which is why the constructor casts views[1] to TitleBarBinding.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_pwd, 2);
        sViewsWithIds.put(R.id.pwd, 3);
        sViewsWithIds.put(R.id.clear_pwd, 4);
        sViewsWithIds.put(R.id.show_pwd, 5);
        sViewsWithIds.put(R.id.title_new_pwd, 6);
        sViewsWithIds.put(R.id.new_pwd, 7);
        sViewsWithIds.put(R.id.clear_new_pwd, 8);
        sViewsWithIds.put(R.id.show_new_pwd, 9);
        sViewsWithIds.put(R.id.title_new_pwd_confirm, 10);
        sViewsWithIds.put(R.id.new_pwd_confirm, 11);
        sViewsWithIds.put(R.id.clear_new_pwd_confirm, 12);
        sViewsWithIds.put(R.id.show_new_pwd_confirm, 13);
        sViewsWithIds.put(R.id.error_msg, 14);
        sViewsWithIds.put(R.id.ok, 15);
    }

    public FragmentUpdatePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 reserves a single observed local field, id 0, which onFieldChange routes to the
        // title bar.
        super(bindingComponent, view, 1);
        Object[] views = mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds);
        this.clearNewPwd = (ImageView) views[8];
        this.clearNewPwdConfirm = (ImageView) views[12];
        this.clearPwd = (ImageView) views[4];
        this.errorMsg = (TextView) views[14];
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.newPwd = (EditText) views[7];
        this.newPwdConfirm = (EditText) views[11];
        this.okButton = (Button) views[15];
        this.pwd = (EditText) views[3];
        this.showNewPwd = (ImageView) views[9];
        this.showNewPwdConfirm = (ImageView) views[13];
        this.showPwd = (ImageView) views[5];
        this.titleBar = (TitleBarBinding) views[1];
        // Registers the title bar as a child binding so that its changes reach onFieldChange.
        setContainedBinding(this.titleBar);
        this.titleNewPwd = (TextView) views[6];
        this.titleNewPwdConfirm = (TextView) views[10];
        this.titlePwd = (TextView) views[2];
        setRootTag(view);
        // Forces the first bind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts too, so a caller waiting for false also waits for
        // the included layout.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0, which the library uses for a change of the whole object, marks this
        // binding dirty. For example, flags of 2 become 2 | 1 = 3. Any other field id returns
        // false and leaves the flags as they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives while bindings
        // run sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The layout binds no expressions of its own, so the pass only runs the title bar's
        // pending bindings.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUpdatePwdBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_update_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach gives the root no layout params from a
        // container. bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_update_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUpdatePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdatePwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the layout the view came from. A view from any other layout, or with no
        // tag, falls through to the exception.
        if ("layout/fragment_update_pwd_0".equals(view.getTag())) {
            return new FragmentUpdatePwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing; the class holds no variable fields.
        return true;
    }
}
