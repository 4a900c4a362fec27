package com.zenvevio.common.proxy.image

import android.app.Activity
import android.content.Intent
import io.reactivex.subjects.PublishSubject

/**
 * Receives the pages' activity results and passes on the photos the picker
 * (RxPhotoPickerProxy) returned.
 */
class ImagePicker {

    /** The paths picked, one list per pick. */
    val photos: PublishSubject<List<String>> = PublishSubject.create()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, cancels and results without data are ignored; data without the
        // extra still emits an empty list.
        if (requestCode == RxPhotoPickerProxy.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            photos.onNext(data.getStringArrayListExtra(RxPhotoPickerProxy.KEY_SELECTED_PHOTOS) ?: arrayListOf())
        }
    }

    companion object {
        @JvmField
        val instance = ImagePicker()
    }
}
