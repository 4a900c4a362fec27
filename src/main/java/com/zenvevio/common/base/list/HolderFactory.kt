/*
 * Builds list holders by reflection, choosing the constructor by whether the class carries
 * LayoutBinding; create only retypes createHolder's result for callers that name the holder type.
 */
package com.zenvevio.common.base.list

import android.databinding.ViewDataBinding
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Makes holders from their classes: a holder with @LayoutBinding is built with (parent, layout),
 * any other with (parent).
 */
@Suppress("UNCHECKED_CAST")
object HolderFactory {

    @JvmStatic
    fun createHolder(holder: Class<*>, parent: ViewGroup?): ZmBaseHolder<MultiItemEntity, ViewDataBinding> {
        val layout = holder.getAnnotation(LayoutBinding::class.java)
        val made = if (layout != null) {
            // The class needs a public (ViewGroup, int) constructor, or getConstructor throws
            // NoSuchMethodException; the annotation's layout is passed as the int.
            holder.getConstructor(ViewGroup::class.java, Int::class.javaPrimitiveType).newInstance(parent, layout.layout)
        } else {
            holder.getConstructor(ViewGroup::class.java).newInstance(parent)
        }
        // A class that is not a ZmBaseHolder fails here with ClassCastException.
        return made as ZmBaseHolder<MultiItemEntity, ViewDataBinding>
    }

    @JvmStatic
    fun <T : MultiItemEntity, H : ZmBaseHolder<T, *>> create(holder: Class<*>, parent: ViewGroup?): H? = createHolder(holder, parent) as H?
}
