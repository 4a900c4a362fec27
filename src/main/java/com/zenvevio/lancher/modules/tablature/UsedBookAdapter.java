/*
 * Recycler adapter that lists used music books. Each item is shown in one item_music row with its
 * cover, loaded with a placeholder image, its author and its book name. A row click is passed to
 * the listener held by SimpleRecAdapter.
 */
package com.zenvevio.lancher.modules.tablature;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemMusicBinding;
import com.zenvevio.lancher.net.bean.MusicBookList;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;
import com.zenvevio.mvp.common.databinding.AdapterItem;

public class UsedBookAdapter extends SimpleRecAdapter {

    @Override
    public void onBind(ViewDataBinding viewDataBinding, AdapterItem item) {
            // Every item must be a MusicBookList.UsedBook on an ItemMusicBinding; any other type
            // throws ClassCastException.
            bindBook((ItemMusicBinding) viewDataBinding, (MusicBookList.UsedBook) item);
    }

    public UsedBookAdapter(Context context) {
        super(context);
    }

    public void bindBook(ItemMusicBinding bind, MusicBookList.UsedBook data) {
        super.onBind(bind, data);
        // A null item gets only the base binding; its views and click listener are left as they
        // were.
        if (data == null) return;
        ImageLoader.getInstance().loadWithPlaceholder(data.getCover(), R.drawable.img_zhanwei, bind.coverImg);
        bind.author.setText(data.getAuthor());
        bind.title.setText(data.getPianoBookName());
        bind.getRoot().setOnClickListener(v -> {
            // The listener is checked at click time, so one set after binding still receives
            // clicks.
            if (mOnClickPresenter != null) {
                mOnClickPresenter.onClick(v, data);
            }
        });
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        // Every position uses the same row layout.
        return R.layout.item_music;
    }
}
