/*
 * Binds piano book items into item_music rows: onBind casts and hands off to bindBook, which loads
 * the cover, author and name and forwards row clicks to mOnClickPresenter when one is set.
 */
package com.zenvevio.lancher.modules.tablature;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemMusicBinding;
import com.zenvevio.lancher.net.bean.MusicBookList;
import com.zenvevio.mvp.common.databinding.AdapterItem;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

/**
 * des:琴谱书籍适配器
 */
public class MusicAdapter extends SimpleRecAdapter {

  @Override public void onBind(ViewDataBinding binding, AdapterItem item) {
    bindBook((ItemMusicBinding)binding, (MusicBookList.Book)item);
  }

  public MusicAdapter(Context context) {
    super(context);

  }

  public void bindBook(ItemMusicBinding binding, MusicBookList.Book itemData) {
    // super.onBind runs SimpleRecAdapter's version, not the override above, so there is no
    // recursion; it runs even when itemData is null.
    super.onBind(binding, itemData);
    if (itemData == null) return;
    ImageLoader.getInstance()
        .loadWithPlaceholder(itemData.getCover(), R.drawable.img_zhanwei, binding.coverImg);
    binding.author.setText(itemData.getAuthor());
    binding.title.setText(itemData.getPianoBookName());
    binding.getRoot().setOnClickListener(v -> {
      if (mOnClickPresenter != null) {
        mOnClickPresenter.onClick(v, itemData);
      }
    });
  }

  /**
   * Every position uses the same layout.
   */
  @Override protected int getLayoutIdForPosition(int position) {
    return R.layout.item_music;
  }
}
