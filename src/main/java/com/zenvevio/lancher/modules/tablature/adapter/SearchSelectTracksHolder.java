/*
 * Binds a track search result to a numbered row with its name, picture count and a check box. The
 * checked state is written back into the model and passed, with the adapter position, to a
 * SelectTrackCheckListener. The listener is taken from the page context when the context is set,
 * and setCheckCallback can replace it afterwards.
 */
package com.zenvevio.lancher.modules.tablature.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zenvevio.common.base.list.LayoutBinding;
import com.zenvevio.common.base.list.ZmHolder;
import com.zenvevio.common.data.SearchSelectTracksModel;
import com.zenvevio.lancher.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@LayoutBinding(layout = R.layout.item_books_detail_upload)
public class SearchSelectTracksHolder extends ZmHolder<SearchSelectTracksModel> {
    private SelectTrackCheckListener checkCallback;

    public SearchSelectTracksHolder(@Nullable ViewGroup parent, int itemRes) {
        super(parent, itemRes);
    }

    @Override
    public void onContextSet() {
        super.onContextSet();
        // The page-context callback is cast to SelectTrackCheckListener, so it must implement that
        // interface; a null callback stays null and check changes are only stored in the model.
        checkCallback = (SelectTrackCheckListener) getCallbackFromPageContext();
    }

    public void setCheckCallback(SelectTrackCheckListener checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void convert(@NotNull SearchSelectTracksModel item) {
        // The index is one-based, so adapter position 0 shows "1".
        setText(R.id.detail_tv_index, getAdapterPosition() + 1 + "");
        setText(R.id.detail_tv_track_name, item.getTrackName());//曲名
        // The count is the number of chpoUrls; three URLs show "共3张".
        setText(R.id.detail_tv_chpo_count, "共" + item.getChpoUrls().size() + "张");
        CheckBox checkBox = (CheckBox) getView(R.id.detail_cb_track);
        // The old listener is cleared before the checked state is set, so a recycled holder does
        // not fire it.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The bound item is captured in the lambda, so the item shown on this row is the one
            // updated, regardless of position.
            item.setSelected(isChecked);
            // The position is read at click time, so the listener gets the row's current place in
            // the adapter.
            if (checkCallback != null) checkCallback.onCheckedChange(getAdapterPosition(), isChecked);
        });
    }
    public interface SelectTrackCheckListener {
        void onCheckedChange(int position, boolean isChecked);
    }

}
