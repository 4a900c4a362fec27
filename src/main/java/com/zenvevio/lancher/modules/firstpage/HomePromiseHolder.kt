/*
 * Binds a home-page card that shows a title, body text and an avatar from a Data object. convert
 * sets both texts directly and chooses how to load the avatar by its runtime type. A null avatar,
 * or a value of any other type, leaves the image view unchanged.
 */
package com.zenvevio.lancher.modules.firstpage

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.base.list.ZmHolderData
import com.zenvevio.common.ext.ImageLoader
import com.zenvevio.lancher.R

@LayoutBinding(R.layout.item_home_promise)
class HomePromiseHolder(parent: ViewGroup?,layoutId:Int): ZmHolder<HomePromiseHolder.Data>(parent,layoutId) {

    override fun convert(data: Data) {
        getView<TextView>(R.id.tv_title).text = data.title
        getView<TextView>(R.id.tv_content).text = data.content
        val ivAvatar = getView<ImageView>(R.id.iv_avatar)
        ivAvatar?.let {
          // The avatar is either an image URL or a drawable resource id
          when(data.avatar){
              is String -> ImageLoader.load(ivAvatar, data.avatar as String)
              is Int -> ivAvatar.setImageResource(data.avatar as Int)
          }
        }
    }

    /**
     * avatar is typed Any? so one field can hold either kind of image source, and every field
     * defaults to null.
     */
    class Data(var avatar:Any? = null,var title:String? = null, var content:String? = null) : ZmHolderData()
}
