package com.zenvevio.common.base.list

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Base of a holder's own item data: its item type is the hash of its class name, the key that
 * ZmQuickAdapter.addHolder registers the holder under.
 */
open class ZmHolderData : MultiItemEntity {
    /**
     * Every instance of one subclass has the same type, so all of them share one holder.
     */
    override fun getItemType(): Int = javaClass.name.hashCode()
}
