/*
 * Binds MusicChapter rows with a 1-based index, name, picture count and a checkbox whose changes
 * are written back into the chapter and reported through OnSelectionChangeListener.
 */
package com.zenvevio.lancher.modules.tablature;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.net.bean.MusicChapterList;

import java.util.List;

public class BooksDetailUploadAdapter extends BaseQuickAdapter<MusicChapterList.MusicChapter, BaseViewHolder> {

  private OnSelectionChangeListener listener;

  public BooksDetailUploadAdapter(@Nullable List<MusicChapterList.MusicChapter> data) {
    super(R.layout.item_books_detail_upload, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MusicChapterList.MusicChapter item) {
    // Adapter position plus one, so the first row shows 1.
    helper.setText(R.id.detail_tv_index, (helper.getAdapterPosition() + 1) + "");
    helper.setText(R.id.detail_tv_track_name, item.getPianoRepertoireName());
    helper.setText(R.id.detail_tv_chpo_count, "共" + item.getPianoPictureCount() + "张");
    CheckBox cb = (CheckBox) helper.getView(R.id.detail_cb_track);
    cb.setChecked(item.isSelected());
    // Replaced on each bind; at change time it looks up the chapter by the holder's current
    // adapter position, not the item bound here, before notifying the listener.
    cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
      List<MusicChapterList.MusicChapter> data = mData;
      data.get(helper.getAdapterPosition()).setSelected(isChecked);
      if (listener != null) {
        listener.onSelectionChanged();
      }
    });
  }

  /**
   * The listener may stay null; changes are then stored without notification.
   */
  public void setListener(BooksDetailUploadAdapter.OnSelectionChangeListener listener) {
    this.listener = listener;
  }

  public interface OnSelectionChangeListener {
    void onSelectionChanged();
  }
}
