/*
 * Builds a page's toolbar from its ToolbarConfig and inserts it as the first child of the page's
 * content view. attach must run first: it records the page and the toolbar on which refresh later
 * reruns the config's init. When attach made no toolbar, refresh does nothing.
 */
package com.zenvevio.common.base.navigation

import android.view.ViewGroup
import android.widget.LinearLayout
import com.cyvozo.core.R
import com.gyf.barlibrary.ImmersionBar
import com.zenvevio.common.ext.ClickUtils

/**
 * Puts a page's toolbar (IToolbar.configToolbar) at the top of its content view; no config, or
 * FLAG_NONE, means no toolbar.
 */
class ToolbarHelper {

    private var mPage: IToolbar? = null
    private var mToolbar: ZmToolbar? = null

    fun attach(page: IToolbar, immersionBar: ImmersionBar?): ZmToolbar? {
        mPage = page
        val config = page.configToolbar() ?: return null
        if (config.flags == IToolbar.FLAG_NONE) return null
        val content: ViewGroup = page.getContentView()
        val toolbar = ZmToolbar(content.context)
        toolbar.id = R.id.toolbar
        // FLAG_DARK swaps the background and title colours with each other.
        val dark = config.flags and IToolbar.FLAG_DARK != 0
        toolbar.setBackgroundColor(if (dark) 0xff333333.toInt() else 0xffffffff.toInt())
        toolbar.setTitleTextColor(if (dark) 0xffffffff.toInt() else 0xff333333.toInt())
        if (config.flags and IToolbar.FLAG_BACK != 0) {
            toolbar.setNavigationIcon(R.drawable.__base_ic_back)
            toolbar.setNavigationOnClickListener { page.getZmContent().onBackPressed() }
        }
        toolbar.setLineVisibility(if (config.flags and IToolbar.FLAG_LINE != 0) android.view.View.VISIBLE else android.view.View.GONE)
        // A LinearLayout content needs LinearLayout params; either way the toolbar is full width
        // and 48dp tall.
        val params = if (content is LinearLayout) LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ClickUtils.dp2px(48))
        else ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ClickUtils.dp2px(48))
        // Index 0 puts it above the views the content already holds.
        content.addView(toolbar, 0, params)
        mToolbar = toolbar
        // init runs after the defaults above, so whatever it sets overrides them.
        config.init?.invoke(toolbar)
        return toolbar
    }

    /** Sets the page's config on its toolbar again. */
    fun refresh() {
        val toolbar = mToolbar ?: return
        mPage?.configToolbar()?.init?.invoke(toolbar)
    }
}
