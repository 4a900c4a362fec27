/*
 * Binds a UrlBean to a banner image. It uses a local resource when imgUrl is empty and loads
 * imgUrl otherwise. It applies any non-zero width or height override and shows a play icon only
 * for type 1. The click listener is registered once in init and reads mData at tap time, so it
 * acts on whichever bean was last bound. On tap, type 1 goes to ActionRouter and type 2 opens
 * skipUrl in the web view when it is non-empty. Other types do nothing.
 */
package com.zenvevio.lancher.modules.firstpage

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.ext.ImageLoader
import com.zenvevio.common.ext.ViewUtils
import com.zenvevio.common.router.ActionRouter
import com.zenvevio.lancher.R
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity
import com.zenvevio.lancher.nethttp.bean.UrlBean

@LayoutBinding(R.layout.item_banner)
open class ItemBannerHolder(group: ViewGroup?, layoutId: Int) : ZmHolder<UrlBean>(group, layoutId) {

    init {
        // mData is read when the tap happens, not when the holder is created, so later binds
        // change what a tap does.
        ClickUtils.setClickListener(itemView, {
            when (mData?.type) {
                1 -> ActionRouter.handleBanner(mData)
                2 -> {
                    if (!TextUtils.isEmpty(mData?.skipUrl)) {
                        ZmWebViewActivity.open(mPageContext?.activity, mData?.skipUrl, mData?.title)
                    }
                }
            }
        })
    }

    override fun onShow() {
        super.onShow()
    }

    override fun convert(data: UrlBean) {
        val iv = getView<ImageView>(R.id.iv)
        when (TextUtils.isEmpty(data.imgUrl)) {
            true -> iv.setImageResource(data.imgRes)
            false -> ImageLoader.loadImage(iv, data.imgUrl)
        }
        // A width or height of 0 means no override, and the layout's own value is kept.
        if (0 != data.imgWidth) {
            iv.layoutParams.width = data.imgWidth
        }
        if (0 != data.imgHeight) {
            iv.layoutParams.height = data.imgHeight
        }
        // The play icon is shown only for type 1 banners and hidden for all other types.
        if (1 == data.type) {
            getView<View>(R.id.iv_play)?.run { ViewUtils.show(this) }
        } else {
            getView<View>(R.id.iv_play)?.run { ViewUtils.hide(this) }
        }
    }
}
