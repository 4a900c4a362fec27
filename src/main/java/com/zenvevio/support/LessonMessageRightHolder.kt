/*
 * A list holder that binds a LessonMessageRight item, filling in the message text, the nickname
 * and the avatar image.
 */
package com.zenvevio.support

import android.view.ViewGroup
import android.widget.ImageView
import com.cyvozo.core.R
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.data.LessonMessageRight
import com.zenvevio.common.ext.loadImage

class LessonMessageRightHolder(parent: ViewGroup?) : ZmHolder<LessonMessageRight>(parent, R.layout.__base_item_lesson_message_right) {

    override fun convert(data: LessonMessageRight) {
        setText(R.id.tv_message, data.text)
        setText(R.id.tv_name, data.nickname)
        // A null avatar becomes an empty string before it is passed to loadImage. The
        // __base_teacher_account_pic_s mipmap is passed as the default image.
        loadImage(getView<ImageView>(R.id.iv_avatar), data.avatar ?: "", R.mipmap.__base_teacher_account_pic_s)
    }
}
