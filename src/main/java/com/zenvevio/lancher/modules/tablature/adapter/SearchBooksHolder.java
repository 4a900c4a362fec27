/*
 * Binds a book search result to a row carrying the item_search_books layout annotation, showing
 * the cover image, book name and editor name.
 */
package com.zenvevio.lancher.modules.tablature.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvevio.chat.library.dependence.image.ImageUrlHelper;
import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.common.base.list.LayoutBinding;
import com.zenvevio.common.base.list.ZmHolder;
import com.zenvevio.common.data.SearchBooksModel;
import com.zenvevio.lancher.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@LayoutBinding(layout = R.layout.item_search_books)
public class SearchBooksHolder extends ZmHolder<SearchBooksModel> {

    public SearchBooksHolder(@Nullable ViewGroup parent, int itemRes) {
        super(parent, itemRes);
    }

    @Override
    public void convert(@NotNull SearchBooksModel item) {
        ImageView iv_book = (ImageView) getView(R.id.search_iv_book);
        // The URL is the book image URL plus the shared suffix, with the same drawable passed for
        // both fallback arguments.
        String url = item.getBookImgUrl() + ImageUrlHelper.getSuffix();
        ImageLoader.getInstance().load(itemView.getContext(), url, iv_book, R.drawable.img_zhanwei, R.drawable.img_zhanwei);
        // Name and editor name are set straight from the model without formatting.
        setText(R.id.search_tv_book_name, item.getBookName());
        setText(R.id.search_tv_edit_name, item.getBookEditName());
    }

}
