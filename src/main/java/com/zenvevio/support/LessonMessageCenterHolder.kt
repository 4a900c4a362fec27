/*
 * A list holder that binds a LessonMessageCenter item by putting its text into the tv_message view
 * of its item layout.
 */
package com.zenvevio.support

import android.view.ViewGroup
import com.cyvozo.core.R
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.data.LessonMessageCenter

class LessonMessageCenterHolder(parent: ViewGroup?) : ZmHolder<LessonMessageCenter>(parent, R.layout.__base_item_lesson_message_center) {

    override fun convert(data: LessonMessageCenter) {
        setText(R.id.tv_message, data.text)
    }
}
