/*
 * Binds one nested track row, showing its serial number and its formatted repertoire name, with a
 * null name formatted as an empty string.
 */
package com.zenvevio.chpo

import android.view.ViewGroup
import com.cyvozo.core.R
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.data.TrackModel
import com.zenvevio.common.format.TrackNameFormatter

class ItemKeySearchTrackHolder(group: ViewGroup?): ZmHolder<TrackModel>(group, R.layout.__base_item_key_search_track) {
    override fun convert(data: TrackModel) {
        setText(R.id.tv_serial_number, data.serialNumber.toString())
        setText(R.id.tv_piano_repertoire_name, TrackNameFormatter.format(data.pianoRepertoireName ?: ""))
    }
}
