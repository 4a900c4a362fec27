package com.zenvevio.common.format

/**
 * A track or book name as a list shows it: on one line, without surrounding spaces.
 */
object TrackNameFormatter {
    /**
     * Any whitespace run, line breaks included, becomes one space: " a \n  b " gives "a b".
     */
    @JvmStatic
    fun format(name: String): String = name.replace(Regex("\\s+"), " ").trim()
}
