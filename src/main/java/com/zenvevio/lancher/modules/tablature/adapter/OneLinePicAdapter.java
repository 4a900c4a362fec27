/*
 * Shows a list of picture addresses as small images: BaseQuickAdapter inflates item_one_line_pic
 * for each string in the list, and convert hands that string to ImageLoader with the row's image
 * view.
 */
package com.zenvevio.lancher.modules.tablature.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.lancher.R;

import java.util.List;

/**
 * A row of small pictures by their addresses.
 */
public class OneLinePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OneLinePicAdapter(@Nullable List<String> data) {
        super(R.layout.item_one_line_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.getInstance().load(item, R.drawable.piacture_fail, 8, (ImageView) helper.getView(R.id.iv_pic));
    }
}
