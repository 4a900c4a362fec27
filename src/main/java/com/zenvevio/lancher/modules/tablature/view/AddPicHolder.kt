package com.zenvevio.lancher.modules.tablature.view

import android.view.ViewGroup
import com.zenvevio.common.base.MessageEvent
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.base.list.ZmHolderData
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.utils.EventBusUtils
import com.zenvevio.lancher.R

/**
 * The tile after a remark's pictures that asks for more (PicHolder opens the picker on 5120).
 */
@LayoutBinding(R.layout.item_add_pic)
class AddPicHolder(parent: ViewGroup?, layoutId: Int) : ZmHolder<AddPicHolder.AddPicData>(parent, layoutId) {

    /**
     * The listener is set again on every bind. It posts event 5120 with a null payload; the tile
     * carries no data of its own.
     */
    override fun convert(data: AddPicData) {
        ClickUtils.onClick(itemView) { EventBusUtils.post(MessageEvent(5120, null)) }
    }

    class AddPicData : ZmHolderData()
}
