/*
 * Binds one BookModel into a library list row: loads its cover image, then shows the book name and
 * author in the row's text views.
 */
package com.zenvevio.zmmusicteacher.chpolibrary.checkonly

import android.view.ViewGroup
import android.widget.ImageView
import com.zenvevio.chpo.R
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.data.BookModel
import com.zenvevio.common.ext.loadImage

class BookHolder(group: ViewGroup?) : ZmHolder<BookModel>(group, R.layout.item_chpo_library_list) {
    override fun convert(item: BookModel) {
        val coverView = getView<ImageView>(R.id.chpo_iv_book)
        // A null cover skips loadImage; the name and author are still set.
        item.cover?.run {
            coverView.loadImage(this)
        }
        setText(R.id.chpo_tv_book_name,item.pianoBookName)
        setText(R.id.chpo_tv_edit_name,item.author)
    }
}
