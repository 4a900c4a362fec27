/*
 * Binds MusicAdapter.MusicItem rows into the item_music layout, showing a book's cover, author and
 * name and forwarding row clicks to the itemClickListener inherited from SimpleRecAdapter. Rows
 * whose item has no book are cleared instead, so that recycled views keep no stale content.
 */
package com.zenvevio.lancher.modules.tablature.adapter;

import android.content.Context;
import android.view.View;

import com.zenvevio.chat.library.dependence.image.ImageUrlSuffix;
import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.common.data.BookModel;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemMusicBinding;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

public class UsedBookAdapter extends SimpleRecAdapter<MusicAdapter.MusicItem, ItemMusicBinding> {

    public UsedBookAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_music;
    }

    @Override
    public void convert(ItemMusicBinding binding, MusicAdapter.MusicItem item) {
        // The base binding runs first, so the fields set below are applied after it.
        super.convert(binding, item);
        // Items without a book keep only what the base class binds, and have their cover, text
        // and click listener cleared.
        if (item.getBook() == null) {
            binding.ivCover.setImageDrawable(null);
            binding.tvAuthor.setText(null);
            binding.tvBookName.setText(null);
            // Clearing the listener stops a recycled row that once showed a book from still
            // reporting clicks for it.
            binding.getRoot().setOnClickListener(null);
            return;
        }
        BookModel book = item.getBook();
        // The cover URL is built by appending the shared image suffix to the book's cover path.
        String imageUrl = book.getCover() + ImageUrlSuffix.getSuffix();
        // The same placeholder drawable is passed for both the loading state and the error state.
        ImageLoader.getInstance().load(context, imageUrl, binding.ivCover, R.drawable.img_zhanwei, R.drawable.img_zhanwei);
        binding.tvAuthor.setText(book.getAuthor());
        binding.tvBookName.setText(book.getPianoBookName());
        binding.getRoot().setOnClickListener(v -> onBookClick(item, v));
    }

    private void onBookClick(MusicAdapter.MusicItem item, View v) {
        // Clicks are dropped while no listener is set.
        if (itemClickListener != null) {
            itemClickListener.onClick(v, item);
        }
    }
}
