/*
 * Shows a list of strings as rows of the item_update layout, one row per string in list order,
 * writing each string into the tv_log text view.
 */
package com.zenvevio.lancher.modules.upgrade;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.lancher.R;

import java.util.List;

public class UpdateAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    public UpdateAdapter(@Nullable List<String> data) {
        super(R.layout.item_update, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_log, item);
    }

}
