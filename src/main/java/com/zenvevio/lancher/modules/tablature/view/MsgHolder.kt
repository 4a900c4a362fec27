/*
 * Binds the remark's text row. A watcher set up once per holder copies every edit into the bound
 * MsgData, and convert writes the data's text into the field only when the two differ.
 */
package com.zenvevio.lancher.modules.tablature.view

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.base.list.ZmHolderData
import com.zenvevio.lancher.R

/**
 * The remark's text row: what is typed is kept in its MsgData for EditRemarkPresenter.submit.
 */
@LayoutBinding(R.layout.item_remark_msg)
class MsgHolder(parent: ViewGroup?, layoutId: Int) : ZmHolder<MsgHolder.MsgData>(parent, layoutId) {

    init {
        getView<EditText>(R.id.et_remark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mData?.remark = s.toString()
            }
        })
    }

    override fun convert(data: MsgData) {
        val input = getView<EditText>(R.id.et_remark)
        // Comparing first skips setText when the field already shows the remark. setText would
        // fire afterTextChanged again and move the cursor.
        if (input.text.toString() != data.remark) input.setText(data.remark)
    }

    class MsgData(var remark: String = "") : ZmHolderData()
}
