/*
 * Lists image URLs as a grid of thumbnails, loading each one with a default placeholder image.
 * Taps are reported to the registered item callback with the row's position and URL.
 */
package com.zenvevio.lancher.modules.sparring;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.mvp.common.SimpleRecAdapter;

public class DetailPicAdapter extends SimpleRecAdapter<String, DetailPicAdapter.ViewHolder> {

    public DetailPicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return (R.layout.item_home);
    }

    @Override

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        public ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // data is the adapter's list of URLs; the placeholder shows until the image at this
        // position loads.
        ImageLoader.getInstance().loadWithPlaceholder(data.get(position), R.drawable.img_image_default, holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback registered the tap is ignored; the tag argument passed on is
                // always 0.
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
            }
        });
    }
}
