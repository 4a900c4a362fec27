/*
 * Lists prepared songs with a name, book name and role tag. The "last used" label is passed with
 * the name to TextStyleUtil for highlighting, and an optional "more" button reports its clicks as
 * child clicks. showMore defaults to true and is read only at bind time, so changing it takes
 * effect when rows are rebound.
 */
package com.zenvevio.lancher.modules.tablature.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.modules.tablature.model.Song;
import com.zenvevio.lancher.utils.RoleUtil;
import com.zenvevio.lancher.utils.TextStyleUtil;

import java.util.List;

public class PrepareSongAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {
    boolean showMore = true;


    public PrepareSongAdapter(@Nullable List<Song> data) {
        super(R.layout.item_prepare, data);
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }


    @Override
    protected void convert(BaseViewHolder helper, Song item) {
        String songName = item.getSongName();
        String lastLabel = mContext.getString(R.string.last_use_label);
        // The song name and the last-use label are both passed with a colour resource, and
        // TextStyleUtil sets the resulting text on the view.
        TextStyleUtil.highlight(mContext, (TextView) helper.getView(R.id.tv_song_name), R.color.color_FF999999, songName, lastLabel);
        helper.setText(R.id.tv_book_name, item.getBookName());
        helper.setText(R.id.tv_song_tag, RoleUtil.format(mContext, item.getRole()));
        // The role tag is hidden only when the role equals "student"; a null role is not equal, so
        // its tag stays visible.
        helper.setVisible(R.id.tv_song_tag, !TextUtils.equals("student", item.getRole()));
        // The click is registered even when the button is gone; visibility alone follows showMore.
        helper.addOnClickListener(R.id.iv_more);
        if (showMore) {
            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_more).setVisibility(View.GONE);
        }
    }

}
