/*
 * Binds each TrackModel to a numbered row with its formatted name and picture count. When the
 * adapter was built as selectable, the row has a check box whose state is written back into the
 * model and passed to an optional TrackCheckListener; otherwise an arrow is shown instead. The
 * selectable flag is fixed at construction. The listener can be set at any time, because it is
 * read fresh on every check change.
 */
package com.zenvevio.lancher.modules.tablature.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.common.data.TrackModel;
import com.zenvevio.common.text.format.TextFormatter;
import com.zenvevio.lancher.R;

import java.util.List;

public class BooksDetailUploadAdapter extends BaseQuickAdapter<TrackModel, BaseViewHolder> {
    private TrackCheckListener listener;

    private boolean selectable;

    public BooksDetailUploadAdapter(@Nullable List<TrackModel> data, boolean selectable) {
        super(R.layout.item_books_detail_upload, data);
        this.selectable = selectable;

    }

    @Override
    protected void convert(BaseViewHolder helper, TrackModel item) {
        // The index is one-based, so adapter position 0 shows "1"; the trailing empty string turns
        // the sum into text.
        helper.setText(R.id.detail_tv_index, helper.getAdapterPosition() + 1 + "");
        helper.setText(R.id.detail_tv_track_name, TextFormatter.format(item.getPianoRepertoireName()));//曲名
        helper.setText(R.id.detail_tv_chpo_count, "共" + item.getPianoPictureCount() + "张");
        CheckBox checkBox = helper.getView(R.id.detail_cb_track);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);

        if(selectable){
            // The box takes its state from the model's selected flag, so the model, not the view,
            // decides what a rebound row shows.
            checkBox.setChecked(item.getSelected());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onTrackChecked(helper, buttonView, isChecked));

            checkBox.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.GONE);
        }else {
            checkBox.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.VISIBLE);
        }
    }

    private void onTrackChecked(BaseViewHolder helper, CompoundButton buttonView, boolean isChecked) {
        // The current adapter position, not the item passed to convert, picks the model to update,
        // so the flag lands on whatever item sits at that row when the box is toggled.
        getData().get(helper.getAdapterPosition()).setSelected(isChecked);
        if (listener != null) listener.onCheckedChange(helper.getAdapterPosition(), isChecked);
    }

    public void setListener(TrackCheckListener listener) {
        this.listener = listener;
    }

    public interface TrackCheckListener {
        void onCheckedChange(int position, boolean isChecked);
    }
}
