package com.zenvevio.common.base

import android.os.Bundle

/**
 * The arguments of a page (intent extras or fragment arguments) read through typed accessors.
 */
class BundleData(private val bundle: Bundle = Bundle()) {

    fun setType(type: Int) = bundle.putInt(KEY_TYPE, type)

    /** 1 when no type was given. */
    fun getType(): Int = bundle.getInt(KEY_TYPE, 1)

    /**
     * A copy, so changes to the returned bundle do not reach this data.
     */
    fun toBundle(): Bundle = Bundle(bundle)

    /**
     * parse copies the given bundle too, so later changes by the caller are not seen here.
     */
    object Builder {
        /** Null arguments give empty data. */
        @JvmStatic
        fun parse(bundle: Bundle?): BundleData = BundleData(if (bundle == null) Bundle() else Bundle(bundle))
    }

    companion object {
        private const val KEY_TYPE = "type"

        @JvmStatic
        fun create() = BundleData()
    }
}
