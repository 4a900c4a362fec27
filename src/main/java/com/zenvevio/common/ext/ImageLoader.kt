package com.zenvevio.common.ext

import android.widget.ImageView
import com.zenvevio.chat.library.image.ImageLoader as AppImageLoader

/**
 * Pictures into image views for the other version's Kotlin pages, over the app's ImageLoader:
 * plain, or with rounded corners (roundCornerSize or round, in px).
 */
object ImageLoader {

    /**
     * The larger of roundCornerSize and round wins: 8 and 12 round all four corners by 12 px.
     */
    fun load(view: ImageView, url: String, roundCornerSize: Int = 0, borderWidth: Int = 0, round: Int = 0) {
        val radius = maxOf(roundCornerSize, round)
        if (radius > 0) {
            AppImageLoader.getInstance().display(url, 0, view, radius, radius, radius, radius)
        } else {
            AppImageLoader.getInstance().loadImage(url, view)
        }
    }
}
