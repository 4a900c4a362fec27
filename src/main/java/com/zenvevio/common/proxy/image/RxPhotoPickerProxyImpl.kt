/*
 * Builds a PhotoPicker request from the given limits and display options, then starts it from
 * whichever Android host the ZmContext really is.
 */
package com.zenvevio.common.proxy.image

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.zenvevio.common.base.ZmContext
import me.iwf.photopicker.PhotoPicker

/**
 * 描述:photopicker实现类
 */
class RxPhotoPickerProxyImpl : RxPhotoPickerProxy {
    override fun postPhotoPicker(zmContext: ZmContext, showCamera: Boolean, max: Int, column: Int, previewEnable: Boolean) {
        PhotoPicker.builder()
                .setPhotoCount(max)
                .setGridColumnCount(column)
                .setShowCamera(showCamera)
                .setPreviewEnabled(previewEnable)
                .apply {
                    // A ZmContext that is neither a FragmentActivity nor a Fragment leaves the
                    // builder configured but never started.
                    if (zmContext is FragmentActivity) {
                        this.start(zmContext.getActivity())
                    } else if (zmContext is Fragment) {
                        // The fragment overload passes both the fragment's activity and the
                        // fragment itself to start.
                        this.start(zmContext.activity, zmContext)
                    }
                }
    }

}
