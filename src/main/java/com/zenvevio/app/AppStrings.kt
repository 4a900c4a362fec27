package com.zenvevio.app

/**
 * The app's strings, for code that has no context at hand.
 */
object AppStrings {
    /**
     * Reads BaseApplication.instance, so it works only once that is available. The args fill the
     * resource's format placeholders in order.
     */
    fun getString(resId: Int, vararg args: Any?): String = BaseApplication.instance.getString(resId, *args)
}
