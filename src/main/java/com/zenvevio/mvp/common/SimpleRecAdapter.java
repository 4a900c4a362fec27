/*
 * Adapter base that inflates one row layout for every position and turns each inflated view into a
 * holder through createViewHolder, which by default defers to buildViewHolder. Subclasses supply
 * the layout id and bind the rows themselves. Rows come from the data list, which setData
 * replaces. An item callback is only stored here and handed back through two pairs of accessors.
 */
package com.zenvevio.mvp.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with one row layout (getLayoutId) and view holders made from its view.
 */
public abstract class SimpleRecAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;

    protected List<T> data = new ArrayList<>();

    private RecyclerItemCallback<T, VH> recItemClick;

    public SimpleRecAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public VH createViewHolder(View view) {
        return buildViewHolder(view);
    }

    /**
     * The default gives null, so a subclass must override this or createViewHolder;
     * onCreateViewHolder returns whatever these produce.
     */
    public VH buildViewHolder(View view) {
        return null;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the parent's layout params while RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list empties the adapter; otherwise the items are copied into the adapter's own list,
     * then every row is redrawn.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setRecItemClick(RecyclerItemCallback<T, VH> callback) {
        recItemClick = callback;
    }

    public RecyclerItemCallback<T, VH> getRecItemClick() {
        return recItemClick;
    }

    public void setItemCallback(RecyclerItemCallback<T, VH> callback) {
        setRecItemClick(callback);
    }

    public RecyclerItemCallback<T, VH> getItemCallback() {
        return recItemClick;
    }
}
