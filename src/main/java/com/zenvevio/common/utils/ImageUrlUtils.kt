package com.zenvevio.common.utils

/**
 * The suffix that asks the image server for a list-sized picture.
 */
object ImageUrlUtils {
    /**
     * It starts with "?", so it fits only URLs that carry no query yet.
     */
    @JvmStatic
    fun suffix(): String = "?w=300"
}
