/*
 * A multi-type list adapter that picks each row's holder class from a map keyed by item type.
 * Holders are registered before binding, either under an explicit type or under the hash code of
 * an entity class name. getDefItemViewType reads each item's itemType, onCreateDefViewHolder
 * builds the mapped holder through HolderFactory and gives it the page context, and convert hands
 * the item and item count to the holder.
 */
package com.zenvevio.common.base.list

import android.databinding.ViewDataBinding
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenvevio.common.base.ZmContext
import com.zenvevio.common.utils.ReflectUtils

/**
 * 根据 itemType 创建对应 Holder 的多类型 adapter
 */
class ZmQuickAdapter(zmContext: ZmContext) : BaseMultiItemQuickAdapter<MultiItemEntity, ZmBaseHolder<MultiItemEntity, ViewDataBinding>>(ArrayList()) {

    private var mItemType2Holder = HashMap<Int, Class<*>>()
    private var mActivity: ZmContext

    init {
        mActivity = zmContext
    }

    /**
     * 通过 itemType 映射Holder对应关系
     *
     */
    fun <H : ZmBaseHolder<*, *>> addHolder(itemType: Int, holder: Class<H>) {
        // A second registration under the same itemType replaces the first.
        mItemType2Holder[itemType] = holder
    }

    /**
     * 通过 实体对应的 itemType 映射Holder对应关系
     */
    fun <T : MultiItemEntity, H : ZmBaseHolder<*, *>> addHolder(entity: Class<T>, holder: Class<H>) {
        // The key is the hash code of the entity's fully qualified class name, so entities must
        // return that same value as itemType for this holder to be chosen.
        mItemType2Holder[entity.name.hashCode()] = holder
    }

    /**
     * 自动获取holder 中泛型对应的 实体 若没有实体则无效
     */
    fun <H : ZmBaseHolder<*, *>> addHolder(holder: Class<H>) {
        val g = ReflectUtils.getGenericClass(holder, MultiItemEntity::class.java)
        // If no entity class is found on the holder, nothing is registered.
        if (g != null) mItemType2Holder[g.name.hashCode()] = holder
    }

    /** A later page came back empty: there are no more pages. */
    fun showEmptyView() = loadMoreEnd()

    /** A later page came with items: the next one may be asked for. */
    fun removeEmptyView() = loadMoreComplete()

    override fun getDefItemViewType(position: Int): Int {
        val c = (getItem(position) as MultiItemEntity?)?.itemType
        // A null item at this position throws here.
        return c ?: throw NullPointerException()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): ZmBaseHolder<MultiItemEntity, ViewDataBinding> {
        // View types with no registered holder fall back to the library's default holder creation.
        if (mItemType2Holder.containsKey(viewType)) {
            mItemType2Holder[viewType]?.let {
                val holder = HolderFactory.createHolder(it, parent)
                holder.mPageContext = mActivity
                return holder
            }
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }


    override fun convert(holder: ZmBaseHolder<MultiItemEntity, ViewDataBinding>?, item: MultiItemEntity?) {
        if (item != null) {
            // The count is read at bind time, so each holder sees the item count as of its last
            // bind.
            holder?.mAdapterCount = itemCount
            holder?.mData = item
        }
    }
}
