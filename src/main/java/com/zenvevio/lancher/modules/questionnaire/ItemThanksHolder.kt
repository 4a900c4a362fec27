/*
 * Binds a list row that shows the two messages from its Data and an OK button that sends the
 * hosting page back, as the back key would.
 */
package com.zenvevio.lancher.modules.questionnaire

import android.view.ViewGroup
import android.widget.TextView
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.base.list.ZmHolderData
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.lancher.R

@LayoutBinding(R.layout.item_thanks)
class ItemThanksHolder(parent : ViewGroup?,layoutId: Int) : ZmHolder<ItemThanksHolder.Data>(parent,layoutId) {
    override fun convert(data: Data) {
        // The click listener is attached on every bind, and with no mPageContext the tap does
        // nothing.
        ClickUtils.setOnClickListener(getView<TextView>(R.id.tv_ok)){
            mPageContext?.onBackPressed()
        }
        setText(R.id.tv1,data.msg1)
        setText(R.id.tv2,data.msg2)
    }


    class Data(var msg1 : String,var msg2 : String): ZmHolderData()

}
