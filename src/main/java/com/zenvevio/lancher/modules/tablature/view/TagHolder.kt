/*
 * Shows a remark's labels in one text view: each label is written as its toString gives it,
 * separated by two spaces, so labels A and B show as "A  B" and no labels give an empty text.
 */
package com.zenvevio.lancher.modules.tablature.view

import android.view.ViewGroup
import android.widget.TextView
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.base.list.ZmHolderData
import com.zenvevio.common.data.RemarkLabel
import com.zenvevio.lancher.R

/**
 * The remark's labels row, as the server sends them.
 */
@LayoutBinding(R.layout.item_remark_tag)
class TagHolder(parent: ViewGroup?, layoutId: Int) : ZmHolder<TagHolder.TagData>(parent, layoutId) {

    override fun convert(data: TagData) {
        getView<TextView>(R.id.tv_tags).text = data.labels.joinToString("  ")
    }

    class TagData(val labels: List<RemarkLabel> = emptyList()) : ZmHolderData()
}
