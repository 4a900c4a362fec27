/*
 * Contract for a screen that supplies an optional toolbar configuration, its content ViewGroup and
 * its ZmContext, with toolbar style flags.
 */
package com.zenvevio.common.base.navigation

import android.view.ViewGroup
import com.zenvevio.common.base.ZmContext
import com.zenvevio.common.data.IKeepProguard

interface IToolbar : IKeepProguard {

    companion object {
        /**
         * 不设置toolbar
         */
        const val FLAG_NONE = -1
        /**
         * 只显示背景
         */
        const val FLAG_EMPTY = 0
        /**
         * 只显示返回按钮
         */
        const val FLAG_BACK = 1
        /**
         * 是否显示底部分割线
         */
        const val FLAG_LINE = 1 shl 2
        const val FLAG_DARK = 1 shl 3
    }

    fun configToolbar(): ToolbarConfig?

    fun getContentView(): ViewGroup

    fun getZmContent(): ZmContext
}
