/*
 * Defines the photo-picker launch call. Each omitted argument of postPhotoPicker takes the mutable
 * companion value at call time, so changing sMax or its siblings changes the default for later
 * calls.
 */
package com.zenvevio.common.proxy.image

import com.zenvevio.common.base.ZmContext
import com.zenvevio.common.proxy.IProxy

/**
 * 描述:photopicker代理类
 */
interface RxPhotoPickerProxy : IProxy {

    companion object {
        const val REQUEST_CODE: Int = 233
        const val KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS"

        /**
         * These default to at most nine photos in a three-column grid.
         */
        var sMax: Int = 9
        var sColumn = 3
        var sShowCamera: Boolean = true
        var sPreviewEnable: Boolean = true
    }

    fun postPhotoPicker(zmContext: ZmContext,
                        showCamera: Boolean = Companion.sShowCamera,
                        max: Int = Companion.sMax,
                        column: Int = Companion.sColumn,
                        previewEnable: Boolean = Companion.sPreviewEnable)
}
