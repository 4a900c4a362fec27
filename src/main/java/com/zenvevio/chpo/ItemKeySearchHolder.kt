/*
 * Binds one search-result row showing a book's cover, name and author, and for books with
 * resultType 2 a nested list of up to two matching tracks. onContextSet builds the nested adapter
 * once, so it must run before convert. convert then refills that adapter for each row, and a row
 * click passes the book id, keyword and count text to the page's IItemKeySearch callback.
 */
package com.zenvevio.chpo

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvozo.core.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenvevio.app.AppStrings
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.base.list.ZmQuickAdapter
import com.zenvevio.common.data.TrackModel
import com.zenvevio.common.ext.OnClick
import com.zenvevio.common.ext.loadImage
import com.zenvevio.common.format.TrackNameFormatter
import com.zenvevio.common.utils.ImageUrlUtils

class ItemKeySearchHolder(group: ViewGroup?): ZmHolder<ItemKeySearchData>(group, R.layout.__base_item_key_search) {

    private var mAdapter: ZmQuickAdapter? = null

    override fun onContextSet() {
        super.onContextSet()
        // Throws if the page context has not been set.
        val context = mPageContext!!
        mAdapter = ZmQuickAdapter(context)
        mAdapter?.addHolder(ItemKeySearchTrackHolder::class.java)
        val activity = mPageContext?.activity
        getView<RecyclerView>(R.id.rv_track).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
    }

    override fun convert(data: ItemKeySearchData) {
        val ivCover = getView<ImageView>(R.id.iv_cover)
        ivCover.loadImage(data.bookModel.cover + ImageUrlUtils.suffix(), R.mipmap.__base_img_zhanwei)
        setText(R.id.tv_piano_book_name, TrackNameFormatter.format(data.bookModel.pianoBookName ?: ""))
        setText(R.id.tv_author, data.bookModel.author)
        setGone(R.id.ll_track, data.bookModel.resultType == 2)

        val keyword = data.keyword
        val trackCount = data.bookModel.pianoRepertoireInfoList?.size ?: 0
        // Empty when there are no tracks, so tv_count shows nothing then.
        val trackCountShow = if (trackCount > 0) AppStrings.getString(R.string.__base_search_track_count, keyword, trackCount) else ""
        if (data.bookModel.resultType == 2) {
            setText(R.id.tv_count, trackCountShow)
            val tracks = mutableListOf<TrackModel>()
            // With more than two tracks only the first two go into the nested list, e.g. five
            // tracks give two rows.
            if (trackCount > 2) {
                data.bookModel.pianoRepertoireInfoList?.let { tracks.add(it[0]); tracks.add(it[1]); }
            } else {
                data.bookModel.pianoRepertoireInfoList?.let { tracks.addAll(it) }
            }
            mAdapter?.setNewData(tracks as MutableList<MultiItemEntity>)
            setGone(R.id.iv_more, trackCount > 2)
        }

        // pianoBookId!! throws on a null id, and a null resultType is sent as 0.
        itemView.OnClick {
            (getCallbackFromPageContext<IItemKeySearch>())?.openBooksDetailUpload(data.bookModel.pianoBookId!!, data.keyword, trackCountShow, data.bookModel.resultType ?: 0)
        }
    }
}
