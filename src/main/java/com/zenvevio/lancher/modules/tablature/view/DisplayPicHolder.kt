/*
 * Binds one RemarkPic to an image cell: loads its picUrl, or an empty string when null, and wires
 * two click handlers that report through EventBus instead of a callback. The image tap posts code
 * 1024 with a position, and the delete tap posts code 2048 with the RemarkPic itself, so listeners
 * get two payload types.
 */
package com.zenvevio.lancher.modules.tablature.view

import android.view.ViewGroup
import android.widget.ImageView
import com.zenvevio.common.base.MessageEvent
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.ext.ImageLoader
import com.zenvevio.common.data.RemarkPic
import com.zenvevio.common.utils.EventBusUtils
import com.zenvevio.lancher.R

@LayoutBinding(R.layout.item_display_pic)
class DisplayPicHolder(parent: ViewGroup?, layoutId: Int) : ZmHolder<RemarkPic>(parent, layoutId) {


    override fun convert(data: RemarkPic) {
        val imageView = getView<ImageView>(R.id.riv)
        ImageLoader.load(imageView, data.picUrl?:"")
        // posts the tapped picture's position
        ClickUtils.onClick(imageView) {
            // layoutPosition is read when the click fires, not at bind time, so it reflects any
            // move since binding.
            EventBusUtils.post(MessageEvent(1024, layoutPosition))
        }
        val btn_del = getView<ImageView>(R.id.iv_del)
        // posts the picture to be removed
        ClickUtils.onClick(btn_del) {
            EventBusUtils.post(MessageEvent(2048, data))
        }
    }

}
