/*
 * Draggable grid adapter over picture file paths. The special "item_add" entry is drawn as an add
 * tile instead of being loaded as a file. Both the picture view and the add view are registered
 * for child clicks, so the owner tells adding from viewing by view id.
 */
package com.zenvevio.lancher.modules.tablature.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.lancher.R;

import java.io.File;
import java.util.List;

public class PicAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {


    public PicAdapter(@Nullable List<String> data) {
        super(R.layout.item_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // TextUtils.equals also accepts a null item, which is not equal and falls through to the
        // file branch.
        if (TextUtils.equals("item_add", item)) {
            ImageLoader.getInstance().load(R.drawable.upload_pic, (ImageView) helper.getView(R.id.iv_add));
            helper.setGone(R.id.iv_pic, false);
            helper.setGone(R.id.iv_border, false);
            helper.setGone(R.id.iv_add, true);
        } else {
            // Any other string is treated as a local file path, and piacture_fail is passed as the
            // failure drawable.
            ImageLoader.getInstance().load(new File(item), (ImageView) helper.getView(R.id.iv_pic), R.drawable.piacture_fail, 8);
            helper.setGone(R.id.iv_pic, true);
            helper.setGone(R.id.iv_border, true);
            helper.setGone(R.id.iv_add, false);
        }
        // Both ids are registered on every row, but only the visible view of the pair can be
        // tapped.
        helper.addOnClickListener(R.id.iv_pic);
        helper.addOnClickListener(R.id.iv_add);
    }
}
