/*
 * Lists searched tracks with a 1-based index, a name, a page count from the size of chpoUrls, and
 * a checkbox. The checkbox state is written back into the model's selected flag, and then the
 * single SelectChangeListener is told. The listener gets no arguments, so it has to read the
 * selections back from the adapter's data.
 */
package com.zenvevio.lancher.modules.tablature;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.entities.tablature.SearchSelectTracksModel;

import java.util.List;

public class SearchSelectTracksAdapter extends BaseQuickAdapter<SearchSelectTracksModel, BaseViewHolder> {
    private SelectChangeListener listener;

    public interface SelectChangeListener {
        void onSelectChanged();
    }

    public void setSelectChangeListener(SelectChangeListener listener) {
        this.listener = listener;
    }

    public SearchSelectTracksAdapter(@Nullable List<SearchSelectTracksModel> data) {
        super(R.layout.item_search_select_tracks, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSelectTracksModel item) {
        // The index is the adapter position plus one, so the first row shows "1".
        helper.setText(R.id.search_tv_index, "" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.search_tv_track_name, item.getTrackName());
        // The page count is the size of getChpoUrls(), so every item needs a non-null list.
        helper.setText(R.id.search_tv_chpo_count, "共" + item.getChpoUrls().size() + "张");
        CheckBox checkBox = helper.getView(R.id.search_cb_track);
        checkBox.setChecked(item.isSelected());
        // The position is read when the box changes, and the model in mData is updated before the
        // listener is notified.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mData.get(helper.getAdapterPosition()).setSelected(isChecked);
            if (listener != null) {
                listener.onSelectChanged();
            }
        });
    }
}
