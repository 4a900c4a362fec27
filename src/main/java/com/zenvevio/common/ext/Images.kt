package com.zenvevio.common.ext

import android.widget.ImageView
import com.zenvevio.chat.library.image.ImageLoader

/**
 * Pictures into image views (the app's ImageLoader on Glide), with a placeholder while loading.
 */
@JvmName("loadInto")
fun ImageView.loadImage(url: String, placeholder: Int = 0) = loadImage(this, url, placeholder)

/**
 * A placeholder of 0 means none, and the plain load is used; any other resource shows while the
 * picture loads.
 */
fun loadImage(view: ImageView, url: String, placeholder: Int = 0) {
    if (placeholder != 0) ImageLoader.getInstance().loadWithPlaceholder(url, placeholder, view)
    else ImageLoader.getInstance().loadImage(url, view)
}

/** The space, in dp, a list item keeps below it. */
fun itemSpan(span: Int): Int = ClickUtils.dp2px(span)
