/*
 * Shows one page per entity in mList, with each page built by a holder class registered under an
 * integer key. addHolder fills the key-to-class map, and setData replaces the list and drops the
 * cached holders. instantiateItem finds the holder class by the hashCode of the entity's class
 * name, then creates a holder or reuses one for that position. It binds the entity and attaches
 * the holder's view. Because getItemPosition always returns POSITION_NONE, notifyDataSetChanged
 * rebuilds every page.
 */
package com.zenvevio.lancher.modules.firstpage

import android.support.v4.view.PagerAdapter
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenvevio.common.base.ZmContext
import com.zenvevio.common.base.list.HolderFactory
import com.zenvevio.common.base.list.ZmBaseHolder
import com.zenvevio.common.utils.CollectionUtils
import com.zenvevio.common.utils.ReflectUtils
import com.zenvevio.lancher.R

class ZmPageAdapter(var mContext: ZmContext) : PagerAdapter() {
    var mList: ArrayList<MultiItemEntity> = ArrayList()

    /**
     * Holders keyed by page position. A cached holder is reused only after destroyItem has
     * detached its view.
     */
    private val mHolderCache = SparseArray<ZmBaseHolder<MultiItemEntity, *>>()

    private val mItemType2Holder = HashMap<Int, Class<*>>()

    /**
     * The key is stored exactly as given. instantiateItem looks up by the entity class name's
     * hashCode, so this entry is found only when itemType equals that value.
     */
    fun <H : ZmBaseHolder<*, *>> addHolder(itemType: Int, holder: Class<H>) {
        mItemType2Holder[itemType] = holder
    }

    fun <T : MultiItemEntity, H : ZmBaseHolder<*, *>> addHolder(entity: Class<T>, holder: Class<H>) {
        mItemType2Holder[entity.name.hashCode()] = holder
    }

    /**
     * Nothing is registered when no MultiItemEntity type argument can be resolved from the holder
     * class.
     */
    fun <H : ZmBaseHolder<*, *>> addHolder(holder: Class<H>) {
        val entityClass = ReflectUtils.findGenericClass(holder, MultiItemEntity::class.java)
        if (entityClass != null) {
            mItemType2Holder[entityClass.name.hashCode()] = holder
        }
    }

    fun setData(list: List<MultiItemEntity>?) {
        mList.clear()
        // Clearing the cache keeps holders bound to the old positions from being reused for the
        // new data.
        mHolderCache.clear()
        if (list != null) {
            mList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    @SuppressWarnings("unchecked")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val notify = mList[position]
        var holder: ZmBaseHolder<MultiItemEntity, *>? = mHolderCache.get(position)
        // A cached holder is reused only while its view is detached
        if (holder == null || holder.itemView?.parent != null) {
            val holderClz = mItemType2Holder[notify.javaClass.name.hashCode()]
            holder = if (holderClz != null) {
                (HolderFactory.create<MultiItemEntity, ZmBaseHolder<MultiItemEntity, *>>(holderClz, container) as ZmBaseHolder<MultiItemEntity, *>?)?.also { h -> h.mPageContext = mContext }
            } else null
            mHolderCache.put(position, holder)
        }
        holder?.itemView?.setTag(R.id.position, position)
        holder?.setMData(notify)
        container.apply {
            // Removing the view first means a reused view is never added to the container twice.
            removeView(holder?.itemView)
            addView(holder?.itemView)
        }
        // With no registered holder class, holder is null here and this throws. Otherwise the view
        // itself is the page object, which isViewFromObject compares by equality.
        return holder!!.itemView
    }

    override fun getCount(): Int {
        return CollectionUtils.size(mList)
    }

    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * The holder stays in mHolderCache, so its detached view can be reused at this position the
     * next time the page is created.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    fun onDestroy() {
        mHolderCache.clear()
        mList.clear()
    }
}
