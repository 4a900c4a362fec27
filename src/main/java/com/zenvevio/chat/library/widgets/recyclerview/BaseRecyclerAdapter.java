package com.zenvevio.chat.library.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list of items: subclasses make the rows and fill each with its item. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private List<T> list;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        // Null becomes an empty list; a given list is kept by reference, not copied, so changing
        // it elsewhere needs a notify before the rows show it.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public abstract BaseViewHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(BaseViewHolder holder, int position, T item);

    /** Shows these items instead of the current ones. */
    public void setData(List<T> data) {
        // notifyDataSetChanged rebinds every row and gives no item animations.
        list = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount.
        onBindHolder(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
