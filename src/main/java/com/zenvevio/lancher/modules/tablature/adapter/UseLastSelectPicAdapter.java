/*
 * Binds one thumbnail per PictureInfo, loading its URL through ImageLoader with a failure
 * drawable, and shows a selected or unselected check icon from isSelected. Clicks on both the
 * picture and the check icon are registered as child clicks, which BaseQuickAdapter passes to the
 * listener set by the owning adapter.
 */
package com.zenvevio.lancher.modules.tablature.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.helper.PicturePathHelper;
import com.zenvevio.lancher.nethttp.bean.PictureInfo;

import java.util.List;

public class UseLastSelectPicAdapter extends BaseQuickAdapter<PictureInfo, BaseViewHolder> {
    public UseLastSelectPicAdapter(@Nullable List<PictureInfo> data) {
        super(R.layout.item_use_last_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureInfo item) {
        ImageLoader.getInstance().load(PicturePathHelper.getPicUrl(item), R.drawable.piacture_fail, 8, (ImageView) helper.getView(R.id.iv_pic));
        // The icon is set on every bind, so a recycled view never keeps another picture's
        // selection state.
        helper.setImageResource(R.id.iv_check, item.isSelected() ? R.drawable.selected_small_icon : R.drawable.no_selected_small_icon)
                .addOnClickListener(R.id.iv_pic)
                .addOnClickListener(R.id.iv_check);
    }
}
