package com.zenvevio.common.base.navigation

/**
 * How a page wants its toolbar: IToolbar flags (FLAG_NONE, FLAG_EMPTY, FLAG_BACK, FLAG_LINE,
 * FLAG_DARK) and what to set on it once made.
 */
class ToolbarConfig(val flags: Int, val init: ((ZmToolbar) -> Unit)? = null)

/**
 * init runs once the toolbar is added, and again on each ToolbarHelper.refresh.
 */
fun toolbarConfig(flags: Int, init: ((ZmToolbar) -> Unit)? = null) = ToolbarConfig(flags, init)
