/*
 * Builds a RecyclerView horizontal divider decoration that looks up the holder stored in each item
 * view's tag to pick the divider's color, size and left and right margins per position.
 * createBuilder makes three new maps that only its providers capture, so each builder keeps its
 * own per-position cache, and create simply builds from it. Size and margins come from holders
 * that implement the nested interfaces. Those values are cached by position and reused when the
 * layout manager finds no view for that position. A divider is also drawn after the last item.
 */
package com.zenvevio.common.base.list

import android.support.v7.widget.RecyclerView
import android.view.View
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.cyvozo.core.R
import com.zenvevio.app.BaseApplication
import com.zenvevio.common.data.IKeepProguard
import com.zenvevio.common.utils.LogUtils
import java.io.Serializable

class ZmItemDecoration: IKeepProguard {
    companion object {
        private const val TAG = "ZmItemDecoration"
        @JvmStatic
        fun create(): HorizontalDividerItemDecoration {
            return createBuilder().build()
        }

        @JvmStatic
        fun createBuilder(): HorizontalDividerItemDecoration.Builder {
            // Keys are the position as text. The maps live as long as the built decoration and are
            // never cleared.
            val sizeMap = hashMapOf<String, Int>()
            val leftMarginMap = hashMapOf<String, Int>()
            val rightMarginMap = hashMapOf<String, Int>()

            return HorizontalDividerItemDecoration.Builder(BaseApplication.instance)
                    .colorProvider { position, paramRecyclerView ->
                        val itemView = paramRecyclerView.layoutManager?.findViewByPosition(position)
                        // The fixed color is used when no view is found for the position, or when
                        // its holder is a ZmBaseHolder. Views with any other holder get 0.
                        val color = if (itemView == null || itemView.holder is ZmBaseHolder<*, *>) 0xFFF4F5F7.toInt() else 0
                        LogUtils.log(TAG, "divider position $position size $color")
                        return@colorProvider color
                    }
                    .marginProvider(object : HorizontalDividerItemDecoration.MarginProvider {
                        override fun dividerLeftMargin(position: Int, paramRecyclerView: RecyclerView): Int {
                            return getMarginLeft(position, paramRecyclerView, leftMarginMap)
                        }

                        override fun dividerRightMargin(position: Int, paramRecyclerView: RecyclerView): Int {
                            return getMarginRight(position, paramRecyclerView, rightMarginMap)
                        }

                    })
                    .sizeProvider(object : FlexibleDividerDecoration.SizeProvider {
                        override fun dividerSize(position: Int, paramRecyclerView: RecyclerView): Int {
                            val size = getSize(position, paramRecyclerView, sizeMap)
                            LogUtils.log(TAG, "divider position $position size $size")
                            return size
                        }
                    })
                    .showLastDivider()
        }

        // The item's holder is stored in the view's tag
        private val View?.holder: Any?
            get() = this?.getTag(R.id.holder)

        // Values are cached per position so that positions without a laid-out view reuse the last known value
        private fun getSize(position: Int, paramRecyclerView: RecyclerView, sizeMap: MutableMap<String, Int>): Int {
            // Without a layout manager nothing can be looked up, so 0 is returned and the cache is
            // left untouched.
            val layoutManager = paramRecyclerView.layoutManager ?: return 0
            val itemView = layoutManager.findViewByPosition(position)
            var size : Int = 0
            if (itemView != null){
                // A laid-out view whose holder doesn't implement ItemSize yields 0 and keeps any
                // earlier cached value. For example, position 3 whose holder returns 2 caches "3"
                // to 2, and once that view is gone the call still returns 2.
                if (itemView.holder is ItemSize) {
                    size = (itemView.holder as ItemSize).itemSize()
                    sizeMap.put("$position", size)
                }
            } else {
                size = sizeMap.get("$position") ?: 0
            }
            return size
        }

        /**
         * Uses the same lookup-then-cache steps as getSize, applied to ItemLeftMargin and the
         * left-margin map.
         */
        private fun getMarginLeft(position: Int, paramRecyclerView: RecyclerView, leftMarginMap: MutableMap<String, Int>): Int {
            val layoutManager = paramRecyclerView.layoutManager ?: return 0
            val itemView = layoutManager.findViewByPosition(position)
            var size : Int = 0
            if (itemView != null){
                if (itemView.holder is ItemLeftMargin) {
                    size = (itemView.holder as ItemLeftMargin).marginLeft()
                    leftMarginMap.put("$position", size)
                }
            } else {
                size = leftMarginMap.get("$position") ?: 0
            }
            return size
        }

        /**
         * Uses the same lookup-then-cache steps as getSize, applied to ItemRightMargin and the
         * right-margin map.
         */
        private fun getMarginRight(position: Int, paramRecyclerView: RecyclerView, rightMarginMap: MutableMap<String, Int>): Int {
            val layoutManager = paramRecyclerView.layoutManager ?: return 0
            val itemView = layoutManager.findViewByPosition(position)
            var size : Int = 0
            if (itemView != null){
                if (itemView.holder is ItemRightMargin) {
                    size = (itemView.holder as ItemRightMargin).marginRight()
                    rightMarginMap.put("$position", size)
                }
            } else {
                size = rightMarginMap.get("$position") ?: 0
            }
            return size
        }
    }

    /**
     * Because these interfaces extend one another, a holder that supplies a size must also supply
     * both margins. A holder that supplies a left margin must also supply a right one.
     */
    interface ItemSize: ItemLeftMargin {
        fun itemSize(): Int
    }

    interface ItemLeftMargin : ItemRightMargin {
        fun marginLeft(): Int

    }

    /**
     * This is the base of the chain, so Serializable and IKeepProguard pass to all three
     * interfaces.
     */
    interface ItemRightMargin : IKeepProguard, Serializable {
        fun marginRight(): Int

    }

}
