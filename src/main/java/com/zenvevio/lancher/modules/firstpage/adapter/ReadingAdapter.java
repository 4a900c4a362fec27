/*
 * Binds reading items to rows that show a rounded cover image and a title, and reports each row
 * click together with its item and position.
 */
package com.zenvevio.lancher.modules.firstpage.adapter;

import android.content.Context;
import android.view.View;

import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemReadingBinding;
import com.zenvevio.lancher.modules.firstpage.model.ReadingEntity;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

public class ReadingAdapter extends SimpleRecAdapter<ReadingEntity, ItemReadingBinding> {
    public ReadingAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemWithPosition(ItemReadingBinding b, ReadingEntity item, int position) {
        super.onBindItemWithPosition(b, item, position);
        ImageLoader.getInstance().loadRounded(item.getImg(), R.drawable.piacture_fail,4, b.cover);
        b.title.setText(item.getTitle());
        // The position is captured when the row is bound, so it stays current only until the list
        // changes without a rebind. Clicks are ignored while no positionClickListener is set.
        b.getRoot().setOnClickListener((View v) -> onItemClicked(item, position, v));
    }

    private void onItemClicked(ReadingEntity re, int position, View v) {
        if (positionClickListener != null) {
            positionClickListener.onClick(v, re, position);
        }
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_reading;
    }
}
