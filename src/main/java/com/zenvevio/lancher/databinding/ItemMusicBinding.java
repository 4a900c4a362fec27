/*
 * Holds the views of one item_music row as typed fields: two images and two text views under a
 * LinearLayout root. The constructor maps the view tree into a 5-slot array and casts each slot,
 * with slot 0 as the root and slots 1 to 4 taken from the ID table. There are no includes or
 * observed fields, so the single flag bit only records that a pass is pending, and the pass clears
 * it. Instances come from the static inflate or bind methods, and bind requires the root to carry
 * this layout's marker tag.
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

public class ItemMusicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView                      cipian;
    @NonNull
    public final ImageView                      coverImg;
    /**
     * Set to 1 while a pass is pending and to 0 once executeBindings has run.
     */
    private long     dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView                       author;
    @NonNull
    public final TextView                       title;

    static {
        sViewsWithIds.put(R.id.cover_img, 1);
        sViewsWithIds.put(R.id.cipian, 2);
        // The IDs tv_title and tv_author fill slots 3 and 4, which the constructor assigns to
        // title and author.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_author, 4);
    }

    public ItemMusicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange always declines.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cipian = (ImageView)bindings[2];
        this.coverImg = (ImageView)bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's marker tag after mapping, so calling bind on this view a second time
        // throws.
        this.rootLayout.setTag(null);
        this.author = (TextView)bindings[4];
        this.title = (TextView)bindings[3];
        this.setRootTag(root);
        // Sets the flag and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // There is no nested binding, so the local flag is the whole answer.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            // The pass only resets the flag.
            this.dirtyFlags = 0L;
        }

    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Resolved through DataBindingUtil by layout id, then cast to this class.
        return (ItemMusicBinding)DataBindingUtil.inflate(inflater, R.layout.item_music, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the new root through bind.
        return bind(inflater.inflate(R.layout.item_music, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMusicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than this exact string, including a null tag, causes a RuntimeException.
        if(!"layout/item_music_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemMusicBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for any id.
        return true;
    }
}
