/*
 * Typed access to a music-detection step row: step number, title, content text and picture inside
 * a LinearLayout root. The constructor maps five slots, swaps the root's marker tag for the
 * binding itself and marks the binding dirty. Rebind passes then only clear that mark. Unlike the
 * other bindings, only one inflate and one bind overload exist, and both use the default binding
 * component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

/**
 * Binding for item_music_detection: a step's number, title, text and picture. StepAdapter sets
 * the views itself, so the variables (1 long-click presenter, 2 click presenter, 3 step) are
 * accepted and nothing is bound from them.
 */
public class ItemMusicDetectionBinding extends ViewDataBinding {

    /**
     * Null because this row includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 4; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_index, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.image, 4);
    }

    public final TextView stepIndex;
    public final TextView title;
    public final TextView content;
    public final ImageView image;
    private final LinearLayout rootLayout;

    /**
     * Every bit is set at start, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemMusicDetectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root plus the four mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.stepIndex = (TextView) bindings[1];
        this.title = (TextView) bindings[2];
        this.content = (TextView) bindings[3];
        this.image = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker so setRootTag can attach this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns from inside the lock, so the read cannot interleave with invalidateAll or
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMusicDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always uses the default component; DataBindingUtil's mapper supplies the instance and
        // the cast assumes this class.
        return (ItemMusicDetectionBinding) DataBindingUtil.inflate(inflater, R.layout.item_music_detection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMusicDetectionBinding bind(@NonNull View view) {
        // Only a root tagged with this exact marker passes; a null tag or another layout's marker
        // throws.
        if (!"layout/item_music_detection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMusicDetectionBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts ids 1 to 3 only; for example, setVariable(2, x) returns true and setVariable(4,
        // x) returns false.
        return variableId >= 1 && variableId <= 3;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
