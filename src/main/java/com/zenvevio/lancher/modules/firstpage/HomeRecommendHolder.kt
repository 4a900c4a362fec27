/*
 * Binds a recommended-reading row from a MonthLesBean.Topic, showing its title and, when present,
 * its cover image. The whole row is clickable and opens the topic's readingUrl in
 * ZmWebViewActivity under a fixed page title.
 */
package com.zenvevio.lancher.modules.firstpage

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.ext.ImageLoader
import com.zenvevio.lancher.R
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity
import com.zenvevio.lancher.nethttp.bean.MonthLesBean

@LayoutBinding(R.layout.item_home_recommend)
class HomeRecommendHolder(parent: ViewGroup?,layoutId:Int): ZmHolder<MonthLesBean.Topic>(parent,layoutId) {

    init {
        // The listener is registered once, and mData is read at tap time, so the URL follows
        // whichever topic was last bound.
        ClickUtils.click(itemView){
            ZmWebViewActivity.start(mPageContext?.activity,mData?.readingUrl,"推荐阅读")
        }
    }

    override fun convert(data: MonthLesBean.Topic) {
        getView<TextView>(R.id.tv_title).text = data.title
        // When cover is null, no image load is started.
        data.cover?.let {
            val ivAvatar = getView<ImageView>(R.id.iv_avatar)
            ImageLoader.load(ivAvatar, it)
        }
    }
}
