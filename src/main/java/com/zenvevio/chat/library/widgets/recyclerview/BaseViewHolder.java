package com.zenvevio.chat.library.widgets.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/** A list row whose @BindView fields are bound from its view. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binds against itemView, so every @BindView id must be inside the row's layout.
        ButterKnife.bind(this, itemView);
    }
}
