/*
 * A list holder that binds a LessonMessageLeft item, filling in the message text, the sender
 * nickname and the avatar image.
 */
package com.zenvevio.support

import android.view.ViewGroup
import android.widget.ImageView
import com.cyvozo.core.R
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.data.LessonMessageLeft
import com.zenvevio.common.ext.loadImage

class LessonMessageLeftHolder(parent: ViewGroup?) : ZmHolder<LessonMessageLeft>(parent, R.layout.__base_item_lesson_message_left) {

    override fun convert(data: LessonMessageLeft) {
        setText(R.id.tv_message, data.text)
        setText(R.id.tv_name, data.nickname)
        // A null avatar becomes an empty string before it is passed to loadImage. The
        // __base_pic_fox_blue mipmap is passed alongside it as the default image.
        loadImage(getView<ImageView>(R.id.iv_avatar), data.avatar ?: "", R.mipmap.__base_pic_fox_blue)
    }
}
