/*
 * Shows books as rows with a cover, author and book name. Each BookModel is wrapped in a MusicItem
 * so it can feed the data-binding SimpleRecAdapter. A tap on a row goes to the inherited listener
 * together with its MusicItem. wrapBooks converts a list of books into items and returns an empty
 * list for null input.
 */
package com.zenvevio.lancher.modules.tablature.adapter;

import android.content.Context;
import android.view.View;

import com.zenvevio.chat.library.dependence.image.ImageUrlHelper;
import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.common.data.BookModel;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemMusicBinding;
import com.zenvevio.mvp.common.databinding.BindingItem;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends SimpleRecAdapter<MusicAdapter.MusicItem, ItemMusicBinding> {

    public MusicAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ItemMusicBinding binding, MusicItem item) {
        // The base binding runs first. An item with a null book keeps whatever the base set and
        // gets no cover, text or click listener.
        super.convert(binding, item);

        BookModel book = item.book;
        if (book == null) return;
        // The cover URL is the book's cover plus the shared suffix, and the same placeholder
        // drawable is passed for both fallback arguments.
        String url = book.getCover() + ImageUrlHelper.getSuffix();
        ImageLoader.getInstance().load(mContext, url, binding.cover, R.drawable.img_zhanwei, R.drawable.img_zhanwei);
        binding.author.setText(book.getAuthor());
        binding.bookName.setText(book.getPianoBookName());
        binding.getRoot().setOnClickListener(v -> onItemClick(item, v));
    }

    private void onItemClick(MusicItem item, View view) {
        // listener is inherited from the base adapter; if none is set, the tap is ignored.
        if (listener != null) listener.onClick(view, item);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every view type uses item_music whatever viewType is passed.
        return R.layout.item_music;
    }

    public static class MusicItem implements BindingItem {
        BookModel book;

        public MusicItem(BookModel book) {
            this.book = book;
        }

        public static List<MusicItem> wrapBooks(List<BookModel> data) {
            List<MusicAdapter.MusicItem> list = new ArrayList<>();
            // A null list gives an empty result. Null books inside the list still become items,
            // and convert skips them.
            if (data != null) {
                for (BookModel book : data) {
                    list.add(new MusicAdapter.MusicItem(book));
                }
            }
            return list;
        }

        public BookModel getBook() {
            return book;
        }

        public void setBook(BookModel book) {
            this.book = book;
        }

        @Override
        public int getItemViewLayoutId() {
            // Returns 0 for every item, while the row layout comes from getLayoutId.
            return 0;
        }
    }
}
