package com.zenvevio.common.base.list

import android.view.View
import com.cyvozo.core.R

/**
 * The holder an item view belongs to (ZmBaseHolder keeps itself in the view's R.id.holder tag).
 */
val View.holder: Any?
    get() = getTag(R.id.holder)
