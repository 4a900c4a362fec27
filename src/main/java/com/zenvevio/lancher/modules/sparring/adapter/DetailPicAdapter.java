/*
 * Shows a list of image URLs with one ImageView per row, and reports row taps to the item callback
 * set on the adapter. The base adapter creates and binds rows through buildViewHolder and
 * onBindViewHolder, and both hand off to this class's own helpers.
 */
package com.zenvevio.lancher.modules.sparring.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zenvevio.chat.library.common.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.mvp.common.SimpleRecAdapter;

/**
 * 陪练 报告详情 图片列表
 *
 */

public class DetailPicAdapter extends SimpleRecAdapter {

    public DetailPicAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder(View root) {
        return new ViewHolder(root);
    }

    public void bindPicture(final ViewHolder holder, final int position) {
        // Loads the URL at this position from the base adapter's data into the row's icon, passing
        // img_image_default as the default drawable.
        ImageLoader.getInstance().displayImage(data.get(position), R.drawable.img_image_default, holder.icon, false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing if no callback is set. Otherwise the callback gets the
                // position captured at bind time, that position's URL, a view type of 0 and the
                // holder.
                if (getItemCallback() != null) {
                    getItemCallback().a(position, data.get(position), 0, holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home;
    }

    @Override
    public RecyclerView.ViewHolder buildViewHolder(View proot) {
        return newViewHolder(proot);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPicture((ViewHolder) holder, position);
    }

    /**
     * The item layout needs a view with id icon that is an ImageView, or the cast below fails.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }

    }
}
