/*
 * Fills the photo grid from the list of local file paths it is given, one item_img cell per path,
 * loading each file into the cell's iv image view.
 */
package com.zenvevio.lancher.modules.currentlesson.onlinehelp;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.lancher.R;

import java.io.File;
import java.util.List;

public class OnlineImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OnlineImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.getInstance().load(new File(item),((ImageView) helper.getView(R.id.iv)));
    }
}
