/*
 * Row holder that keeps its row's data-binding object and hands the binding's root view to
 * RecyclerView as the item view.
 */
package com.zenvevio.mvp.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * View holder that keeps the row's binding.
 */
public class SimpleViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public SimpleViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
