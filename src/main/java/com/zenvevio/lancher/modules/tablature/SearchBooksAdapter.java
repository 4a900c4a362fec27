/*
 * Binds search-result books to item_search_books rows, showing each cover through ImageLoader with
 * a placeholder drawable, plus the book name and its edit name.
 */
package com.zenvevio.lancher.modules.tablature;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.entities.tablature.SearchBooksModel;

import java.util.List;

public class SearchBooksAdapter extends BaseQuickAdapter<SearchBooksModel, BaseViewHolder> {

    private Context context;

    public SearchBooksAdapter(Context context, @Nullable List<SearchBooksModel> data) {
        super(R.layout.item_search_books, data);
        this.context = context;
    }

    /**
     * Called for each bound row; the text fields are set straight from the model's getters with no
     * formatting.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchBooksModel item) {
        ImageView bookCover = helper.getView(R.id.search_iv_book);
        ImageLoader.getInstance().loadWithPlaceholder(item.getBookImgUrl(), R.mipmap.img_zhanwei, bookCover);
        helper.setText(R.id.search_tv_book_name, item.getBookName());
        helper.setText(R.id.search_tv_edit_name, item.getBookEditName());
    }
}
