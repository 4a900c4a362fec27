package com.zenvevio.common.proxy.style

import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import com.cyvozo.core.R
import com.zenvevio.app.BaseApplication

/**
 * The look of the other version's shared screens in this app: the empty-list picture and the
 * user's name and picture in the support chat.
 */
object ZmStyleManager {

    var userChatNickName: String = "我"
    var userChatAvatar: String? = null

    /**
     * It is read with the application context, so it needs no open page.
     */
    fun getImageNoneDrawableTop(): Drawable? = ContextCompat.getDrawable(BaseApplication.instance, R.drawable.__base_img_none)
}
