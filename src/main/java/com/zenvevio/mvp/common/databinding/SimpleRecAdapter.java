/*
 * Adapter base for data-binding rows in which each item names its own layout. That layout id
 * doubles as the view type, so onCreateViewHolder inflates the layout straight from the view type
 * it is handed. Items live in the data list, which setData replaces and addData extends, each
 * followed by a full refresh. Binding a row sets fixed binding variable ids, then runs the
 * subclass hooks in a set order before forcing the bindings to apply.
 */
package com.zenvevio.mvp.common.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts. The view type of a row is its layout
 * id (getLayoutIdForPosition); a row is bound by setting the variables item (4), click (1) and
 * long click (2), then the bind hooks, then executing the bindings.
 */
public abstract class SimpleRecAdapter<T extends AdapterItem, B extends ViewDataBinding>
        extends RecyclerView.Adapter<SimpleViewHolder<B>> {

    /**
     * These are the variable ids passed to setVariable; a row layout's item and click variables
     * receive values only when their generated ids equal these numbers.
     */
    private static final int VARIABLE_ITEM = 4;
    private static final int VARIABLE_CLICK = 1;
    private static final int VARIABLE_LONG_CLICK = 2;

    protected Context context;
    protected Context mContext;

    protected List<T> data = new ArrayList<>();

    protected OnClickPresenter<T> mOnClickPresenter;
    protected OnClickPresenter<T> mOnLongClickPresenter;
    protected OnClickPresenter<T> itemClickListener;
    protected OnClickPresenter<T> onItemClickListener;
    protected OnClickPresenter<T> clickListener;
    protected OnClickPresenter<T> actionListener;
    protected OnClickEvent<T> positionClickListener;

    public SimpleRecAdapter(Context context) {
        this.context = context;
        this.mContext = context;
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setDatas(List<T> list) {
        setData(list);
    }

    /**
     * Appends without clearing; a null list adds nothing, but the whole list is still refreshed.
     */
    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1; the view-type
     * lookup goes through here too.
     */
    public T getItem(int position) {
        return data.get(position);
    }

    public T getObjForPosition(int position) {
        return getItem(position);
    }

    /**
     * Click on a row: mOnClickPresenter.
     */
    public void setOnClickPresenter(OnClickPresenter<T> presenter) {
        mOnClickPresenter = presenter;
    }

    /**
     * Click on a row, under the names the adapters read it by.
     */
    public void setOnItemClickListener(OnClickPresenter<T> listener) {
        itemClickListener = listener;
        onItemClickListener = listener;
        clickListener = listener;
    }

    public void setItemPresenter(OnClickPresenter<T> presenter) {
        setOnItemClickListener(presenter);
    }

    public void setOnClickEvent(OnClickEvent<T> event) {
        positionClickListener = event;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Example: an item whose getItemViewLayoutId returns layout L gets view type L. RecyclerView
     * then calls onCreateViewHolder with L, getLayoutId(L) passes it through getItemLayoutId
     * unchanged, and L is inflated. Items with different layouts therefore get separate holder
     * pools.
     */
    @Override
    public int getItemViewType(int position) {
        return getLayoutIdForPosition(position);
    }

    protected int getLayoutIdForPosition(int position) {
        return getItem(position).getItemViewLayoutId();
    }

    protected int getLayoutId(int viewType) {
        return getItemLayoutId(viewType);
    }

    protected int getItemLayoutId(int viewType) {
        return viewType;
    }

    @Override
    public SimpleViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        return new SimpleViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<B> holder, int position) {
        T item = getItem(position);
        holder.binding.setVariable(VARIABLE_ITEM, item);
        // Unset presenters are skipped, so a recycled binding keeps whatever value that variable
        // had before.
        if (mOnClickPresenter != null) {
            holder.binding.setVariable(VARIABLE_CLICK, mOnClickPresenter);
        }
        if (mOnLongClickPresenter != null) {
            holder.binding.setVariable(VARIABLE_LONG_CLICK, mOnLongClickPresenter);
        }
        // The hooks run after the variables are set, so they can override what the layout's
        // expressions would show; onBind's hooks come before the position-aware one.
        onBind(holder.binding, item);
        onBindItemWithPosition(holder.binding, item, position);
        // Applies pending bindings now instead of on the next frame, so the row is measured with
        // its item's content.
        holder.binding.executePendingBindings();
    }

    /**
     * Calls bindItem, onBindItem and convert in that order; a subclass may override any of them.
     */
    public void onBind(B binding, T item) {
        bindItem(binding, item);
        onBindItem(binding, item);
        convert(binding, item);
    }

    public void bindItem(B binding, T item) {

    }

    public void onBindItem(B binding, T item) {

    }

    public void convert(B binding, T item) {

    }

    public void onBindItemWithPosition(B binding, T item, int position) {
        bindItemAt(binding, item, position);
    }

    public void bindItemAt(B binding, T item, int position) {

    }
}
