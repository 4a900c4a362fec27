package com.zenvevio.lancher.modules.tablature.store

import com.zenvevio.common.data.RemarkPic

/**
 * The pictures picked for the remark of the lesson being edited (lessonId), not yet sent.
 */
object RemarkPicStore {

    /**
     * A different id, null included, drops the pictures picked for the previous lesson. Setting
     * the same id again keeps them.
     */
    var lessonId: Int? = null
        set(value) {
            if (field != value) pics.clear()
            field = value
        }

    private val pics = mutableListOf<RemarkPic>()

    fun update(list: List<RemarkPic>?) {
        pics.clear()
        list?.let { pics.addAll(it) }
    }

    /**
     * Returns a copy, so callers can't change the store through it.
     */
    fun pics(): List<RemarkPic> = pics.toList()

    fun hasRemarkPics(): Boolean = pics.isNotEmpty()
}
